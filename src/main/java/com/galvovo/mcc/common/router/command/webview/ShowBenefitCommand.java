/*
 * Runs a webview benefit flow for one item read from the request data. start uses the item's type
 * (1 or 2) and is_open flag either to open the benefit popup at once or to prepare the floating
 * red-package icon. The popup's share panel calls doShare, which checks that the client app is
 * installed and hands the item's share fields to ShareUtil with a listener for that type. On a
 * share result the listener reports the pack id to the server. On success showBenefitSuccessByTag
 * swaps the benefit popup for a success popup showing the amount and subtitle. The fields
 * redPackageBean (type 2), redPackageSlowBean (type 1), iv_redpackage and popupWindow are shared
 * across these steps, so start and showBenefit have to run before a share callback reaches the
 * success popup.
 */
package com.galvovo.mcc.common.router.command.webview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.ShowBenefitViewCommandEntity;
import com.galvovo.mcc.common.webview.custom.BaiTiaoWebView;
import com.galvovo.mcc.common.webview.page.LoanWebViewActivity;
import com.galvovo.mcc.coupon.BenefitActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.notice.RedPackageBean;
import com.galvovo.mcc.repository.http.param.notice.UpdateRedPackageRequestBean;
import com.galvovo.platform.share.ShareUtil;
import com.galvovo.platform.share.bean.ShareImageBean;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.utils.ConvertUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 显示出额外福利页面
 */

public class ShowBenefitCommand  extends Command<ShowBenefitViewCommandEntity> {
    /**
     * Item of type 2, stored by start. It is read by the detail link, doShare, umJuShareListener
     * and the success popup, and set to null once the type 2 success popup is shown.
     */
    private RedPackageBean redPackageBean;
    /**
     * Item of type 1, with the same role as redPackageBean: stored by start, read by the detail
     * link, doShare and umSlowShareListener, and set to null after the type 1 success popup is
     * shown.
     */
    private RedPackageBean redPackageSlowBean;
    /**
     * Success popup created by showBenefitSuccessByTag or showPopSuccess;
     * showBenefitSuccessByTag's button sets it back to null.
     */
    private PopupWindow pop_success;
    /**
     * Benefit popup. Each showBenefit call replaces it, so later dismiss calls only reach the
     * latest one.
     */
    private PopupWindow popupWindow;
    static {
        // Two registrations, one keyed by the number 6 and one by the path string, each pairing
        // this class with ShowBenefitViewCommandEntity.
        register(ShowBenefitCommand.class, ShowBenefitViewCommandEntity.class, 6);
        register(ShowBenefitCommand.class, ShowBenefitViewCommandEntity.class, "/h5/webview/benefit");
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        // Returns the same path string as the second registration in the static block.
        return "/h5/webview/benefit";
    }

    /**
     * Floating icon taken from the webview page in start. start, the close button and the success
     * flow all hide it.
     */
    private ImageView iv_redpackage;

    @Override
    public void start() {
        // Nothing happens unless the request targets a webview page and its data carries a
        // non-null item.
        if(this.request.isWebViewPage()) {
            final RedPackageBean redPackageBeanType = this.request.getData().getItem();
            if (redPackageBeanType != null) {
                BaiTiaoWebView.WebViewPage webViewPage = this.request.getWebViewPage();
                // The icon is hidden at once. Its tag, set below only when is_open is "2", decides
                // which popup a later tap opens.
                iv_redpackage = webViewPage.getRedPackageView();
                iv_redpackage.setVisibility(View.GONE);
                iv_redpackage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the tag as a string. "1" opens the type 1 popup, "2" the type 2
                        // popup, and any other tag ignores the tap.
                        if (iv_redpackage.getTag().equals("1")) {//慢必赔
                            showBenefit(1);
                        } else if (iv_redpackage.getTag().equals("2")) {//聚宝猪
                            showBenefit(2);
                        }
                    }
                });
                // Example: type 2 with is_open "1" stores the item and opens the popup right away.
                // With is_open "2" it gets the small image and tag "2" but stays hidden. Other
                // is_open values leave the icon untagged, and other types store nothing.
                if (redPackageBeanType.getType() == 2) {//聚宝猪
                    redPackageBean = redPackageBeanType;
                    if ("1".equals(redPackageBean.getIs_open())) {//已经领取
                        showBenefit(2);
                    } else if ("2".equals(redPackageBean.getIs_open())) {//领取
                        iv_redpackage.setImageResource(R.drawable.web_icon_redpackage_small);
                        iv_redpackage.setTag("2");
                        iv_redpackage.setVisibility(View.GONE);
                    }
                } else if (redPackageBeanType.getType() == 1) {//慢必赔
                    // Mirrors the type 2 branch, storing into redPackageSlowBean and tagging the
                    // icon "1".
                    redPackageSlowBean = redPackageBeanType;
                    if ("1".equals(redPackageSlowBean.getIs_open())) {//已经领取
                        showBenefit(1);
                    } else if ("2".equals(redPackageSlowBean.getIs_open())) {//领取
                        iv_redpackage.setImageResource(R.drawable.icon_redpackage_slow_small);
                        iv_redpackage.setTag("1");
                        iv_redpackage.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Builds and shows a full-screen focusable popup for type 1 or 2. The type picks both the
     * large image and which field the detail link reads. Any other value keeps the layout's
     * default image and puts no url extra on the detail intent.
     */
    private void showBenefit(final int type){
        LayoutInflater inflator = LayoutInflater.from(this.request.getActivity());
        // 引入窗口布局
        View rootView = inflator.inflate(R.layout.fragment_lend_popup, null);
        ImageView iv_popup = (ImageView)rootView.findViewById(R.id.iv_popup);
        if(type == 2){
            iv_popup.setImageResource(R.drawable.web_icon_redpackage_lend);
        }else if(type == 1){
            iv_popup.setImageResource(R.drawable.icon_redpackage_slow_big);
        }
        final RelativeLayout rl_content = (RelativeLayout)rootView.findViewById(R.id.rl_content) ;
        final LinearLayout ll_shareplat = (LinearLayout)rootView.findViewById(R.id.ll_shareplat) ;
        final LinearLayout ll_share_qq = (LinearLayout)rootView.findViewById(R.id.ll_share_qq) ;
        final LinearLayout ll_share_wechat = (LinearLayout)rootView.findViewById(R.id.ll_share_wechat) ;
        final LinearLayout ll_share_wxcircle = (LinearLayout)rootView.findViewById(R.id.ll_share_wxcircle) ;
        final LinearLayout ll_share_qzone = (LinearLayout)rootView.findViewById(R.id.ll_share_qzone) ;

        // The url is read from the field when the link is tapped, not when the popup is built.
        TextView tv_action_detail = (TextView)rootView.findViewById(R.id.tv_action_detail) ;//活动详情
        tv_action_detail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens LoanWebViewActivity with an empty title and the item's link_url.
                Intent intent = new Intent(ShowBenefitCommand.this.request.getActivity(), LoanWebViewActivity.class);
                intent.putExtra("title","");
                if(type == 2){
                    intent.putExtra("url",redPackageBean.getLink_url());
                }else if(type == 1){
                    intent.putExtra("url",redPackageSlowBean.getLink_url());
                }
                ShowBenefitCommand.this.request.startActivity(intent);
            }
        }) ;
        // Each platform button hides the panel before calling doShare. The panel therefore closes
        // even when doShare returns early because the client is not installed.
        ll_share_qq.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_shareplat.setVisibility(View.GONE);
                doShare(SHARE_MEDIA.QQ,type);
            }
        }) ;
        ll_share_wechat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_shareplat.setVisibility(View.GONE);
                doShare(SHARE_MEDIA.WEIXIN,type);
            }
        }) ;
        ll_share_wxcircle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_shareplat.setVisibility(View.GONE);
                doShare(SHARE_MEDIA.WEIXIN_CIRCLE,type);
            }
        }) ;
        ll_share_qzone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_shareplat.setVisibility(View.GONE);
                doShare(SHARE_MEDIA.QZONE,type);
            }
        }) ;
        // Tapping the large image only opens the panel with a slide-in animation; it never closes
        // it.
        iv_popup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (ll_shareplat.getVisibility() != View.VISIBLE) {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(ShowBenefitCommand.this.request.getActivity(), R.anim.umeng_socialize_slide_in_from_bottom));
                    ll_shareplat.setVisibility(View.VISIBLE);
                }
            }
        });
        // A tap on the popup background closes the panel only when it is showing.
        rootView.setOnClickListener(new NoDoubleClickListener() {//平台出来的时候隐藏 平台视图
            @Override
            public void onNoDoubleClick(View v) {
                if (ll_shareplat.getVisibility() == View.VISIBLE) {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(ShowBenefitCommand.this.request.getActivity(), R.anim.umeng_socialize_slide_out_from_bottom));
                    ll_shareplat.setVisibility(View.GONE);
                }
            }
        });
        View iv_close = rootView.findViewById(R.id.iv_close);
        // A separately inflated layout is used only as the view passed to showAtLocation.
        View parentView = inflator.inflate(R.layout.fragment_lend_maintext, null);
        // The popup fills the screen and takes focus through the constructor's last argument.
        popupWindow = new PopupWindow(rootView, FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT,true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // 如果窗口存在，则更新
        if (popupWindow != null) {
            // Dims the activity window to alpha 0.5 while the popup is up. The dismiss listener
            // puts alpha back to 1, so the dim ends on every dismissal path.
            WindowManager.LayoutParams lp = this.request.getActivity().getWindow()
                    .getAttributes();
            lp.alpha = 0.5f;
            this.request.getActivity().getWindow().setAttributes(lp);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = ShowBenefitCommand.this.request.getActivity().getWindow()
                            .getAttributes();
                    lp.alpha = 1f;
                    ShowBenefitCommand.this.request.getActivity().getWindow().setAttributes(lp);
                }
            });
        }
        // 居中显示
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        // Closing dismisses the popup if it is showing and also hides the floating icon, so the
        // icon cannot reopen this benefit.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否需要隐藏红包
                if(popupWindow.isShowing())
                {
                    popupWindow.dismiss();
                }
                iv_redpackage.setVisibility(View.GONE);
            }
        });
        // The listener is never removed, so it runs on every layout pass. Example: on a 1080 px
        // screen the width becomes 600. If rl_content is 473 px wide at the first pass, height is
        // 510. On the next pass the width is already 600, so height becomes (int)(600/473*510) =
        // 646.
        ViewTreeObserver vto1 = rl_content.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The width comes from the screen, while the height comes from rl_content's
                // current width, so the two can disagree until a second layout pass.
                int width=(int)(ConvertUtil.getScreenWidth(ShowBenefitCommand.this.request.getActivity())/1.8f);
                int height = (int)(rl_content.getWidth()/473.0f*510.0f);
                RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) rl_content.getLayoutParams(); //取控件rl_content当前的布局参数
                linearParams.width = width;// 宽度设为屏幕宽度的1/1.8
                linearParams.height = height;// 高度按473:510的比例计算
                rl_content.setLayoutParams(linearParams); //使设置好的布局参数应用到控件rl_content
            }});
        // Taps on the content area toggle the share panel, with a slide-out or slide-in animation.
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_shareplat.getVisibility() == View.VISIBLE) {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(ShowBenefitCommand.this.request.getActivity(), R.anim.umeng_socialize_slide_out_from_bottom));
                    ll_shareplat.setVisibility(View.GONE);
                } else {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(ShowBenefitCommand.this.request.getActivity(), R.anim.umeng_socialize_slide_in_from_bottom));
                    ll_shareplat.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * QQ and QZONE need the QQ client and WEIXIN and WEIXIN_CIRCLE need the WeChat client. If that
     * client is missing, a toast is shown and nothing is shared; any other platform skips both
     * checks. The type then selects the item and listener. A null item or a null share block ends
     * the call silently.
     */
    private void doShare(SHARE_MEDIA shareType,int type) {
        //判断是否安装微信和QQ， 如果没有安装就不分享； 没有进行分享 结束领取福利的操作
        if ((shareType == SHARE_MEDIA.QQ || shareType == SHARE_MEDIA.QZONE) && !UMShareAPI.get(this.request.getActivity()).isInstall(this.request.getActivity(), SHARE_MEDIA.QQ)) {
            this.request.showToast("请安装QQ客户端");
            return;
        }
        if ((shareType == SHARE_MEDIA.WEIXIN || shareType == SHARE_MEDIA.WEIXIN_CIRCLE) && !UMShareAPI.get(this.request.getActivity()).isInstall(this.request.getActivity(), SHARE_MEDIA.WEIXIN)) {
            this.request.showToast("请安装微信客户端");
            return;
        }
        //开始第三方分享
        if(type == 2){
            if(redPackageBean!=null){
                if(redPackageBean.getShare()!=null) {
                    // Builds the share payload from the item's share title, body, logo and url.
                    ShareImageBean<String> shareImageBean = new ShareImageBean<>();
                    shareImageBean.setTitle(redPackageBean.getShare().getShare_title());
                    shareImageBean.setText(redPackageBean.getShare().getShare_body());
                    shareImageBean.setImage(redPackageBean.getShare().getShare_logo());
                    shareImageBean.setTargetUrl(redPackageBean.getShare().getShare_url());
                    // umJuShareListener receives the result, so a type 2 share reports type 2 to
                    // the server.
                    new ShareUtil(this.request.getActivity()).doShare(shareType, shareImageBean, umJuShareListener);
                }
            }
        }else if(type == 1){
            if(redPackageSlowBean!=null){
                if(redPackageSlowBean.getShare()!=null) {
                    ShareImageBean<String> shareImageBean = new ShareImageBean<>();
                    shareImageBean.setTitle(redPackageSlowBean.getShare().getShare_title());
                    shareImageBean.setText(redPackageSlowBean.getShare().getShare_body());
                    shareImageBean.setImage(redPackageSlowBean.getShare().getShare_logo());
                    shareImageBean.setTargetUrl(redPackageSlowBean.getShare().getShare_url());
                    // umSlowShareListener receives the result and reports type 1.
                    new ShareUtil(this.request.getActivity()).doShare(shareType, shareImageBean, umSlowShareListener);
                }
            }
        }
    }
    /**
     * Handles the share result for type 1 (慢必赔). On success it reports the pack id with type 1 to
     * the server and shows the success popup once the server has accepted it. A failed report
     * shows a toast and leaves the item unclaimed, and a cancel does nothing.
     */
    private UMShareListener umSlowShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ShowBenefitCommand.this.request.showToast("分享成功");
            UpdateRedPackageRequestBean updateRedPackage = new UpdateRedPackageRequestBean();
            // The pack id is read from redPackageSlowBean when the callback runs, not when the
            // share started.
            updateRedPackage.setPack_id(redPackageSlowBean.getId());
            updateRedPackage.setType(1);
            // The current page is passed along with the request. The success popup appears only in
            // onSuccess, after the server replies.
            HttpApi.notice().updateRedPacketInfo(ShowBenefitCommand.this.request.getPage(),updateRedPackage, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String msg, String data) {
                    showBenefitSuccessByTag(1);//分享成功写给后台信息；显示领取福利页面
                }
                @Override
                public void onFailed(HttpError error) {
                    ShowBenefitCommand.this.request.showToast("领取失败，请重试");
                }
            });
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ShowBenefitCommand.this.request.showToast("分享失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {}
    };
    /**
     * Handles share results for type 2 items in the same way as umSlowShareListener, but it
     * reports redPackageBean's id with type 2 and opens the type 2 success popup.
     */
    private UMShareListener umJuShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ShowBenefitCommand.this.request.showToast("分享成功");
            UpdateRedPackageRequestBean updateRedPackage = new UpdateRedPackageRequestBean();
            // Reads the id from redPackageBean when the share result arrives.
            updateRedPackage.setPack_id(redPackageBean.getId());
            updateRedPackage.setType(2);
            HttpApi.notice().updateRedPacketInfo(ShowBenefitCommand.this.request.getPage(),updateRedPackage, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String msg, String data) {
                    showBenefitSuccessByTag(2);//分享成功写给后台信息；显示领取福利页面
                }
                @Override
                public void onFailed(HttpError error) {
                    ShowBenefitCommand.this.request.showToast("领取失败，请重试");
                }
            });
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A share error only shows a toast; nothing is sent to the server.
            ShowBenefitCommand.this.request.showToast("分享失败");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Hides the icon and dismisses the benefit popup, so popupWindow must already be set by
     * showBenefit. If either item field is still non-null, it shows a dimmed success popup. The
     * type picks which field fills the amount and subtitle. Example: type 2 with amount 5 shows "¥
     * 5".
     */
    private void showBenefitSuccessByTag(final int type){
        //判断是否需要隐藏红包
        iv_redpackage.setVisibility(View.GONE);
        if(popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
        if(redPackageBean!=null||redPackageSlowBean!=null) {
            LayoutInflater inflator = LayoutInflater.from(this.request.getActivity());
            // 引入窗口布局
            View rootView = inflator.inflate(R.layout.fragment_lend_popup_success, null);
            TextView tv_subtitle = (TextView) rootView.findViewById(R.id.tv_subtitle);//瓜分成功
            TextView tv_amountsuccess = (TextView) rootView.findViewById(R.id.tv_amount);//领取成功
            View parentView = inflator.inflate(R.layout.fragment_lend_maintext, null);
            ImageView iv_benefitbtn = (ImageView) rootView.findViewById(R.id.iv_benefitbtn);
            if (type == 2) {
                // The amount is shown after a "¥ " prefix with no formatting, so it appears
                // exactly as getAmount returns it.
                tv_amountsuccess.setText("¥ " + redPackageBean.getAmount());
                tv_subtitle.setText(redPackageBean.getSub_title());
            } else if (type == 1) {
                tv_amountsuccess.setText("¥ "+redPackageSlowBean.getAmount());
                tv_subtitle.setText(redPackageSlowBean.getSub_title());
            }
            pop_success = new PopupWindow(rootView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
            pop_success.setAnimationStyle(R.style.popwin_anim_style);
            if (pop_success != null) {
                // Uses the same dim-and-restore pattern as the benefit popup: alpha 0.5 while
                // showing, back to 1 on dismiss.
                WindowManager.LayoutParams lp = this.request.getActivity().getWindow()
                        .getAttributes();
                lp.alpha = 0.5f;
                this.request.getActivity().getWindow().setAttributes(lp);
                pop_success.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = ShowBenefitCommand.this.request.getActivity().getWindow()
                                .getAttributes();
                        lp.alpha = 1f;
                        ShowBenefitCommand.this.request.getActivity().getWindow().setAttributes(lp);
                    }
                });
            }
            // 居中显示
            pop_success.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            // Clearing the used item makes a later share of the same type stop at doShare's null
            // check, so the claim is not reported twice.
            if (type == 2) {
                redPackageBean=null;
            } else if (type == 1) {
                redPackageSlowBean=null;
            }
            // Dismissing triggers the alpha restore. Both popup references are then cleared and
            // BenefitActivity is opened.
            iv_benefitbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_success.isShowing()) {
                        pop_success.dismiss();
                        // With popupWindow now null, a later showBenefitSuccessByTag call depends
                        // on showBenefit running again first.
                        popupWindow=null;
                        pop_success=null;
                        Intent intent = new Intent(ShowBenefitCommand.this.request.getActivity(), BenefitActivity.class);
                        ShowBenefitCommand.this.request.getActivity().startActivity(intent);
                    }
                }
            });
        }
    }


    /**
     * Success popup for type 2 only: it shows just the amount, with no animation, dim or subtitle.
     * It dismisses the benefit popup, hides the icon if visible, and then clears redPackageBean
     * after showing.
     */
    private void showPopSuccess(){
        //判断是否需要隐藏红包
        if(popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
        // Hides the icon only if it is visible, unlike showBenefitSuccessByTag, which hides it
        // every time.
        if(iv_redpackage.getVisibility()==View.VISIBLE){
            iv_redpackage.setVisibility(View.GONE);
        }
        if(redPackageBean!=null){
            LayoutInflater inflator = LayoutInflater.from(this.request.getActivity());
            // 引入窗口布局
            View rootView = inflator.inflate(R.layout.fragment_lend_popup_success, null);
            TextView tv_amountsuccess = (TextView)rootView.findViewById(R.id.tv_amount);//领取成功
            View parentView = inflator.inflate(R.layout.fragment_lend_maintext, null);
            ImageView iv_benefitbtn = (ImageView)rootView.findViewById(R.id.iv_benefitbtn);
            tv_amountsuccess.setText("¥ "+redPackageBean.getAmount());
            pop_success = new PopupWindow(rootView, FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT,true);
            // 居中显示
            pop_success.showAtLocation(parentView,Gravity.CENTER, 0, 0);
            redPackageBean=null;
            // The button dismisses the popup and opens BenefitActivity but keeps both popup
            // references, unlike the button in showBenefitSuccessByTag.
            iv_benefitbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pop_success.isShowing()) {
                        pop_success.dismiss();
                        Intent intent = new Intent(ShowBenefitCommand.this.request.getActivity(), BenefitActivity.class);
                        ShowBenefitCommand.this.request.getActivity().startActivity(intent);
                    }
                }
            });
        }
    }
}
