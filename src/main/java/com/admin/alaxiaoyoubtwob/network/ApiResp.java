package com.admin.alaxiaoyoubtwob.network;

/**
 * The server's envelope for the OkGo requests, the same as ResultBean's: code "2000" carries data.
 */
public class ApiResp<T> {
	private String code;
	private String message;
	private T data;

	public boolean isStatesSuccess() {
		return "2000".equals(code);
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public T getData() {
		return data;
	}
}
