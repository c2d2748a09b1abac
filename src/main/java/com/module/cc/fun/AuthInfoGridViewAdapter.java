/*
 * Grid adapter for auth items. Each cell shows the item's icon, its title and an optional tip, and
 * a tap on a cell is reported to the adapter's select listener.
 */
package com.module.cc.fun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.main.app.R;
import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.cc.main.AuthItemInfoBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.utils.StringUtil;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

/**
 * 授权中心 授权项 简单的授权内容提示
 */

public class AuthInfoGridViewAdapter extends EasyAdapter<AuthItemInfoBean> {

    public AuthInfoGridViewAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<AuthItemInfoBean> createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Binds one grid cell from cc_auth_gridview_adapter_item. Its three views are looked up once,
     * in the constructor.
     */
    public class ViewHolder extends EasySimpleViewHolder {

        ImageView iconImage;
        TextView titleText;
        TextView tipsText;

        private ViewHolder(ViewGroup parent) {
            super(parent, R.layout.cc_auth_gridview_adapter_item);
            iconImage = (ImageView) root.findViewById(R.id.cc_auth_gridview_adapter_item_icon_iv);
            titleText = (TextView) root.findViewById(R.id.cc_auth_gridview_adapter_item_title_tv);
            tipsText = (TextView) root.findViewById(R.id.cc_auth_gridview_adapter_item_Tips_tv);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // NoDoubleClickListener filters rapid repeat taps. The bound item is passed to
            // selectEvent with position always 0, so receivers cannot use the position to tell
            // cells apart.
            root.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (selectEvent != null){
                        selectEvent.selected(ViewHolder.this.data, 0);
                    }
                }
            });
        }

        @Override
        public void setData(AuthItemInfoBean data) {
            super.setData(data);
            // A null item returns before any view in this cell is touched.
            if (data == null) {
                return;
            }

            // getStyle() is called with no check, so every non-null item is expected to carry a
            // style object.
            GlideImageLoader.loadImageViewCrop(page, data.getStyle().getIcon(), iconImage);

            titleText.setText(StringUtil.isBlank(data.getStyle().getTitle()) ? "" : data.getStyle().getTitle());

            // A blank tip hides the tip view; otherwise the text is set and the view is made
            // visible again. This way a cell that hid its tip for one item still shows the tip for
            // the next.
            if (StringUtil.isBlank(data.getStyle().getTips())) {
                tipsText.setVisibility(View.GONE);
            }else {
                tipsText.setText(data.getStyle().getTips());
                tipsText.setVisibility(View.VISIBLE);
            }
        }
    }
}
