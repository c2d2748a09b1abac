/*
 * Fills a header view from a MoreNewBean. setData loads the user icon with Glide, shows the
 * greeting and phone, and fills the order-status grid through an adapter created in initView.
 * Tapping the order-status row sends a buried-point event and, when the stored header info has a
 * non-blank jump, routes to it through CommandRouter.
 */
package com.galvovo.mcc.more;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.repository.http.entity.user.MoreNewBean;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class MoreHeaderViewArraignedHolder extends  EasyViewHolder<View, MoreNewBean> {

    @BindView(R.id.more_main_header_view_arraigned_root)
    LinearLayout moreMainHeaderViewArraignedRoot;
    @BindView(R.id.more_main_header_view_arraigned_headerIcon_iv)
    ImageView headerIconIv;
    @BindView(R.id.more_main_header_view_arraigned_hello_tv)
    TextView arraignedHelloTv;
    @BindView(R.id.more_main_header_view_arraigned_phone_tv)
    TextView arraignedPhoneTv;
    @BindView(R.id.more_main_header_view_order_status_jump_ll)
    LinearLayout orderStatusJumpLl;
    @BindView(R.id.more_main_header_view_orderStadus_gv)
    GridView orderStadusGv;

    private OrderStadusAdapter orderStadusAdapter;

    /**
     * The layout is inflated without a parent. setData relies on initView having created
     * orderStadusAdapter before the first bind.
     */
    public MoreHeaderViewArraignedHolder(Page page) {
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_arraigned, null));
    }

    @Override
    protected void initView() {
        super.initView();
        orderStadusAdapter = new OrderStadusAdapter(page);
    }

    @Override
    public void setData(MoreNewBean data) {
        super.setData(data);
        MoreNewBean.HeaderInfo headerInfo = data.getHeader_info();
        data.getUser_info_show_message();
        // Null header info leaves the views as an earlier bind left them.
        if (headerInfo != null){
            GlideImageLoader.loadImageView(page, headerInfo.getUserIconUrl(), headerIconIv);
            arraignedHelloTv.setText(headerInfo.getUserHello());
            arraignedPhoneTv.setText(headerInfo.getUserphone());
            // The adapter is refreshed and reattached on every bind, so the grid shows the latest
            // order statuses.
            orderStadusAdapter.refresh(headerInfo.getOrderStadus());
            orderStadusGv.setAdapter(orderStadusAdapter);
        }

    }


    /**
     * Uses the same bpc_My_my_order tracking event as the authenticated header's order row.
     */
    @OnClick(R.id.more_main_header_view_order_status_jump_ll)
    public void onViewClicked() {
        BuriedPointCount.sendEvent(R.array.bpc_My_my_order);
        // data must be non-null when tapped. The event is sent even when there
        // is no jump.
        if (data.getHeader_info() != null && !StringUtil.isBlank(data.getHeader_info().getMyOrderStatusJump())) {
            CommandRouter.convert(data.getHeader_info().getMyOrderStatusJump()).request().setPage(page).router();
        }
    }
}
