/*
 * Shows order-status entries in a list. Each row loads an icon and shows the status tip text. On
 * tap, a row sends a tracking event keyed by that tip text and routes to the row's jump command.
 * Click wiring comes from the binding class through the @BindView and @OnClick annotations.
 */
package com.evneren.mall.mine.orderstatus;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.repository.http.entity.user.OrderStadusBean;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class OrderStadusGrayAdapter extends EasyAdapter<OrderStadusBean> {

    public OrderStadusGrayAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<OrderStadusBean> createViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new StatusHolder(parent);
    }

    /**
     * 埋点
     */
    public static void buriedPoint(String name) {
        // Null or empty names are skipped before the switch, which would throw on null; names
        // other than the four listed send no event.
        if (!TextUtils.isEmpty(name)) {
            switch (name) {
                case "待发货":
                    BuriedPointCount.sendEvent(R.array.bpc_My_GoodPIng, null,null,"");
                    break;
                case "全部订单":
                    BuriedPointCount.sendEvent(R.array.bpc_My_GoodPAll, null,null,"");
                    break;
                case "已完成":
                    BuriedPointCount.sendEvent(R.array.bpc_My_GoodPEnd, null,null,"");
                    break;
                case "已取消":
                    BuriedPointCount.sendEvent(R.array.bpc_My_GoodPCancel, null,null,"");
                    break;
            }
        }
    }


    class StatusHolder extends AdapterViewHolder<OrderStadusBean> {

        @BindView(R.id.more_main_header_view_order_status_iv)
        ImageView orderStatusIv;
        @BindView(R.id.more_main_header_view_order_status_tv)
        TextView orderStatusTv;
        @BindView(R.id.more_main_header_view_order_status_ll)
        LinearLayout orderStatusLl;

        public StatusHolder(ViewGroup parent) {
            super(parent, R.layout.more_main_header_view_order_status);
        }

        @Override
        protected void initView() {
            super.initView();
        }

        @OnClick(R.id.more_main_header_view_order_status_ll)
        public void onViewClicked(View view) {
            // The event is sent on every tap, even when no jump is set.
            buriedPoint(data.getStatuTip());

            // A blank jump string leaves the tap with no navigation.
            if (!StringUtil.isBlank(data.getStatuJump())) {
                CommandRouter.convert(data.getStatuJump())
                             .request()
                             .setPage(page)
                             .router();
            }
        }

        @Override
        public void setData(OrderStadusBean data) {
            super.setData(data);

            GlideImageLoader.loadImageView(page,data.getStatuIconUrl(),orderStatusIv);
            orderStatusTv.setText(data.getStatuTip());
            // Color and size are set on every bind; setTextSize(float) takes scaled pixels, so 14
            // means 14sp.
            orderStatusTv.setTextColor(page.context().getResources().getColor(R.color.color_666666));
            orderStatusTv.setTextSize(14);
        }
    }

}
