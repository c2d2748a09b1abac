/*
 * Shows the upper part of a product detail page (banner, price, collection state, title, member
 * info, address and service tags) and forwards user actions and scrolling to a host through
 * onProductHeaderListener. initView builds the view holders and the address dialog, and
 * initListener and setData then use them, so both depend on initView having run first. setData
 * copies one ProductDetailResponseBean into the views. Clicks either call the listener or open the
 * dialog and panels owned by the holders. lastChooseAddress is shared between the
 * address-selection callback and setData to decide when a chosen address is sent to the host.
 */
package com.module.store.product.detail.productheader;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.BaseFragment;
import com.common.repository.share_preference.SPApi;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.store.address.selector.OnAddressSelectedListener;
import com.module.store.api.respbean.address.AddressListBean;
import com.module.store.api.respbean.address.ChooseAddressInfoBean;
import com.module.store.api.respbean.productdetail.ProductDetailResponseBean;
import com.module.store.product.detail.productheader.address.AddressChooseViewHolder;
import com.module.store.product.detail.productheader.banner.BannerViewHolder;
import com.module.store.product.detail.productheader.member.MemberViewHolder;
import com.module.store.product.detail.productheader.service.ServiceTitleViewHolder;
import com.module.store.product.view.MyScrollView;
import com.module.store.utils.Lists;
import com.module.store.utils.html.HtmlFont;
import com.module.user.UserCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.ui.FlowLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ProductHeaderFragment extends BaseFragment {

    @BindView(R.id.product_header_fragment_banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.product_header_fragment_member_logo)
    ImageView memberLogo;
    @BindView(R.id.product_header_fragment_money_symbol_text)
    TextView moneySymbolText;
    @BindView(R.id.product_header_fragment_money_text)
    TextView moneyText;
    @BindView(R.id.product_header_fragment_money_decimals_text)
    TextView moneyDecimalsText;
    @BindView(R.id.product_header_fragment_oldProducts_price_text)
    TextView oldProductsPriceText;
    @BindView(R.id.product_header_fragment_collection_img)
    ImageView collectionImg;
    @BindView(R.id.product_header_fragment_collection_text)
    TextView collectionText;
    @BindView(R.id.product_header_fragment_title_text)
    TextView titleText;
    @BindView(R.id.product_header_fragment_member_layout)
    LinearLayout memberLayout;
    @BindView(R.id.product_header_fragment_sku_text)
    TextView skuText;
    @BindView(R.id.product_header_fragment_sku_selected_layout)
    RelativeLayout selectedLayout;
    @BindView(R.id.product_header_fragment_address_text)
    TextView addressText;
    @BindView(R.id.product_header_fragment_address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.product_header_fragment_service_flowlay)
    FlowLayout serviceFlowlay;
    @BindView(R.id.product_header_fragment_service_layout)
    RelativeLayout serviceLayout;
    @BindView(R.id.product_header_fragment_scrollView)
    MyScrollView scrollView;
    @BindView(R.id.product_header_fragment_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.product_header_loadmore_tip_layout)
    LinearLayout loadMoreTipLayout;

    private BannerViewHolder bannerViewHolder;
    private MemberViewHolder memberViewHolder;
    private ServiceTitleViewHolder serviceTitleViewHolder;
    private ProductDetailResponseBean productDetailResponseBean;
    private AddressChooseViewHolder addressChooseDialog;
    /**
     * Host callback, which may stay null; every call through it is guarded by a null check.
     */
    private onProductHeaderListener onProductHeaderListener;
    /**
     * Area text last sent to the host. Because it starts empty, a selection whose combined text is
     * also empty is never forwarded.
     */
    private String lastChooseAddress = "";

    @Override
    protected int getContentViewId() {
        return R.layout.product_header_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bannerViewHolder = new BannerViewHolder(this, bannerLayout);
        memberViewHolder = new MemberViewHolder(this, memberLayout);
        serviceTitleViewHolder = new ServiceTitleViewHolder(this, serviceFlowlay);

        // Adds strike-through by OR-ing it into the existing paint flags, so flags already set on
        // the old-price paint are kept.
        oldProductsPriceText.getPaint().setAntiAlias(true);
        oldProductsPriceText.getPaint().setFlags(oldProductsPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        addressChooseDialog = new AddressChooseViewHolder(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initListener() {
        // Pulling up does not load anything here. It ends the load-more state at once and asks the
        // host to show the full product detail.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();

                if (onProductHeaderListener != null) {
                    onProductHeaderListener.showProductDetail();
                }
            }
        });

        // Passes every scroll offset on to the host.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (onProductHeaderListener != null) {
                    onProductHeaderListener.onScroll(scrollY);
                }
            }
        });

        // Runs when the dialog reports a picked region. The dialog is closed before the address is
        // built and forwarded.
        addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressListBean province, AddressListBean city, AddressListBean county, AddressListBean street) {
                addressChooseDialog.dismiss();

                // Joins the present levels with spaces, leaving out null ones. For example, "A",
                // "B", null, "D" gives "A B D", while a null street leaves a trailing space, as in
                // "A B ".
                String cityAddress = (province == null ? "" : province.getAreaName() + " ") +
                        (city == null ? "" : city.getAreaName() + " ") +
                        (county == null ? "" : county.getAreaName() + " ") + (street == null ? "" : street.getAreaName());
                ChooseAddressInfoBean data = new ChooseAddressInfoBean();
                data.setArea(cityAddress);
                // A missing level is sent as id "0" instead of being omitted.
                data.setProvince_id(province == null ? "0" : province.getAreaId());
                data.setCity_id(city == null ? "0" : city.getAreaId());
                data.setCounty_id(county == null ? "0" : county.getAreaId());
                data.setTown_id(street == null ? "0" : street.getAreaId());
                data.setArea(cityAddress);

                // Forwards only when the text differs from the last forwarded one, so picking the
                // same region twice calls chooseAddress once. Logged-out users also get the choice
                // saved in SPApi preferences.
                if (!lastChooseAddress.equals(cityAddress)) {
                    lastChooseAddress = cityAddress;
                    if (!UserCenter.instance().getLoginStatus()) {
                        SPApi.store().setNotLoginUserChooseAddress(lastChooseAddress);
                    }

                    if (onProductHeaderListener != null) {
                        onProductHeaderListener.chooseAddress(data.toJson());
                    }
                }
            }
        });
        // Picking one of the user's saved addresses passes its id straight to the host, without
        // the duplicate check used for region picks.
        addressChooseDialog.setOnChooseUserAddressItemListener(new AddressChooseViewHolder.onChooseUserAddressItemListener() {
            @Override
            public void onClickListener(String addressId) {
                if (onProductHeaderListener != null) {
                    onProductHeaderListener.chooseUserAddress(addressId);
                }
            }
        });
    }

    /**
     * Fills every header view from the bean, which must be non-null. It can be called again with
     * new data, and each call overwrites the previous state.
     */
    public void setData(ProductDetailResponseBean productDetailResponseBean) {
        this.productDetailResponseBean = productDetailResponseBean;

        bannerViewHolder.setDatas(productDetailResponseBean.getImage_url_bananer(), productDetailResponseBean.getSuspendIcon());

        memberLogo.setVisibility(productDetailResponseBean.getEnterDetailType() == ProductDetailResponseBean.SHOW_WAY_MEMBER ? View.VISIBLE : View.GONE);

        try {
            // A numeric price is split into integer and decimal views. If parsing fails
            // (non-numeric text or null), the raw string is shown as HTML instead. The currency
            // symbol is then INVISIBLE, so it keeps its layout space.
            double price = Double.parseDouble(productDetailResponseBean.getProducts_price());
            moneySymbolText.setVisibility(View.VISIBLE);
            setMoneyView(price);
        } catch (Exception e) {
            moneySymbolText.setVisibility(View.INVISIBLE);
            moneyDecimalsText.setText("");
            setTextView(moneyText, productDetailResponseBean.getProducts_price());
        }

        // The old price is still set when blank, but it is hidden.
        oldProductsPriceText.setVisibility(StringUtil.isBlank(productDetailResponseBean.getOldProducts_price()) ? View.INVISIBLE : View.VISIBLE);
        setTextView(oldProductsPriceText, productDetailResponseBean.getOldProducts_price());

        // The collection icon and label switch between the selected and normal states.
        if (productDetailResponseBean.isIs_collect()) {
            collectionImg.setImageResource(R.drawable.product_detail_collection_sel);
            collectionText.setText("已收藏");
        } else {
            collectionImg.setImageResource(R.drawable.product_detail_collection_nor);
            collectionText.setText("收藏");
        }

        setTextView(titleText, productDetailResponseBean.getProducts_name());

        memberViewHolder.setData(productDetailResponseBean);

        setTextView(addressText, productDetailResponseBean.getAddressText());

        serviceTitleViewHolder.setData(productDetailResponseBean);

        addressChooseDialog.setData(productDetailResponseBean.getAddressList());

        // Pull-up is enabled, and its hint shown, only when there is detail content for
        // showProductDetail to open.
        if (Lists.notEmpty(productDetailResponseBean.getProductDetialInfo())) {
            refreshLayout.setEnableLoadMore(true);
            loadMoreTipLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setEnableLoadMore(false);
            loadMoreTipLayout.setVisibility(View.GONE);
        }

        serviceLayout.setVisibility(Lists.notEmpty(productDetailResponseBean.getServiceInfo()) ? View.VISIBLE : View.GONE);

        // If the server's address text no longer matches the last forwarded choice, the memory is
        // cleared. The next selection is then forwarded even if it repeats an earlier one.
        if (!lastChooseAddress.equals(productDetailResponseBean.getAddressText())) {
            lastChooseAddress = "";
        }
    }

    /**
     * Content passes through HtmlFont, so markup in the text is rendered rather than shown
     * literally.
     */
    public void setTextView(TextView text, String content) {
        text.setText(HtmlFont.getHtml(context(), content));
    }

    public void setMoneyView(double money) {
        // Locale.US fixes the decimal separator to '.', which the split below relies on. The
        // pattern has no grouping, so 1234.5 formats as "1234.50" and shows as "1234" plus ".50".
        // A whole number like 7 still yields "7" and ".00".
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String[] moneys = df.format(money).split("\\.");

        moneyText.setText(moneys[0]);
        moneyDecimalsText.setText("." + moneys[1]);
    }

    /**
     * Dispatches clicks on the four header rows by view id.
     */
    @OnClick({R.id.product_header_fragment_collection_layout, R.id.product_header_fragment_sku_selected_layout, R.id.product_header_fragment_address_layout, R.id.product_header_fragment_service_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_header_fragment_collection_layout:
                // Collecting requires a login. A logged-out user is sent to login instead, and no
                // collection request is made.
                if (!UserCenter.instance().getLoginStatus()) {
                    UserCenter.instance().toLogin(this);
                } else if (onProductHeaderListener != null) {
                    onProductHeaderListener.operationCollection();
                }
                break;
            case R.id.product_header_fragment_sku_selected_layout:
                if (onProductHeaderListener != null) {
                    onProductHeaderListener.showSkuDialog();
                }
                break;
            case R.id.product_header_fragment_address_layout:
                // Opens the address chooser, which was filled by the last setData call.
                addressChooseDialog.show();
                break;
            case R.id.product_header_fragment_service_layout:
                // The service details are shown by the holder built around the service tag layout.
                serviceTitleViewHolder.showServiceInfo();
                break;
        }
    }

    /**
     * Exposes the SKU label so the host can write the current selection into it.
     */
    public TextView getSkuText() {
        return skuText;
    }

    public void setOnProductHeaderListener(ProductHeaderFragment.onProductHeaderListener onProductHeaderListener) {
        this.onProductHeaderListener = onProductHeaderListener;
    }

    /**
     * Posting defers the scroll to the view's message queue, so it runs after pending layout work
     * instead of during the current call.
     */
    public void gotoTop() {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollToSlow(0, 0, 0);
            }
        });
    }

    /**
     * Callbacks the host implements. collection, SKU and address handling and opening the detail
     * content all happen outside this fragment.
     */
    public interface onProductHeaderListener {
        void operationCollection();

        void showProductDetail();

        void showSkuDialog();

        /**
         * Receives the picked region as JSON from ChooseAddressInfoBean.toJson, carrying the
         * joined area text and the four level ids.
         */
        void chooseAddress(String data);

        void chooseUserAddress(String addressId);

        void onScroll(int scrollY);
    }
}
