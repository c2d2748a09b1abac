/*
 * Binds a user header from a MoreNewBean: avatar, greeting, phone, an order-status grid and a
 * sideways list of today's products. It also passes the bean's show-message list to a
 * LendTipHolder for the limit area. The matching _ViewBinding class fills the @BindView fields and
 * wires the @OnClick method. initView builds the layout manager and both adapters, and setData
 * fills the views and attaches those adapters. onViewClicked routes the two tappable areas with
 * jump commands read from the bound data, so setData needs to have run before a tap.
 */
package com.module.user.more.header;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.user.MoreContentBean;
import com.common.repository.http.entity.user.MoreNewBean;
import com.common.repository.http.entity.user.ProductListBean;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.user.more.helper.LendTipHolder;
import com.module.user.more.new_product.TodayNewProductAdapter;
import com.module.user.more.orderstatus.OrderStadusAdapter;
import com.ui.title.ToolBarTitleView;

import java.util.List;

public class MoreHeaderViewArraignedHolder extends EasyViewHolder<View, MoreNewBean> {


    @BindView(R.id.more_main_header_view_arraigned_title)
    ToolBarTitleView arraignedTitle;
    @BindView(R.id.more_main_header_view_arraigned_headerIcon_iv)
    ImageView headerIconIv;
    @BindView(R.id.more_main_header_view_arraigned_hello_tv)
    TextView arraignedHelloTv;
    @BindView(R.id.more_main_header_view_arraigned_phone_tv)
    TextView arraignedPhoneTv;
    @BindView(R.id.more_main_header_view_orderStadus_gv)
    GridView orderStadusGv;
    @BindView(R.id.more_main_header_view_arraigned_root)
    LinearLayout moreMainHeaderViewArraignedRoot;
    @BindView(R.id.more_main_header_view_lower_limit_ll)
    LinearLayout limitLlRoot;

    /**
     * The adapters and layout manager are created once in initView, then reattached to their views
     * on every setData call.
     */
    private OrderStadusAdapter orderStadusAdapter;
    private LinearLayoutManager layoutManager;
    private TodayNewProductAdapter todayNewProducAdapter;
    @BindView(R.id.more_main_header_view_my_order_status_jump_ll)
    LinearLayout statusJumpLl;
    @BindView(R.id.more_main_header_view_todayNewProduct_tv)
    TextView todayNewProduct;
    @BindView(R.id.more_main_header_view_moreProduct_tv)
    TextView moreProduct;
    @BindView(R.id.more_main_header_view_ll)
    LinearLayout headerViewLl;
    @BindView(R.id.more_main_header_view_my_order_status_ll)
    LinearLayout statusLl;
    @BindView(R.id.more_main_header_view_todayNewProduct_rv)
    RecyclerView todayNewProductRv;
    @BindView(R.id.more_main_header_view_my_order_status_name_tv)
    TextView orderStatusName;
    //header红点标示

    private static final int SHOW_MESSAGE_ZERO = 0;//0：不显示小红点
    private static final int SHOW_MESSAGE_ONE = 1;//1：出现小红点

    private final LendTipHolder lendHolder;

    /**
     * The layout is inflated with no parent. limitLlRoot goes to LendTipHolder straight after the
     * superclass constructor returns, so it must already be bound by then.
     */
    public MoreHeaderViewArraignedHolder(Page page) {
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_arraigned, null));
        lendHolder = new LendTipHolder(page, limitLlRoot);
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout manager is horizontal, so the product RecyclerView scrolls sideways rather
        // than down.
        layoutManager = new LinearLayoutManager(page.context());
        todayNewProductRv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        todayNewProducAdapter = new TodayNewProductAdapter(page);
        orderStadusAdapter = new OrderStadusAdapter(page);
    }

    /**
     * Both areas share one handler that switches on the view id. Each area routes only when its
     * jump command in the header info is non-blank; otherwise the tap does nothing.
     */
    @OnClick({R.id.more_main_header_view_my_order_status_jump_ll, R.id.more_main_header_view_todayNewProduct_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_main_header_view_my_order_status_jump_ll:
                if (!StringUtil.isBlank(data.getHeader_info().getMyOrderStatusJump())) {
                    CommandRouter.convert(data.getHeader_info().getMyOrderStatusJump()).request().setPage(page).router();
                }
                break;
            case R.id.more_main_header_view_todayNewProduct_ll:
                if (!StringUtil.isBlank(data.getHeader_info().getMyCheckMoreJump())) {
                    CommandRouter.convert(data.getHeader_info().getMyCheckMoreJump()).request().setPage(page).router();
                }
                break;
        }
    }

    /**
     * Missing header info leaves every header view as it was, and only the lend tip area below is
     * updated.
     */
    @Override
    public void setData(MoreNewBean moreNewBean) {
        super.setData(moreNewBean);
        MoreNewBean.HeaderInfo header_info = moreNewBean.getHeader_info();
        List<MoreContentBean.ItemBean> user_info_show_message = moreNewBean.getUser_info_show_message();
        if (header_info != null) {
            // The order status section shows only when the list has at least one entry; a null or
            // empty list hides it.
            if (header_info.getOrderStadus() != null && header_info.getOrderStadus().size() > 0) {
                statusLl.setVisibility(View.VISIBLE);
            } else {
                statusLl.setVisibility(View.GONE);
            }
            orderStatusName.setText(header_info.getOrderName());
            GlideImageLoader.loadImageView(page, header_info.getUserIconUrl(), headerIconIv);
            arraignedHelloTv.setText(header_info.getUserHello());
            arraignedPhoneTv.setText(header_info.getUserphone());
            // One product list decides both whether the product section is visible and what the
            // adapter holds.
            List<ProductListBean> productList = header_info.getProductList();
            //是否显示该布局
            if (productList != null && productList.size() > 0) {
                headerViewLl.setVisibility(View.VISIBLE);
            } else {
                headerViewLl.setVisibility(View.GONE);
            }
            todayNewProduct.setText(header_info.getTodayNewProduct());
            moreProduct.setText(header_info.getMoreProduct());
            // The order status list is handed to refresh as it is, with no null check here.
            orderStadusAdapter.refresh(header_info.getOrderStadus());
            // addData is called only with a non-null list. The adapter is still attached below,
            // even when the list is null.
            if (productList != null) {
                todayNewProducAdapter.addData(productList);
            }
            todayNewProductRv.setAdapter(todayNewProducAdapter);
            orderStadusGv.setAdapter(orderStadusAdapter);
        }
        // This runs whether or not header info exists, using the bean's show-message list.
        lendHolder.setData(user_info_show_message);
    }

    /**
     * 判断消息铃铛的小红点是否显示
     */
    private void judgeShowRed(MoreNewBean.HeaderInfo header_info) {
        switch (header_info.getShowRedMessage()) {
            case SHOW_MESSAGE_ZERO:
                arraignedTitle.setRightButtonImg(R.drawable.personal_nav_icon1_skin);
                break;
            case SHOW_MESSAGE_ONE:
                arraignedTitle.setRightButtonImg(R.drawable.personal_nav_icon1_yello_skin);
                break;
        }
    }
}
