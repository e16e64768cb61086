/*
 * Turns a failed Volley request into feedback for the user. It classifies the VolleyError by its
 * subclass, picks a message from HttpErrorEnum, logs it, hides the shared loading dialog and shows
 * the message as a short toast. HttpRequest and MultipartRequest each receive a fresh instance
 * from HttpManager, and Volley routes their failures here.
 */
package com.priteria.communitycollection.http;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.view.VDialog;

/**
 * 
 * @description： 网络错误监听
 */
public class HttpErrorListener implements Response.ErrorListener {
	public static String TAG = "HttpErrorListener";

	@Override
	public void onErrorResponse(VolleyError error) {

		loge("onErrorResponse -->  errormessage:  >" + error.getMessage());

		String errorMessage = "系统异常请联系管理员";

		// Checks run from top to bottom, and only the first matching type sets the message, so
		// reordering them changes which text a given error gets.
		if (error instanceof NetworkError) {
			errorMessage = HttpErrorEnum.ERR_NETWORK_DISCONNECTED.getMsg();
			loge("NetworkError " + error.getMessage());
		} else if (error instanceof ServerError) {
			errorMessage = HttpErrorEnum.ERR_SERVER_ERROR.getMsg();
			loge("SERVER_ERROR " + error.getMessage());
		} else if (error instanceof AuthFailureError) {
			errorMessage = HttpErrorEnum.ERR_SERVICE_FAIL.getMsg();
			loge("AuthFailureError " + error.getMessage());
		} else if (error instanceof ParseError) {
			errorMessage = HttpErrorEnum.ERR_FORBINDDEN.getMsg();
			loge("ParseError " + error.getMessage());
		} else if (error instanceof NoConnectionError) {
			errorMessage = HttpErrorEnum.ERR_NETWORK_DISCONNECTED.getMsg();
			loge("NoConnectionError " + error.getMessage());
		} else if (error instanceof TimeoutError) {
			errorMessage = HttpErrorEnum.ERR_REQUEST_TIMEOUT.getMsg();
			loge("TimeoutError " + error.getMessage());
		} else if (error instanceof VolleyError) {
			loge("VolleyError " + error.getMessage());
			errorMessage = HttpErrorEnum.ERR_REQUEST_TIMEOUT.getMsg();
		}
		loge("onErrorResponse errorMessage-->>  " + errorMessage);
		
		//隐藏加载对话框
		VDialog.getDialogInstance().hideLoadingDialog();
		// Only the chosen generic text reaches the user, while the raw Volley message goes to the
		// debug log.
		ToastUitl.showShort(errorMessage);
	}

	public void loge(String msg) {
		Log.d(TAG, "[HttpManager]" + msg);
	}
}
