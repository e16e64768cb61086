/*
 * Bundles a LoginResult and a TUserModel on a WiMessage. Each is set by its own call and stays
 * null until then.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.bean.TUserModel;
import com.priteria.communitycollection.message.WiMessage;

public class LoginMsg extends WiMessage {

	private LoginResult loginResult;
	
	private TUserModel tModel;


	public LoginResult getLoginResult() {
		return loginResult;
	}

	public void setLoginResult(LoginResult loginResult) {
		this.loginResult = loginResult;
	}

	public TUserModel gettModel() {
		return tModel;
	}

	public void settModel(TUserModel tModel) {
		this.tModel = tModel;
	}

	@Override
	public String toString() {
		// Prints both parts through their own toString, or null for an unset part.
		return "LoginMsg{" +
				"loginResult=" + loginResult +
				", tModel=" + tModel +
				'}';
	}
}
