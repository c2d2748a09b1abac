/*
 * Binds a list of Umeng SHARE_MEDIA values to grid cells, each showing a Chinese label and an
 * icon. The adapter only supplies view holders; list storage, refresh and item selection come from
 * EasyAdapter. Each holder inflates the item layout, keeps its text and image views, and on
 * setData maps the platform to a label and drawable pair through getPlatform.
 */
package com.galvovo.mcc.common.webview.share;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welriza.framework.Page;

public class WebShareAdapter extends EasyAdapter<SHARE_MEDIA> {
    private static final String SHARE_TYPE_WECHAT = "微信";
    private static final String SHARE_TYPE_WEIXIN_CIRCLE = "微信朋友圈";
    private static final String SHARE_TYPE_QZONE = "QQ空间";
    private static final String SHARE_TYPE_QQ = "QQ";
    private static final String SHARE_TYPE_SINA = "新浪微博";
    private static final String SHARE_TYPE_SMS = "短信";

    public WebShareAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<SHARE_MEDIA> createViewHolder(ViewGroup vg, int t) {
        return new ViewHolder(vg);
    }

    /**
     * Maps a platform to its label and drawable. Any value without its own case, QQ included,
     * falls to the default and shows the QQ label and icon. A null type would throw at the switch,
     * so setData filters null before calling here.
     */
    private static PlatformEntity getPlatform(SHARE_MEDIA type) {
        PlatformEntity platform;
        switch (type) {
            case QZONE:
                platform = new PlatformEntity(SHARE_TYPE_QZONE, R.drawable.umeng_socialize_qzone_on);
                break;
            case WEIXIN:
                platform = new PlatformEntity(SHARE_TYPE_WECHAT, R.drawable.umeng_socialize_wechat);
                break;
            case WEIXIN_CIRCLE:
                platform = new PlatformEntity(SHARE_TYPE_WEIXIN_CIRCLE, R.drawable.umeng_socialize_wxcircle);
                break;
            case SINA:
                platform = new PlatformEntity(SHARE_TYPE_SINA, R.drawable.umeng_socialize_sina_on);
                break;
            case SMS:
                platform = new PlatformEntity(SHARE_TYPE_SMS, R.drawable.umeng_socialize_sms);
                break;
            default:
                platform = new PlatformEntity(SHARE_TYPE_QQ, R.drawable.umeng_socialize_qq_on);
        }
        return platform;
    }

    /**
     * Holds a display label and drawable resource id. A new one is built on every bind and used
     * only to fill the two views.
     */
    private final static class PlatformEntity {
        private String text;
        private int imgResId;

        private PlatformEntity(String text, int imgResId) {
            this.text = text;
            this.imgResId = imgResId;
        }

        private String getText() {
            return text;
        }

        private int getImgResId() {
            return imgResId;
        }
    }

    private class ViewHolder extends EasySimpleViewHolder {
        TextView webshareText;
        ImageView webshareImage;

        /**
         * Inflates the single grid cell layout that holds the label and icon.
         */
        private ViewHolder(ViewGroup vg) {
            super(vg, R.layout.webshare_dialog_item);
        }

        /**
         * Keeps the label and icon views in fields so setData can fill them on each bind.
         */
        @Override protected void initView() {
            super.initView();
            webshareText = $(R.id.webshare_dialog_item_webshare_tv);
            webshareImage = $(R.id.webshare_dialog_item_webshare_iv);
        }

        @Override protected void initLisenter() {
            super.initLisenter();
        }

        /**
         * A null item leaves the label and icon as they already were, because both setters are
         * skipped.
         */
        @Override public void setData(SHARE_MEDIA data) {
            super.setData(data);
            if (data != null) {
                PlatformEntity platform = getPlatform(data);
                webshareText.setText(platform.getText());
                webshareImage.setImageResource(platform.getImgResId());
            }
        }
    }
}
