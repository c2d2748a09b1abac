/*
 * Shows a dialog holding one remote image. Tapping the image routes to the stored jump command
 * when one is set, and both the image and the close button dismiss the dialog.
 */
package com.common.dialog.push;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.dialog.BaseDialog;
import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

public class PushDialog extends BaseDialog {

	private String jump;

	@BindView(R.id.common_push_dialog_content_iv)
	ImageView ivContent;

	public PushDialog(@NonNull Page page) {
		super(page);
	}

	@Override
	protected void initView(View v) {
	}

	/**
	 * Stores jump for the later click and starts loading imageUrl into the content image, scaled
	 * to fit and centred.
	 */
	public void setData(String imageUrl, String jump) {
		this.jump = jump;
		GlideImageLoader.loadImageViewFitCenter(page, imageUrl, ivContent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.common_push_dialog;
	}

	@OnClick({R.id.common_push_dialog_content_iv, R.id.common_push_dialog_close_iv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.common_push_dialog_content_iv:
				// A null or empty jump skips routing, but the dialog still closes.
				if (!TextUtils.isEmpty(jump)) {
					new CommandRequest<>(jump).setPage(page).router();
				}
				dismiss();
				break;
			case R.id.common_push_dialog_close_iv:
				dismiss();
				break;
		}
	}
}
