/*
 * Fills order-status entries through EasyAdapter. Each row shows an icon and a tip text in the
 * color_333333 resource at size 12. A tap first sends an analytics event through
 * OrderStadusGrayAdapter.buriedPoint, keyed on the tip text, and then routes the entry's jump
 * command if it is not blank. OrderStadusGrayAdapter and OrderStadusWhiteAdapter use the same row
 * layout and flow and differ only in text color and size.
 */
package com.module.user.more.orderstatus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.user.OrderStadusBean;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

public class OrderStadusAdapter extends EasyAdapter<OrderStadusBean> {

    public OrderStadusAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<OrderStadusBean> createViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder and the same row layout.
        return new StatusHolder(parent);
    }

    class StatusHolder extends EasyViewHolder.AdapterViewHolder<OrderStadusBean> {
        @BindView(R.id.more_main_header_view_order_status_iv)
        ImageView orderStatusIv;
        @BindView(R.id.more_main_header_view_order_status_tv)
        TextView orderStatusTv;
        @BindView(R.id.more_main_header_view_order_status_ll)
        LinearLayout orderStatusLl;

        public StatusHolder(ViewGroup parent) {
            // The @BindView fields are filled by OrderStadusAdapter$StatusHolder_ViewBinding,
            // which requires the three ids to exist in this layout.
            super(OrderStadusAdapter.this, parent, R.layout.more_main_header_view_order_status);
        }

        @Override
        protected void initView() {
            super.initView();
        }

        @Override
        public void setData(OrderStadusBean orderStadusBean) {
            // Text color and size are reapplied on every bind rather than once in initView.
            super.setData(orderStadusBean);
            GlideImageLoader.loadImageView(page, orderStadusBean.getStatuIconUrl(), orderStatusIv);
            orderStatusTv.setText(orderStadusBean.getStatuTip());
            orderStatusTv.setTextColor(page.context().getResources().getColor(com.common.R.color.color_333333));
            orderStatusTv.setTextSize(12);
        }

        @OnClick(R.id.more_main_header_view_order_status_ll)
        public void onViewClicked(View view) {
            // The analytics call comes before the blank-jump check, so a tap on an entry with no
            // jump is still counted when its tip matches one of the tracked names.
            OrderStadusGrayAdapter.buriedPoint(data.getStatuTip());
            if (!StringUtil.isBlank(data.getStatuJump())) {
                CommandRouter.convert(data.getStatuJump())
                        .request()
                        .setPage(page)
                        .router();
            }
        }
    }
}
