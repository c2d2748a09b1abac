/*
 * Shows an in-app banner that spans the activity's width at 80dp tall, placed at the top-left of
 * the activity's content view, and removes it after a delay. The constructor inflates and wires
 * the content. setData fills in the icon, title and description and stores the jump command. show
 * then posts both the display and a delayed dismiss to the main looper. While the banner is up,
 * the activity window is made fullscreen; dismiss clears that flag, so both a tap on the banner
 * (which routes to jump if set) and the timeout restore the window.
 */
package com.galvovo.mcc.ui.push;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.CommandRequest;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class PushNotification extends PopupWindow {
    /**
     * Delay before the automatic dismiss: 10 * 1000 = 10000 ms, which is 10 seconds.
     */
    private long delayMillis = 10 * 1000;
    private Activity mContext;
    private View contentView;
    private Handler mHandler;
    private Window window;
    private TextView tvTitle, tvDescribe;
    private ImageView ivIcon;
    private Page page;
    private String jump;

    public PushNotification(Page page) {
        super(page.context());
        mContext = page.activity();
        this.page = page;
        // Must come before setContentView below, because initView is what creates contentView.
        initView();
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ConvertUtil.dip2px(mContext, 80f));
        setContentView(contentView);
        window = mContext.getWindow();
        // Bound to the main looper, so both runnables posted by show run on the UI thread whatever
        // thread calls show.
        mHandler = new Handler(mContext.getMainLooper());

        // Not focusable, so the activity underneath keeps keyboard and touch focus while the
        // banner shows.
        setFocusable(false);
        // Clipping is off, which lets the popup be placed outside the screen bounds instead of
        // being pushed inside them.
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
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // With no jump, a tap only dismisses the banner.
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
        // Posting rather than calling directly runs the display after messages already queued on
        // the UI thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showNotification();
            }
        });
        // This timeout is scheduled on every show and is not cancelled. If the banner was already
        // dismissed by a tap, dismiss is still called again when it fires.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, delayMillis);
    }

    private void showNotification() {
        // The fullscreen flag is set before showAtLocation, so the banner is placed at 0,0 of a
        // window with the status bar hidden.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        View parent = mContext.findViewById(android.R.id.content);
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        // The analytics agent is told about the same showAtLocation call only when its class check
        // for this method passes. The popup itself is already shown on the line above.
        if (VdsAgent.isRightClass("com/galvovo/mcc/ui/push/PushNotification", "showAtLocation",
                "(Landroid/view/View;III)V", "android/widget/PopupWindow")) {
            VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        // The flag is cleared before the popup closes, so every dismiss path, whether tap, timeout
        // or external call, restores the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//取消全屏
        super.dismiss();
    }
}
