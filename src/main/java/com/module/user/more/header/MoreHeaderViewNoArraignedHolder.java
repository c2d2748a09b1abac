/*
 * Fills the "more" screen header from a MoreNewBean, using views bound through ButterKnife
 * annotations on the inflated layout. initView creates the horizontal layout manager and both
 * adapters before any data arrives. Each setData call then sets visibility, text and badges from
 * header_info and the group map, and pushes the product list and order statuses into those
 * adapters before attaching them. The click handler later reads the bean that setData stored in
 * data, and routes either to jump strings from header_info or to fixed paths built as command
 * entities. The lending tip area under limitLlRoot is handed to a LendTipHolder.
 */
package com.module.user.more.header;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.user.MoreContentBean;
import com.common.repository.http.entity.user.MoreNewBean;
import com.common.repository.http.entity.user.ProductListBean;
import com.common.router.CommandEntity;
import com.common.router.CommandRouter;
import com.common.router.entity.cc.CertificatCenterCommandEntity;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.user.more.helper.LendTipHolder;
import com.module.user.more.new_product.TodayNewProductAdapter;
import com.module.user.more.orderstatus.OrderStadusAdapter;
import com.ui.title.ToolBarTitleView;

import java.util.List;
import java.util.Map;

public class MoreHeaderViewNoArraignedHolder extends EasyViewHolder<View, MoreNewBean> {

    @BindView(R.id.more_main_header_view_ll)
    LinearLayout headerViewLl;
    @BindView(R.id.more_main_header_view_no_arraigned_tittle)
    ToolBarTitleView toolBarTittle;
    @BindView(R.id.more_main_header_view_highestTitle_tv)
    TextView highestTittleTv;
    @BindView(R.id.more_main_new_header_view_amount_tv)
    TextView amountTv;
    @BindView(R.id.more_main_header_view_certificationButton_tv)
    TextView certificationButtonTv;
    @BindView(R.id.more_main_header_view_orderStadus_gv)
    GridView orderStadusGv;
    @BindView(R.id.more_main_new_header_view_loanRecord_tv)
    TextView loanRecordTv;
    @BindView(R.id.more_main_new_header_view_loanRecordPoint_tv)
    TextView loanRecordPointTv;
    @BindView(R.id.more_main_new_header_view_ccAuth_tv)
    TextView ccAuthTv;
    @BindView(R.id.more_main_header_view_lower_limit_ll)
    LinearLayout limitLlRoot;
    @BindView(R.id.more_main_header_view_todayNewProduct_rv)
    RecyclerView todayNewProductRv;
    @BindView(R.id.more_main_header_view_my_order_status_jump_ll)
    LinearLayout statusJumpLl;
    @BindView(R.id.more_main_header_view_todayNewProduct_tv)
    TextView todayNewProduct;
    @BindView(R.id.more_main_header_view_moreProduct_tv)
    TextView moreProduct;
    @BindView(R.id.more_main_header_view_my_order_status_ll)
    LinearLayout statusLl;
    @BindView(R.id.more_main_header_view_my_order_status_name_tv)
    TextView orderStatusName;
    private LinearLayoutManager layoutManager;
    private TodayNewProductAdapter todayNewProducAdapter;
    private OrderStadusAdapter orderStadusAdapter;
    //角标背景分界
    private static final int BILLREPAYQUANTITY_NINE = 9;
    private static final int BILLREPAYQUANTITY_NINE_NINE = 99;
    private static final int BILLREPAYQUANTITY_ZERO = 0;
    //展示消息
    private static final int SHOW_MESSAGE_ZERO = 0;
    private static final int SHOW_MESSAGE_ONE = 1;

    private final LendTipHolder lendHolder;
    private static final int SHOPPING_CENTER = 1;
    private static final int PRODUCT_NEW = 2;


    public MoreHeaderViewNoArraignedHolder(Page page) {
        super(page, LayoutInflater.from(page.activity()).inflate(R.layout.more_main_header_view_no_arraigned, null));
        // Built after the super constructor returns, so it is handed whatever limitLlRoot holds
        // once that constructor has run.
        lendHolder = new LendTipHolder(page, limitLlRoot);
    }

    @Override
    protected void initView() {
        super.initView();
        layoutManager = new LinearLayoutManager(page.context());
        // The manager is attached before its orientation is set, and the list still lays out
        // horizontally because the orientation is applied to the same instance.
        todayNewProductRv.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both adapters are only created here; setData fills them and attaches them to their views
        // on every call.
        todayNewProducAdapter = new TodayNewProductAdapter(page);
        orderStadusAdapter = new OrderStadusAdapter(page);
    }

    @Override
    public void setData(MoreNewBean moreNewBean) {
        super.setData(moreNewBean);
        MoreNewBean.HeaderInfo header_info = moreNewBean.getHeader_info();
        List<MoreContentBean.ItemBean> user_info_show_message = moreNewBean.getUser_info_show_message();
        // When header_info is null, every header view keeps its previous state and only the
        // lending tips below are refreshed.
        if (header_info != null) {
            List<ProductListBean> productList = header_info.getProductList();
            // The header block appears only with more than two products, so a list of 3 shows it
            // while a list of 2, an empty list or null hides it.
            if (productList != null && productList.size() > 2) {
                headerViewLl.setVisibility(View.VISIBLE);
            } else {
                headerViewLl.setVisibility(View.GONE);
            }
            // The order status row needs a non-empty status list and a page value other than 1, so
            // page 1 hides it even when statuses exist.
            if (header_info.getOrderStadus() != null && header_info.getOrderStadus().size() > 0 && header_info.getPage() != 1) {                    // 我的订单状态展示
                statusLl.setVisibility(View.VISIBLE);
            } else {
                statusLl.setVisibility(View.GONE);
            }
            orderStatusName.setText(header_info.getOrderName());
            todayNewProduct.setText(header_info.getTodayNewProduct());
            moreProduct.setText(header_info.getMoreProduct());

            Map<String, MoreNewBean.MoreItemBean> moreItemBeanMap = moreNewBean.getGroup();
            if (moreItemBeanMap != null) {
                // Both tabs write their count to loanRecordPointTv, so the badge finally shows the
                // "loan_records" count, because that call runs second.
                showTitleTabs(moreItemBeanMap.get("auth_cc"), ccAuthTv, loanRecordPointTv);
                showTitleTabs(moreItemBeanMap.get("loan_records"), loanRecordTv, loanRecordPointTv);
            }
            // The usable amount is parsed as HTML, so markup inside the string styles the amount
            // text.
            amountTv.setText(Html.fromHtml(header_info.getUsable_amount()));
            setTextView(highestTittleTv, header_info.getMax_amounttips());
            setTextView(certificationButtonTv, header_info.getCertificationBtTittle());
            judgeCertificationButtonBg(header_info);
            // The status list is refreshed before the adapter is attached, so the GridView draws
            // the current list as soon as the adapter is set.
            orderStadusAdapter.refresh(header_info.getOrderStadus());
            // Products are passed on only when the list is non-null, but the adapter is reattached
            // either way.
            if (productList != null) {
                todayNewProducAdapter.addData(productList);
            }
            todayNewProductRv.setAdapter(todayNewProducAdapter);
            orderStadusGv.setAdapter(orderStadusAdapter);
        }
        // Runs even when header_info is null, so the lending tips always follow the latest bean.
        lendHolder.setData(user_info_show_message);
    }

    /**
     * Sets the tab title and then the count badge for one group entry.
     */
    private void showTitleTabs(MoreNewBean.MoreItemBean itemBean, TextView tvName, TextView pointNum) {
        tvName.setText(itemBean.getTitle());
        judgeBillRepayBackground(itemBean, pointNum);
    }

    private void judgeShowRed(MoreNewBean.HeaderInfo header_info) {
        switch (header_info.getShowRedMessage()) {
            case SHOW_MESSAGE_ZERO:
                toolBarTittle.setRightButtonImg(R.drawable.personal_nav_icon_skin);
                break;
            case SHOW_MESSAGE_ONE:
                toolBarTittle.setRightButtonImg(R.drawable.personal_nav_icon_red_skin);
                break;
            default:
                break;
        }
    }

    /**
     * Worked cases: a count of 5 gets white_bg and the text "5", 42 gets white_bg1 and "42", 150
     * gets bg1 and "99+", and 0 hides the view.
     */
    private void judgeBillRepayBackground(MoreNewBean.MoreItemBean itemBean, TextView pointNum) {
        if (itemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_ZERO) {
            pointNum.setVisibility(View.VISIBLE);
            if (itemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE && itemBean.getBillRepayQuantity() <= BILLREPAYQUANTITY_NINE_NINE) {
                pointNum.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_white_bg1);
            } else if (itemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE_NINE) {
                pointNum.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_bg1);
            } else {
                pointNum.setBackgroundResource(R.drawable.personal_list_bill_repay_quantity_white_bg);
            }
        } else {
            //不显示
            pointNum.setVisibility(View.GONE);
        }
        //显示的内容
        if (itemBean.getBillRepayQuantity() > BILLREPAYQUANTITY_NINE_NINE) {
            pointNum.setText("99+");
        } else {
            pointNum.setText(itemBean.getBillRepayQuantity() + "");
        }
    }

    private void judgeCertificationButtonBg(MoreNewBean.HeaderInfo header_info) {
        // Values 0 and 1 set the button background, and any other value keeps the current
        // background.
        switch (header_info.getIsHasVer()) {
            case 0:
                certificationButtonTv.setBackgroundResource(R.drawable.more_main_header_view_text_bg);
                break;
            case 1:
                certificationButtonTv.setBackgroundResource(R.drawable.more_main_header_view_text_bg);
                break;
            default:
                break;
        }
    }

    public void setTextView(TextView textView, String content) {
        // Content that StringUtil.isBlank reports as blank is shown as an empty string, so no
        // stale text remains.
        textView.setText(StringUtil.isBlank(content) ? "" : content);
    }


    @OnClick({R.id.more_main_header_view_certificationButton_tv, R.id.more_main_header_view_orderCenter_rl, R.id.more_main_new_header_view_ccAuth_rl, R.id.more_main_header_view_my_order_status_jump_ll, R.id.more_main_header_view_todayNewProduct_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_main_header_view_certificationButton_tv:
                // A jump string is routed only when it is non-blank, and CommandRouter.convert
                // turns it into a routable command for this page.
                if (!StringUtil.isBlank(data.getHeader_info().getVerJump())) {
                    CommandRouter.convert(data.getHeader_info().getVerJump()).request().setPage(page).router();
                }
                break;
            case R.id.more_main_header_view_orderCenter_rl:
                // The order center opens a fixed loan records path instead of a server-supplied
                // jump.
                CommandEntity bean = new CommandEntity();
                bean.setPath("/user/loan/records");
                bean.request().setPage(page).router();
                break;
            case R.id.more_main_new_header_view_ccAuth_rl:
                //信用认证中心
                CertificatCenterCommandEntity certificatCenterBean = new CertificatCenterCommandEntity();
                certificatCenterBean.setPath("/certifice/auth_center");
                // The credit certification center is opened with verify type 0 on a fixed path.
                certificatCenterBean.setVerify_type(0);
                certificatCenterBean.request().setPage(page).router();
                break;
            case R.id.more_main_header_view_my_order_status_jump_ll:
                // The order status and "check more" entries both follow the same rule and route
                // only non-blank jump strings from header_info.
                if (!StringUtil.isBlank(data.getHeader_info().getMyOrderStatusJump())) {
                    CommandRouter.convert(data.getHeader_info().getMyOrderStatusJump())
                            .request().setPage(page).router();
                }
                break;
            case R.id.more_main_header_view_todayNewProduct_ll:
                if (!StringUtil.isBlank(data.getHeader_info().getMyCheckMoreJump())) {
                    CommandRouter.convert(data.getHeader_info().getMyCheckMoreJump())
                            .request().setPage(page).router();
                }
                break;
            default:
                break;
        }

    }
}
