/*
 * Fills order-status entries with an icon and a tip text in the color_666666 resource at size 14,
 * which is larger than the other two order-status adapters. A tap sends an analytics event, then
 * routes the entry's jump command when it is not blank. buriedPoint is static and also serves as
 * the click tracker for OrderStadusAdapter and OrderStadusWhiteAdapter, so changing its cases
 * changes tracking for all three.
 */
package com.module.user.more.orderstatus;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.BuriedPointCount;
import com.common.repository.http.entity.user.OrderStadusBean;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

public class OrderStadusGrayAdapter extends EasyAdapter<OrderStadusBean> {

    public OrderStadusGrayAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<OrderStadusBean> createViewHolder(ViewGroup parent, int viewType) {
        // Each row uses the layout shared with the other order-status adapters.
        return new StatusHolder(parent);
    }

    /**
     * Its fields are assigned by OrderStadusGrayAdapter$StatusHolder_ViewBinding, which also calls
     * onViewClicked on taps.
     */
    class StatusHolder extends EasyViewHolder.AdapterViewHolder<OrderStadusBean> {
        @BindView(R.id.more_main_header_view_order_status_iv)
        ImageView orderStatusIv;
        @BindView(R.id.more_main_header_view_order_status_tv)
        TextView orderStatusTv;
        @BindView(R.id.more_main_header_view_order_status_ll)
        LinearLayout orderStatusLl;

        public StatusHolder(ViewGroup parent) {
            super(OrderStadusGrayAdapter.this, parent, R.layout.more_main_header_view_order_status);
        }

        @Override
        protected void initView() {
            super.initView();
        }

        @Override
        public void setData(OrderStadusBean orderStadusBean) {
            // Color and size are set on every bind, so the style holds even for recycled rows.
            super.setData(orderStadusBean);
            GlideImageLoader.loadImageView(page, orderStadusBean.getStatuIconUrl(), orderStatusIv);
            orderStatusTv.setText(orderStadusBean.getStatuTip());
            orderStatusTv.setTextColor(page.context().getResources().getColor(com.common.R.color.color_666666));
            orderStatusTv.setTextSize(14);
        }

        @OnClick(R.id.more_main_header_view_order_status_ll)
        public void onViewClicked(View view) {
            // Tracking happens before the jump check, so a tap is counted even when no route
            // follows.
            buriedPoint(data.getStatuTip());
            if (!StringUtil.isBlank(data.getStatuJump())) {
                CommandRouter.convert(data.getStatuJump())
                        .request()
                        .setPage(page)
                        .router();
            }
        }
    }

    /**
     * 按订单状态名称发送点击埋点
     */
    public static void buriedPoint(String statuTip) {
        // A null or empty tip sends nothing; the check also keeps a null tip away from the string
        // switch, which would throw on null.
        if (!TextUtils.isEmpty(statuTip)) {
            // Matching uses exact string equality, so a tip with extra spaces or a different label
            // falls through and sends no event. Each of the four matched tips maps to its own
            // event array, always with null, null and an empty string as the remaining arguments.
            switch (statuTip) {
                case "全部订单":
                    BuriedPointCount.sendEvent(R.array.bpc_My_GoodPAll, null, null, "");
                    break;
                case "待发货":
                    BuriedPointCount.sendEvent(R.array.bpc_My_GoodPIng, null, null, "");
                    break;
                case "已完成":
                    BuriedPointCount.sendEvent(R.array.bpc_My_GoodPEnd, null, null, "");
                    break;
                case "已取消":
                    BuriedPointCount.sendEvent(R.array.bpc_My_GoodPCancel, null, null, "");
                    break;
            }
        }
    }
}
