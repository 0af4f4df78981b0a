/*
 * Receives a request's outcome: data on success, a code on failure, or syntony.
 */
package com.admin.alaxiaoyoubtwob.HttpUtis;

public interface CallBack<T> {
	void onSuccess(T bean,String message);

	void onFailed(String code, String message);

	void syntony();
}
