/*
 * Shows a banner-style popup at the top of the page's activity. setData fills it with an icon, an
 * HTML-formatted title and description, and a jump command. show posts the display to the main
 * looper and schedules a dismiss after delayMillis. showNotification sets the fullscreen flag on
 * the activity window, and dismiss clears it again. Tapping the banner routes to the jump command
 * when one is set, then dismisses it.
 */
package com.common.dialog.push;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

public class PushNotification extends PopupWindow {

	/**
	 * How long the banner stays up before the scheduled dismiss: 10 * 1000 = 10000 ms, which is
	 * ten seconds.
	 */
	private long delayMillis = 10 * 1000;

	private TextView tvTitle;
	private TextView tvDescribe;
	private ImageView ivIcon;
	private View contentView;
	private Activity mContext;
	private String jump;
	private Window window;
	private Handler mHandler;
	private Page page;

	public PushNotification(Page page) {
		super(page.context());
		this.mContext = page.activity();
		this.page = page;
		initView();
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Fixed banner height of 80 dp, converted to pixels for the activity's screen density.
		setHeight(ConvertUtil.dip2px(mContext, 80.0F));
		setContentView(contentView);
		this.window = mContext.getWindow();
		// The handler is bound to the activity's main looper, so show can be called from any
		// thread while the window work runs on the UI thread.
		mHandler = new Handler(mContext.getMainLooper());
		// Not focusable, so the banner does not take input focus from the activity underneath.
		setFocusable(false);
		// With clipping off, the popup is not confined to the screen bounds when it is laid out.
		setClippingEnabled(false);
		setAnimationStyle(R.style.PushNotificationAnim);
		setBackgroundDrawable(new BitmapDrawable());
		update();
	}

	private void initView() {
		contentView = LayoutInflater.from(mContext).inflate(R.layout.common_push_notification, null);
		tvTitle = (TextView) contentView.findViewById(R.id.common_push_dialog_title_tv);
		tvDescribe = (TextView) contentView.findViewById(R.id.common_push_dialog_describe_tv);
		ivIcon = (ImageView) contentView.findViewById(R.id.common_push_dialog_icon_iv);
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null or empty jump skips routing, but the banner still closes.
				if (!TextUtils.isEmpty(jump)) {
					new CommandRequest<>(jump).setPage(page).router();
				}
				dismiss();
			}
		});
	}

	public void setData(String imageUrl, String title, String describe, String jump) {
		GlideImageLoader.loadImageViewFitCenter(page, imageUrl, ivIcon);
		tvTitle.setText(StringUtil.getHtml(title));
		tvDescribe.setText(StringUtil.getHtml(describe));
		this.jump = jump;
	}

	public void show() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				showNotification();
			}
		});
		// The timed dismiss is not cancelled when the banner is tapped first, so dismiss can run a
		// second time after the tap.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dismiss();
			}
		}, delayMillis);
	}

	private void showNotification() {
		// The fullscreen flag hides the status bar while the banner is shown at offset 0,0 over
		// the content view.
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		showAtLocation((View) mContext.findViewById(android.R.id.content), Gravity.NO_GRAVITY, 0, 0);
	}

	@Override
	public void dismiss() {
		// Clears the flag before closing, so the status bar comes back whether the banner closes
		// by tap, by the timer or by a direct call.
		window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.dismiss();
	}
}
