/*
 * Shows a success screen whose toolbar title and message come from the EXTRA_TITLE and
 * EXTRA_MESSAGE intent extras, and closes from either the confirm text or the toolbar's left
 * button.
 */
package com.module.cc.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

public class CCAuthSuccessActivity extends BaseActivity {

	/**
	 * Callers put the title under this key; if the extra is absent, getStringExtra returns null
	 * and null is what gets shown.
	 */
	public static final String EXTRA_TITLE = "extra_title";
	public static final String EXTRA_MESSAGE = "extra_message";

	@BindView(R.id.cc_auth_success_title)
	ToolBarTitleView toolBarTitleView;

	@BindView(R.id.cc_auth_success_title_confirm_tv)
	TextView confirmText;

	@BindView(R.id.cc_auth_success_msg_txt)
	TextView successMsgTxt;

	@Override
	protected int getContentViewId() {
		return R.layout.cc_auth_success_activity;
	}

	@Override
	public void loadData() {

	}

	@Override
	public void initView(Bundle savedInstanceState) {
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		String message = getIntent().getStringExtra(EXTRA_MESSAGE);

		toolBarTitleView.setTitle(title);

		successMsgTxt.setText(message);

	}


	@Override
	public void initListener() {
		confirmText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		toolBarTitleView.setLeftClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				finish();
			}
		});
	}
}
