/*
 * Wires a red-package popup layout to its click behavior and leaves each action to a subclass
 * through six abstract callbacks. findRootViewById must be called after the view is inflated. It
 * sizes the content box at layout time and manages a share-platform bar. The content box toggles
 * the bar, the popup image only shows it, and a tap on the root only hides it; these three play
 * the in and out animations. Each of the four share rows hides the bar without animation before
 * calling its callback, while the detail link and the close button call theirs directly.
 */
package com.galvovo.mcc.ui.root_view_all;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.mcc.R;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.utils.ConvertUtil;

public abstract class RedPackageRootView implements RootView {

    private Context context;
    /**
     * Root of the inflated layout. Every child below is looked up inside it, and it also receives
     * its own click listener.
     */
    private View view;

    public RedPackageRootView(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    private ImageView iv_popup;
    private LinearLayout ll_share_qq;
    private LinearLayout ll_share_wechat;
    private LinearLayout ll_share_wxcircle;
    private LinearLayout ll_share_qzone;
    private LinearLayout ll_shareplat;
    private TextView tv_action_detail;
    private View iv_close;
    private RelativeLayout rl_content;

    @Override
    public void findRootViewById() {
        rl_content = (RelativeLayout) view.findViewById(R.id.rl_content);
        // Recomputes the content box size on each global layout pass. Width is the screen width
        // divided by 1.8; on a 1080 px screen that gives 600. Height scales the box's current
        // width by 510/473; at 600 px wide that is 646.9, which truncates to 646.
        rl_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                // 473:510
                int width = (int) (ConvertUtil.getScreenWidth(context) / 1.8F);
                int height = (int) ((rl_content.getWidth() / 473.0F) * 510.0F);
                RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) rl_content.getLayoutParams();  //取控件当前的布局参数
                relParams.width = width;
                relParams.height = height;
                rl_content.setLayoutParams(relParams);
            }
        });
        // ll_shareplat is assigned further down in this method. This listener reads it only when a
        // click happens, which is after findRootViewById has returned.
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Toggles the bar's visibility. Both branches attach the matching animation before
                // the visibility change, so the animation plays.
                if (ll_shareplat.getVisibility() == View.VISIBLE) {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_slide_out_from_bottom));
                    ll_shareplat.setVisibility(View.GONE);
                } else {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_slide_in_from_bottom));
                    ll_shareplat.setVisibility(View.VISIBLE);
                }
            }
        });
        ll_shareplat = (LinearLayout) view.findViewById(R.id.ll_shareplat);
        ll_share_qq = (LinearLayout) view.findViewById(R.id.ll_share_qq);
        // A share row first hides the bar without animation, then hands the tapped view to the
        // subclass.
        ll_share_qq.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_shareplat.setVisibility(View.GONE);
                share_qq_OnClickListener(v);

            }
        });
        ll_share_wechat = (LinearLayout) view.findViewById(R.id.ll_share_wechat);
        ll_share_wechat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_shareplat.setVisibility(View.GONE);
                share_wechat_OnClickListener(v);
            }
        });
        ll_share_wxcircle = (LinearLayout) view.findViewById(R.id.ll_share_wxcircle);
        ll_share_wxcircle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_shareplat.setVisibility(View.GONE);
                share_wxcircle_OnClickListener(v);
            }
        });
        ll_share_qzone = (LinearLayout) view.findViewById(R.id.ll_share_qzone);
        ll_share_qzone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_shareplat.setVisibility(View.GONE);
                share_qzone_OnClickListener(v);
            }
        });
        tv_action_detail = (TextView) view.findViewById(R.id.tv_action_detail);
        // The detail link leaves the bar as it is and only delegates.
        tv_action_detail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                action_detail_OnClickListener(v);
            }
        });
        // Fires for taps on the root that no clickable child takes, such as taps outside the
        // content box. It only ever hides the bar, and does nothing when the bar is already
        // hidden.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (ll_shareplat.getVisibility() == View.VISIBLE) {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_slide_out_from_bottom));
                    ll_shareplat.setVisibility(View.GONE);
                }
            }
        });
        iv_close = view.findViewById(R.id.iv_close);
        // Close uses a plain listener that reports the click to the analytics agent before
        // delegating, unlike the other rows.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                close_OnClickListener(v);
            }
        });
        iv_popup = (ImageView) view.findViewById(R.id.iv_popup);
        iv_popup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only shows the bar. A tap while the bar is already visible does nothing.
                if (ll_shareplat.getVisibility() != View.VISIBLE) {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(context, R.anim.umeng_socialize_slide_in_from_bottom));
                    ll_shareplat.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each callback receives the view that was tapped. Every one of them runs on the UI thread
     * from the listeners above.
     */
    public abstract void action_detail_OnClickListener(View v);

    public abstract void close_OnClickListener(View v);

    public abstract void share_qzone_OnClickListener(View v);

    public abstract void share_wxcircle_OnClickListener(View v);

    public abstract void share_wechat_OnClickListener(View v);

    public abstract void share_qq_OnClickListener(View v);
}
