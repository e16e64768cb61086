/*
 * Pairs each kind of HTTP failure with a negative numeric code and a Chinese message for the user;
 * HttpErrorListener reads only the message, through getMsg().
 */
package com.priteria.communitycollection.http;

/**
*
* @description  错误信息枚举类
*/
public enum HttpErrorEnum {

	ERR_FORBINDDEN(-13,"服务器错误"),
    ERR_NETWORK_DISCONNECTED(-100,"无法连接服务器"),
	ERR_REQUEST_TIMEOUT(-101,"请求超时"),	
	ERR_SERVER_BUSY(-102,"服务器忙，请稍后重试"),
    ERR_SERVICE_FAIL(-103,"业务失败"),
	ERR_SERVER_ERROR(-104,"服务器错误"),
	;
	
	
	private String msg;
	private int code;	
	HttpErrorEnum(int code,String msg) {
		this.msg = msg;
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
	
	
	
}
