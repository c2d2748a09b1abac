/*
 * Shows the user header block for the arraigned state: setData fills avatar, greeting and phone
 * from the bean's header info and feeds order-status entries to a grid adapter, and a click on the
 * order-status row records a tracking event and routes to the jump command held in the data.
 * initView must run before setData, because setData uses the adapter created there and would throw
 * NullPointerException without it.
 */
package com.evneren.mall.mine.headerauthentication;

import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.router.CommandRouter;
import com.galvovo.mcc.repository.http.entity.user.MoreNewBean;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.mine.orderstatus.OrderStadusAdapter;

public class MoreHeaderViewArraignedHolder extends MyHeaderAuthViewHolder {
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


    public MoreHeaderViewArraignedHolder(Page page) {
        // Inflating with a null parent means the root's XML layout parameters are not applied
        // until the view is added to a container.
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_arraigned, null));

    }

    @Override
    protected void initView() {
        super.initView();
        orderStadusAdapter = new OrderStadusAdapter(page);

    }

    @Override
    public void setData(MoreNewBean bean) {
        // The login status passed to the adapter below comes from the superclass field data, not
        // from this bean argument.
        super.setData(bean);
        MoreNewBean.HeaderInfo headerInfo = bean.getHeader_info();
        bean.getUser_info_show_message();

        // With no header info, nothing is updated and the views keep whatever the previous call
        // showed.
        if (headerInfo != null) {
            //用户的信息展示
            //头像
            GlideImageLoader.loadImageView(page, headerInfo.getUserIconUrl(), headerIconIv);
            //问候语
            arraignedHelloTv.setText(headerInfo.getUserHello());
            //电话
            arraignedPhoneTv.setText(headerInfo.getUserphone());

            //订单状态
            orderStadusAdapter.refresh(headerInfo.getOrderStadus());
            orderStadusAdapter.setLoginStatus(data.getLoginStatus());
            orderStadusGv.setAdapter(orderStadusAdapter);
        }
    }


    @OnClick(R.id.more_main_header_view_order_status_jump_ll)
    public void onViewClicked() {
        BuriedPointCount.sendEvent(R.array.bpc_My_my_order);
        // The tracking event is sent on every click, but routing happens only when the header info
        // exists and its jump string is not blank.
        if (data.getHeader_info() != null && !StringUtil.isBlank(data.getHeader_info().getMyOrderStatusJump())) {
            CommandRouter.convert(data.getHeader_info().getMyOrderStatusJump())
                    .request()
                    .setPage(page)
                    .router();
        }
    }
}
