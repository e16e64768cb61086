/*
 * Switches a TextView's background between two drawables while the watched text is edited.
 * beforeTextChanged sets the normal background and keeps the incoming sequence in temp.
 * onTextChanged sets the active background, and afterTextChanged keeps it only if temp has length
 * greater than zero. afterTextChanged depends on beforeTextChanged having run first to set temp.
 */
package com.priteria.communitycollection.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.priteria.communitycollection.R;

public class EditChangeListener implements TextWatcher{

	private CharSequence temp;
	private final int charMaxNum = 10; 
	private int editStart;
	private int editEnd;
	private TextView textView = null;
	public EditChangeListener(TextView textView) {
		this.textView = textView;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		textView.setBackgroundResource(R.drawable.login_btn_nomal_bg);
		temp = s;
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		textView.setBackgroundResource(R.drawable.login_btn_bg);
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(temp.length() > 0){
			textView.setBackgroundResource(R.drawable.login_btn_bg);
		}else{
			textView.setBackgroundResource(R.drawable.login_btn_nomal_bg);
		}
		
	}

}
