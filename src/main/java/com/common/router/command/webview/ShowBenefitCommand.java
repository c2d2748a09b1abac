/*
 * Shows a red-packet (type 2) or rate-increase coupon (type 1) offer as a full-screen popup over a
 * web page, and lets the user share it to QQ or WeChat to claim it. start() reads the item from
 * the request, stores it in the field for its type and either opens the popup at once or prepares
 * the page's small icon. showBenefit() builds the popup and its share panel, and doShare() passes
 * the type's share data to the sharing library. The listener for that type reports the claim to
 * the server, then showBenefitSuccessByTag() swaps in a success popup and clears the stored item.
 */
package com.common.router.command.webview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.R;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.notice.RedPackageBean;
import com.common.repository.http.param.notice.UpdateRedPackageRequestBean;
import com.common.router.Command;
import com.common.router.entity.ShowBenefitViewCommandEntity;
import com.common.webview.custom.BaiTiaoWebView;
import com.common.webview.page.WebViewActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.lib.umeng.platform.share.ShareUtil;
import com.lib.umeng.platform.share.bean.ShareImageBean;
import com.module.money.coupon.BenefitActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 浮层显示红包/升息券
 */
public class ShowBenefitCommand extends Command<ShowBenefitViewCommandEntity> {
    static {
        // Registers the command under both a numeric key and a path key, so either form of route
        // resolves to this class and entity type.
        Command.register(ShowBenefitCommand.class, ShowBenefitViewCommandEntity.class, 6);
        Command.register(ShowBenefitCommand.class, ShowBenefitViewCommandEntity.class, "/h5/webview/benefit");
    }

    /**
     * Returns the same path used in the static registration, so the numeric key maps onto this
     * path.
     */
    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/h5/webview/benefit";
    }

    private PopupWindow popupWindow;// 弹出的红包图片
    private ImageView iv_redpackage;// 小红包的图标
    private PopupWindow pop_success;//领取成功的弹出框
    /**
     * redPackageBean holds the type 2 item and redPackageSlowBean the type 1 item. Each is set in
     * start() and nulled once its success popup is shown, after which doShare() returns early for
     * that type.
     */
    private RedPackageBean redPackageBean;
    private RedPackageBean redPackageSlowBean;

    /**
     * Does nothing unless the request comes from a web view page, and stops when the entity
     * carries no item. An is_open of "1" opens the popup straight away. An is_open of "2" only
     * sets the icon and tag, and leaves the icon hidden. Other types or is_open values leave the
     * stored fields untouched.
     */
    @Override
    public void start() {
        if (request.isWebViewPage()) {
            final RedPackageBean redPackageBeanType = request.getData().getItem();
            if (redPackageBeanType == null)
                return;
            BaiTiaoWebView.WebViewPage webViewPage = request.getWebViewPage();
            iv_redpackage = webViewPage.getRedPackageView();
            iv_redpackage.setVisibility(View.GONE);
            // The tag read here is set only in the is_open "2" branches below, so it decides which
            // popup a tap on the small icon reopens. "1" is the coupon and "2" is the red packet.
            iv_redpackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iv_redpackage.getTag().equals("1")) {
                        showBenefit(1);
                    } else if (iv_redpackage.getTag().equals("2")) {
                        showBenefit(2);
                    }
                }
            });
            if (redPackageBeanType.getType() == 2) {
                redPackageBean = redPackageBeanType;
                if ("1".equals(redPackageBean.getIs_open())) {
                    showBenefit(2);
                } else if ("2".equals(redPackageBean.getIs_open())) {
                    iv_redpackage.setImageResource(R.drawable.web_icon_redpackage_small);
                    iv_redpackage.setTag("2");
                    iv_redpackage.setVisibility(View.GONE);
                }
            } else if (redPackageBeanType.getType() == 1) {
                redPackageSlowBean = redPackageBeanType;
                if ("1".equals(redPackageSlowBean.getIs_open())) {
                    showBenefit(1);
                } else if ("2".equals(redPackageSlowBean.getIs_open())) {
                    iv_redpackage.setImageResource(R.drawable.icon_redpackage_slow_small);
                    iv_redpackage.setTag("1");
                    iv_redpackage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds the offer popup for the given type (1 coupon, 2 red packet) and stores it in
     * popupWindow, which the close button and the success flow later dismiss. Tapping the image or
     * card reveals the share panel. Tapping outside the card hides it. Each share button hides the
     * panel before calling doShare() with the same type.
     */
    private void showBenefit(final int type) {
        //渲染显示浮层数据
        final LayoutInflater inflator = LayoutInflater.from(request.getActivity());
        // Inflated without a parent, so the layout params of rl_content are set in the global
        // layout listener below rather than taken from a container.
        final View rootView = inflator.inflate(com.main.app.R.layout.fragment_lend_popup, null);
        ImageView iv_popup = rootView.findViewById(com.main.app.R.id.iv_popup);
        if (type == 2) {
            iv_popup.setImageResource(R.drawable.web_icon_redpackage_lend);
        } else if (type == 1) {
            iv_popup.setImageResource(R.drawable.icon_redpackage_slow_big);
        }
        final RelativeLayout rl_content = rootView.findViewById(com.main.app.R.id.rl_content);
        final LinearLayout ll_shareplat = rootView.findViewById(com.main.app.R.id.ll_shareplat);
        final LinearLayout ll_share_qq = rootView.findViewById(com.main.app.R.id.ll_share_qq);
        final LinearLayout ll_share_wechat = rootView.findViewById(com.main.app.R.id.ll_share_wechat);
        final LinearLayout ll_share_wxcircle = rootView.findViewById(com.main.app.R.id.ll_share_wxcircle);
        final LinearLayout ll_share_qzone = rootView.findViewById(com.main.app.R.id.ll_share_qzone);
        final TextView tv_action_detail = rootView.findViewById(com.main.app.R.id.tv_action_detail);
        // Opens the item's link_url in a WebViewActivity with an empty title. The bean is chosen
        // by the type captured when the popup was built.
        tv_action_detail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Intent intent = new Intent(request.getActivity(), WebViewActivity.class);
                intent.putExtra("title", "");
                if (type == 2) {
                    intent.putExtra("url", redPackageBean.getLink_url());
                } else if (type == 1) {
                    intent.putExtra("url", redPackageSlowBean.getLink_url());
                }
                request.startActivity(intent);
            }
        });

        //QQ好友
        ll_share_qq.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ll_shareplat.setVisibility(View.GONE);
                doShare(SHARE_MEDIA.QQ, type);
            }
        });
        //微信好友
        ll_share_wechat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ll_shareplat.setVisibility(View.GONE);
                doShare(SHARE_MEDIA.WEIXIN, type);
            }
        });
        //微信朋友圈
        ll_share_wxcircle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ll_shareplat.setVisibility(View.GONE);
                doShare(SHARE_MEDIA.WEIXIN_CIRCLE, type);
            }
        });
        //QQ空间
        ll_share_qzone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ll_shareplat.setVisibility(View.GONE);
                doShare(SHARE_MEDIA.QZONE, type);
            }
        });

        // Only slides the share panel in. It never hides it, so repeated taps leave it showing.
        iv_popup.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (ll_shareplat.getVisibility() != View.VISIBLE) {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(request.getActivity(),
                            R.anim.umeng_socialize_slide_in_from_bottom));
                    ll_shareplat.setVisibility(View.VISIBLE);
                }
            }
        });
        // Taps on the dimmed area outside the card only ever hide the panel, the reverse of the
        // image tap above.
        rootView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (ll_shareplat.getVisibility() == View.VISIBLE) {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(request.getActivity(),
                            R.anim.umeng_socialize_slide_out_from_bottom));
                    ll_shareplat.setVisibility(View.GONE);

                }
            }
        });
        View iv_close = rootView.findViewById(com.main.app.R.id.iv_close);
        View parentView = inflator.inflate(com.main.app.R.layout.fragment_lend_maintext, null);
        // The popup fills the screen and is focusable. Together with the non-null background
        // drawable, this lets the back key and outside touches reach the PopupWindow.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //响应返回键
        popupWindow.setFocusable(true);
        if (popupWindow != null) {
            WindowManager.LayoutParams lp = request.getActivity().getWindow()
                    .getAttributes();
            // Dims the whole activity window to half opacity while the popup is up. The dismiss
            // listener sets alpha back to 1, so any path that dismisses the popup undims the page.
            lp.alpha = 0.5f;
            request.getActivity().getWindow().setAttributes(lp);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = request.getActivity()
                            .getWindow().getAttributes();
                    lp.alpha = 1f;
                    request.getActivity().getWindow().setAttributes(lp);
                }
            });
        }
        // Anchored at screen centre with no offset. The freshly inflated parentView serves only as
        // the anchor argument.
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        //关闭窗体
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the small icon as well, so after a close the offer cannot be
                // reopened from this page.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                iv_redpackage.setVisibility(View.GONE);
            }
        });
        //动态设置RelativeLayout内容的宽高
        ViewTreeObserver vto = rl_content.getViewTreeObserver();
        // Resizes the card to keep a 473:510 width-to-height ratio. Width is screen width / 1.8,
        // for example 1080 / 1.8 = 600. Height uses the card's current measured width, so on a
        // pass where it already measures 600 the height is (int)(600 / 473 * 510) = 646. The
        // listener stays registered and recomputes on every layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int adjustWidth = (int) (ConvertUtil.getScreenWidth(request.getActivity()) / 1.8f);
                int adjustHeight = (int) (((float) rl_content.getWidth()) / 473 * 510);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_content.getLayoutParams();
                params.width = adjustWidth;
                params.height = adjustHeight;
                rl_content.setLayoutParams(params);
            }
        });
        //分享显示隐藏
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_shareplat.getVisibility() == View.VISIBLE) {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(request.getActivity(),
                            R.anim.umeng_socialize_slide_out_from_bottom));
                    ll_shareplat.setVisibility(View.GONE);
                } else {
                    ll_shareplat.setAnimation(AnimationUtils.loadAnimation(request.getActivity(),
                            R.anim.umeng_socialize_slide_in_from_bottom));
                    ll_shareplat.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 执行分享
     *
     * @param platform
     */
    private void doShare(SHARE_MEDIA platform, int type) {
        //QQ，QQ空间分享条件
        if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (!UMShareAPI.get(request.getActivity()).isInstall(request.getActivity(), SHARE_MEDIA.QQ)) {
                request.showToast("请安装QQ客户端");
                return;
            }
        }
        //微信，微信朋友圈分享条件
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!UMShareAPI.get(request.getActivity()).isInstall(request.getActivity(), SHARE_MEDIA.WEIXIN)) {
                request.showToast("请安装微信客户端");
                return;
            }
        }
        // Type 2 uses redPackageBean and umJuShareListener, and type 1 uses redPackageSlowBean and
        // umSlowShareListener. Any other type shares nothing.
        if (type == 2) {
            if (null == redPackageBean) {
                return;
            }
            if (redPackageBean.getShare() == null) {
                return;
            }
            ShareImageBean shareImageBean = new ShareImageBean();
            //实现分享功能
            shareImageBean.setTitle(redPackageBean.getShare().getShare_title());
            shareImageBean.setText(redPackageBean.getShare().getShare_body());
            shareImageBean.setImage(redPackageBean.getShare().getShare_logo());
            shareImageBean.setTargetUrl(redPackageBean.getShare().getShare_url());
            ShareUtil share = new ShareUtil(request.getActivity());
            share.doShare(platform, shareImageBean, umJuShareListener);
        } else if (type == 1) {
            if (null == redPackageSlowBean) {
                return;
            }
            if (redPackageSlowBean.getShare() == null) {
                return;
            }
            ShareImageBean shareImageBean = new ShareImageBean();
            //实现分享功能
            shareImageBean.setTitle(redPackageSlowBean.getShare().getShare_title());
            shareImageBean.setText(redPackageSlowBean.getShare().getShare_body());
            shareImageBean.setImage(redPackageSlowBean.getShare().getShare_logo());
            shareImageBean.setTargetUrl(redPackageSlowBean.getShare().getShare_url());
            ShareUtil share = new ShareUtil(request.getActivity());
            share.doShare(platform, shareImageBean, umSlowShareListener);
        }
    }

    /**
     * For type 1 shares. On success it reports the package id with type 1, and shows the success
     * popup only once that report succeeds. Cancel does nothing.
     */
    private UMShareListener umSlowShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            request.showToast("分享成功");
            UpdateRedPackageRequestBean updateRedPackage = new UpdateRedPackageRequestBean();
            updateRedPackage.setPack_id(redPackageSlowBean.getId());
            // The server-side type code matches the local type number: 1 for the coupon and 2 for
            // the red packet.
            updateRedPackage.setType(1);//1为升息卷  2为红包
            HttpApi.notice().updateRedPacketInfo(request.getPage(), updateRedPackage, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    showBenefitSuccessByTag(1);
                }

                @Override
                public void onFailed(HttpError error) {
                    request.showToast("领取失败，请稍后重试");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            request.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Same flow as umSlowShareListener, but for type 2: it reports redPackageBean's id with type 2
     * and shows the red-packet success popup after the server accepts it.
     */
    private UMShareListener umJuShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            request.showToast("分享成功");
            UpdateRedPackageRequestBean updateRedPackage = new UpdateRedPackageRequestBean();
            updateRedPackage.setPack_id(redPackageBean.getId());
            updateRedPackage.setType(2);//1为升息卷  2为红包
            // The success popup appears only after the server call succeeds. A failed call shows a
            // retry toast and leaves the offer popup and stored item as they were.
            HttpApi.notice().updateRedPacketInfo(request.getPage(), updateRedPackage, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String data) {
                    showBenefitSuccessByTag(2);
                }

                @Override
                public void onFailed(HttpError error) {
                    request.showToast("领取失败，请稍后重试");
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            request.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Replaces the offer popup with a success popup showing the claimed amount and subtitle for
     * the given type, and dims the window the same way showBenefit() does. It returns before
     * building anything only when both stored items are already null.
     */
    private void showBenefitSuccessByTag(final int type) {
        iv_redpackage.setVisibility(View.GONE);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (redPackageBean == null && redPackageSlowBean == null) {
            return;
        }
        final LayoutInflater inflator = LayoutInflater.from(request.getActivity());
        View rootView = inflator.inflate(com.main.app.R.layout.fragment_lend_popup_success, null);
        TextView tv_subtitle = rootView.findViewById(com.main.app.R.id.tv_subtitle);
        TextView tv_amountsuccess = rootView.findViewById(com.main.app.R.id.tv_amount);
        View parentView = inflator.inflate(com.main.app.R.layout.fragment_lend_maintext, null);
        ImageView iv_benefitbtn = rootView.findViewById(com.main.app.R.id.iv_benefitbtn);
        if (type == 2) {
            // Prefixes the amount with a yen sign and a space, so an amount of 8 shows as "¥ 8".
            tv_amountsuccess.setText("¥ " + redPackageBean.getAmount());
            tv_subtitle.setText(redPackageBean.getSub_title());
        } else if (type == 1) {
            tv_amountsuccess.setText("¥ " + redPackageSlowBean.getAmount());
            tv_subtitle.setText(redPackageSlowBean.getSub_title());
        }
        // Stored in pop_success so the button handler below can check and dismiss it.
        pop_success = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop_success.setAnimationStyle(R.style.popwin_anim_style);
        if (pop_success != null) {
            WindowManager.LayoutParams lp = request.getActivity().getWindow()
                    .getAttributes();
            lp.alpha = 0.5f;
            request.getActivity().getWindow().setAttributes(lp);
            pop_success.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = request.getActivity()
                            .getWindow().getAttributes();
                    lp.alpha = 1f;
                    request.getActivity().getWindow().setAttributes(lp);
                }
            });
        }
        pop_success.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        // The item is cleared only after the success popup is shown, so a second successful share
        // of the same type finds null in doShare() and is not reported again.
        if (type == 2) {
            redPackageBean = null;
        } else if (type == 1) {
            redPackageSlowBean = null;
        }
        iv_benefitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the success popup, which restores the window alpha through its
                // listener. It then nulls both popup fields and opens BenefitActivity. Nothing
                // happens if the popup is no longer showing.
                if (pop_success.isShowing()) {
                    pop_success.dismiss();
                    popupWindow = null;
                    pop_success = null;
                    Intent intent = new Intent(request.getActivity(), BenefitActivity.class);
                    request.getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Type 2 variant of the success popup: it shows only the amount, with no subtitle and no
     * window dimming. It clears redPackageBean but keeps popupWindow and pop_success set when the
     * button is pressed.
     */
    private void showPopSuccess() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (iv_redpackage.getVisibility() == View.VISIBLE) {
            iv_redpackage.setVisibility(View.GONE);
        }
        // The offer popup and small icon are hidden before this check, so with no red-packet item
        // the call still closes the offer without showing a success popup.
        if (redPackageBean == null) {
            return;
        }

        final LayoutInflater inflator = LayoutInflater.from(request.getActivity());
        View rootView = inflator.inflate(com.main.app.R.layout.fragment_lend_popup_success, null);
        TextView tv_amountsuccess = rootView.findViewById(com.main.app.R.id.tv_amount);
        View parentView = inflator.inflate(com.main.app.R.layout.fragment_lend_maintext, null);
        ImageView iv_benefitbtn = rootView.findViewById(com.main.app.R.id.iv_benefitbtn);

        tv_amountsuccess.setText("¥ " + redPackageBean.getAmount());
        pop_success = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop_success.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        redPackageBean = null;
        iv_benefitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop_success.isShowing()) {
                    pop_success.dismiss();
                    Intent intent = new Intent(request.getActivity(), BenefitActivity.class);
                    request.getActivity().startActivity(intent);
                }
            }
        });

    }
}
