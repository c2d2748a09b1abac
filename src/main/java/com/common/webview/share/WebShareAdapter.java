/*
 * Binds a list of SHARE_MEDIA values to the cells of the share dialog grid, each cell showing a
 * label and an icon. The view holder inflates the item layout, finds its two views in initView,
 * and in setData maps the enum through getPlatform to a PlatformEntity whose text and drawable
 * fill them. Item clicks go through EasyAdapter's selection event, which WebShareDialog sets.
 */
package com.common.webview.share;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.R;
import com.framework.page.Page;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WebShareAdapter extends EasyAdapter<SHARE_MEDIA> {

    /**
     * Labels shown under each icon; SHARE_TYPE_QQ doubles as the fallback label in getPlatform.
     */
    private static final String SHARE_TYPE_QQ = "QQ";
    private static final String SHARE_TYPE_QZONE = "QQ\u7a7a\u95f4";
    private static final String SHARE_TYPE_WECHAT = "\u5fae\u4fe1";
    private static final String SHARE_TYPE_WEIXIN_CIRCLE = "\u5fae\u4fe1\u670b\u53cb\u5708";
    private static final String SHARE_TYPE_SINA = "\u65b0\u6d6a\u5fae\u535a";
    private static final String SHARE_TYPE_SMS = "\u77ed\u4fe1";

    public WebShareAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<SHARE_MEDIA> createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    private class ViewHolder extends EasySimpleViewHolder {

        TextView webshareText;
        ImageView webshareImage;

        private ViewHolder(ViewGroup parent) {
            // The layout and view ids come from com.main.app.R while the drawables come from
            // com.common.R, so both resource sets must define them.
            super(parent, com.main.app.R.layout.webshare_dialog_item);
        }

        @Override
        protected void initView() {
            super.initView();
            webshareText = (TextView) $(com.main.app.R.id.webshare_dialog_item_webshare_tv);
            webshareImage = (ImageView) $(com.main.app.R.id.webshare_dialog_item_webshare_iv);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
        }

        @Override
        public void setData(SHARE_MEDIA data) {
            super.setData(data);
            // A null item is skipped, because getPlatform switches on the enum and a switch on
            // null throws NullPointerException.
            if (data != null) {
                PlatformEntity platform = getPlatform(data);
                webshareText.setText(platform.getText());
                webshareImage.setImageResource(platform.getImgResId());
            }
        }
    }

    /**
     * Maps each of the six supported values to a label and drawable; any other SHARE_MEDIA falls
     * back to the QQ label and icon, so an unexpected platform still renders a cell.
     */
    private static PlatformEntity getPlatform(SHARE_MEDIA platform) {
        PlatformEntity platformEntity;
        switch (platform) {
            case WEIXIN:
                platformEntity = new PlatformEntity(SHARE_TYPE_WECHAT, R.drawable.umeng_socialize_wechat);
                break;
            case WEIXIN_CIRCLE:
                platformEntity = new PlatformEntity(SHARE_TYPE_WEIXIN_CIRCLE, R.drawable.umeng_socialize_wxcircle);
                break;
            case QQ:
                platformEntity = new PlatformEntity(SHARE_TYPE_QQ, R.drawable.umeng_socialize_qq_on);
                break;
            case QZONE:
                platformEntity = new PlatformEntity(SHARE_TYPE_QZONE, R.drawable.umeng_socialize_qzone_on);
                break;
            case SINA:
                platformEntity = new PlatformEntity(SHARE_TYPE_SINA, R.drawable.umeng_socialize_sina_on);
                break;
            case SMS:
                platformEntity = new PlatformEntity(SHARE_TYPE_SMS, R.drawable.umeng_socialize_sms);
                break;
            default:
                platformEntity = new PlatformEntity(SHARE_TYPE_QQ, R.drawable.umeng_socialize_qq_on);
                break;
        }
        return platformEntity;
    }

    /**
     * Label and drawable id pair, built anew on every setData call and never changed after
     * construction.
     */
    private static final class PlatformEntity {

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
}
