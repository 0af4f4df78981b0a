package com.admin.alaxiaoyoubtwob.NormalBean;

/**
 * The server's envelope: code "2000" carries data; other codes carry a message.
 */
public class ResultBean<T> {
	private String code;
	private String message;
	private String result;
	private String error;
	private T data;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getResult() {
		return result;
	}

	public String getError() {
		return error;
	}

	public T getData() {
		return data;
	}
}
