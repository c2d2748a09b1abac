/*
 * Shows one product's detail page: it fetches product data from the store API, fills a header
 * fragment, a detail fragment, the SKU picker and the bottom buy bar, and reloads whenever the SKU
 * choice, delivery address or relevant app events change. Each load goes through getData, which
 * builds a request from productId, skuid, chooseTagMap and the address fields; its success
 * callback hands the response to setView. The isUploadFragmentData flag decides whether a response
 * also resets SKU data, price and the detail fragment, or only refreshes the header and buy bar.
 * The header and detail fragments share one container and are swapped by setClick.
 */
package com.module.store.product.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.bi.BiEvent;
import com.base.bi.BiHelper;
import com.base.bi.BiPageInfo;
import com.base.page.BaseSwipeBackActivity;
import com.common.NoDataViewHolder;
import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.share_preference.SPApi;
import com.common.router.entity.store.collect.CollectionOperateCommandEntity;
import com.common.router.entity.store.shopping.ShoppingCartOperateCommandEntity;
import com.common.router.entity.store.shopping.ShoppingCartOrderCommandEntity;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.api.requbean.productdetail.ProductDetailRequestBean;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.api.respbean.productdetail.ProductDetailResponseBean;
import com.module.store.api.respbean.productdetail.SkuGroupInfoBean;
import com.module.store.api.respbean.productdetail.SkuTagInfoBean;
import com.module.store.product.detail.more.MorePopWindowHolder;
import com.module.store.product.detail.productdetail.ProductDetailFragment;
import com.module.store.product.detail.productheader.ProductHeaderFragment;
import com.module.store.product.detail.skuinfo.SkuClassifyListAdapter;
import com.module.store.product.detail.skuinfo.SkuInfoViewHolder;
import com.module.store.product.detail.toolbar.ToolBarHolder;
import com.module.store.utils.NetUtils;
import com.module.store.utils.html.HtmlFont;
import com.module.store.view.common.CommonNoDataViewHolder;
import com.module.user.UserCenter;
import com.umeng.socialize.UMShareAPI;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.grantland.widget.AutofitTextView;

/**
 * 商品详情界面
 */
public class ProductDetailsActivity extends BaseSwipeBackActivity implements SkuClassifyListAdapter.OnSkuTagClickListener {

    /**
     * Dialog modes passed to skuInfoViewHolder.show; the same value comes back in onComfirmClick
     * to pick what the confirm button does.
     */
    public static final int SHOW_SKU_DIALOG_CHOOSE = 1;//弹出选规格框
    public static final int SHOW_SKU_DIALOG_ADD_CART = 2;//弹出加入购物车框
    public static final int SHOW_SKU_DIALOG_BUY = 3;//弹出立即购买框

    /**
     * Intent extra keys read in loadData; the product id is required, and the SKU id falls back to
     * "0" when absent.
     */
    public static final String KEY_PRODUCT_ID = "product_detail_id";//商品id
    public static final String KEY_PRODUCT_SKU_ID = "product_detail_sku_id";//商品skuid

    /**
     * Positions accepted by setClick to choose which fragment is visible.
     */
    private static final int FRAGMENT_INDEX_HEADER = 0;//头布局
    private static final int FRAGMENT_INDEX_DETAIL = 1;//详情界面

    /**
     * Badge on the cart icon; setView shows it only when the response's SKU count is above zero.
     */
    @BindView(R.id.product_detail_cart_mark)
    TextView markText;//购物车标记

    @BindView(R.id.product_detail_loading)
    ImageView loadingView;//loading

    @BindView(R.id.product_detail_shopping_img)
    ImageView cartImageView;//购物车图标

    @BindView(R.id.product_detail_tip_text)
    TextView tipText;//提示

    @BindView(R.id.product_detail_bottom_money_text)
    AutofitTextView bottomMoneyText;//底部价格

    @BindView(R.id.product_detail_buy_btn)
    TextView buyBtn;//立即购买

    @BindView(R.id.product_detail_shopping_btn)
    TextView shoppingBtn;//加入购物车

    @BindView(R.id.product_detail_ll_no_data)
    LinearLayout llNoData;

    /**
     * Root of the SKU picker panel, driven by skuInfoViewHolder.
     */
    @BindView(R.id.product_detail_suk_data_layout)
    View sukDataView;//规格数据

    @BindView(R.id.product_detail_title_layout)
    LinearLayout titleLayout;

    @BindView(R.id.product_detail_frame)
    FrameLayout frameLayout;

    private Long initTime;//初始化时间
    private Long goOutTime;//退出时间

    private ProductDetailResponseBean productDetailResponseBean;

    private String productId = "";//商品id
    private String skuid = "";//skuid
    /**
     * Starts true so the first response fills every section; setView clears it, and SKU tag clicks
     * and address changes set it again.
     */
    private boolean isUploadFragmentData = true;//是否刷新fragment
    /**
     * Address overrides for the next request only: changeAddress sets one of them and setView
     * blanks both after a render.
     */
    private String addressId = "";
    private String addressJson = "";

    private ToolBarHolder toolBarHolder;
    private CommonNoDataViewHolder noDataViewHolder;
    private SkuInfoViewHolder skuInfoViewHolder;
    private MorePopWindowHolder morePopWindowHolder;//更多按钮小弹窗

    /**
     * Chosen SKU tags as tag key to tag id, so each key holds at most one tag; sent as JSON with
     * each request when non-empty.
     */
    private Map<String, String> chooseTagMap;//选中的规格参数
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private ProductHeaderFragment headerFragment;
    private ProductDetailFragment detailFragment;
    /**
     * True while the detail fragment is on screen; onKeyDown reads it to send the back key to the
     * header first.
     */
    private boolean isShowDetailFragmentShow = false;//商品详情是否显示了
    /**
     * Last header scroll offset, reused by setClick to restore the toolbar colour after a fragment
     * swap.
     */
    private int lastScrollY = 0;


    @Override
    protected int getContentViewId() {
        return R.layout.product_details_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers the page for analytics under id "spu"; the title is the product id from the
        // intent, or "" when the extra is missing.
        BiHelper.addPage(this, new BiPageInfo() {
            @Override
            public String pageId() {
                return "spu";
            }

            @Override
            public String pageTitle() {
                return getIntent().getStringExtra(KEY_PRODUCT_ID) == null ? "" : getIntent().getStringExtra(KEY_PRODUCT_ID);
            }
        });
        // Registration lets onEventMainThread receive RefreshUIEvent; onDestroy removes it.
        EventBus.getDefault().register(this);

        toolBarHolder = new ToolBarHolder(titleLayout, this);
        noDataViewHolder = new CommonNoDataViewHolder(this, llNoData);
        morePopWindowHolder = new MorePopWindowHolder(toolBarHolder.getMoreImg(), this);
        // The activity is passed twice, once as context and once as the tag click listener whose
        // onItemClick reloads data.
        skuInfoViewHolder = new SkuInfoViewHolder(sukDataView, cartImageView, this, this);
        chooseTagMap = new HashMap<>();


        mFragmentManager = getSupportFragmentManager();
        headerFragment = new ProductHeaderFragment();
        detailFragment = new ProductDetailFragment();

        //展示头布局
        setClick(FRAGMENT_INDEX_HEADER);

        // Spinner stays visible until the first request ends, whether it succeeds or fails.
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 点击显示头部或者详情布局
     */
    private void setClick(int position) {
        // A new transaction is needed on each call because a committed FragmentTransaction cannot
        // be reused.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (position == FRAGMENT_INDEX_HEADER) {//头布局
            // The first header display adds the fragment without an animation; later switches back
            // animate it in from the top.
            if (!headerFragment.isAdded()) {
                mFragmentTransaction.add(R.id.product_detail_frame, headerFragment);
            } else {
                mFragmentTransaction.setCustomAnimations(R.anim.product_detail_fragment_top_in, R.anim.product_detail_fragmen_bottom_out);
            }
            // Header mode: non-white toolbar, header shown, detail hidden.
            toolBarHolder.setShowWhite(false);
            mFragmentTransaction.show(headerFragment);
            mFragmentTransaction.hide(detailFragment);
            isShowDetailFragmentShow = false;
        } else {//详情布局
            if (!detailFragment.isAdded()) {
                mFragmentTransaction.add(R.id.product_detail_frame, detailFragment);
            }
            // Animations are set before the hide and show calls so those two steps use the
            // bottom-in and top-out pair.
            mFragmentTransaction.setCustomAnimations(R.anim.product_detail_fragmen_bottom_in, R.anim.product_detail_fragment_top_out);
            toolBarHolder.setShowWhite(true);
            mFragmentTransaction.hide(headerFragment);
            mFragmentTransaction.show(detailFragment);
            isShowDetailFragmentShow = true;
        }
        // Restores the toolbar to match the last header scroll position after the mode change.
        toolBarHolder.changeIconAndBgColor(lastScrollY);
        mFragmentTransaction.commit();
    }

    @Override
    public void initListener() {
        //立即购买
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics event is sent on every tap, even when the user is then sent to log in.
                new BiEvent.Builder("spu")
                        .eventId("goods")
                        .setClickType("submit")
                        .setBottonType("button")
                        .setBottonTitle("立即购买")
                        .send(ProductDetailsActivity.this);
                //没有登录
                if (!UserCenter.instance().getLoginStatus()) {
                    UserCenter.instance().toLogin(ProductDetailsActivity.this);
                } else {
                    skuInfoViewHolder.show(SHOW_SKU_DIALOG_BUY);
                }
            }
        });

        //加入购物车
        shoppingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BiEvent.Builder("spu")
                        .eventId("goods")
                        .setClickType("submit")
                        .setBottonType("button")
                        .setBottonTitle("加入购物车")
                        .send(ProductDetailsActivity.this);
                //没有登录
                if (!UserCenter.instance().getLoginStatus()) {
                    UserCenter.instance().toLogin(ProductDetailsActivity.this);
                } else {
                    skuInfoViewHolder.show(SHOW_SKU_DIALOG_ADD_CART);
                }
            }
        });

        //更多
        toolBarHolder.getMoreImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BiEvent.Builder("spu")
                        .setClickType("click")
                        .setBottonType("botton")
                        .setBottonTitle("更多")
                        .send(ProductDetailsActivity.this);
                // The more button toggles its popup: a second tap closes it.
                if (morePopWindowHolder.popupWindow.isShowing()) {
                    morePopWindowHolder.dismiss();
                } else {
                    morePopWindowHolder.show();
                }
            }
        });

        //sku规格数据改变
        skuInfoViewHolder.setOnChangeClickListener(new SkuInfoViewHolder.OnChangeClickListener() {
            @Override
            public void onChangeNum() {
                // Both null checks are needed because setSukInfoText reads the response without
                // checking it.
                if (productDetailResponseBean != null && productDetailResponseBean.getShowSkuText() != null) {
                    //更新sku text 显示
                    setSukInfoText();
                }
            }
        });

        //sku 规格数据 确定按钮
        skuInfoViewHolder.setOnComfirmClickListener(new SkuInfoViewHolder.OnComfirmClickListener() {
            @Override
            public void onComfirmClick(int type) {
                switch (type) {
                    // Choose mode only closes the panel's flow here; the picked tags have already
                    // reloaded the page via onItemClick.
                    case SHOW_SKU_DIALOG_CHOOSE://选择规格
                        break;
                    case SHOW_SKU_DIALOG_ADD_CART://加入购物车
                        if (productDetailResponseBean != null) {
                            //添加到购物车
                            ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity = new ShoppingCartOperateCommandEntity();
                            shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
                            // getProductIds sends one entry with the current product, the
                            // response's SKU and the chosen quantity.
                            shoppingCartOperateCommandEntity.setProductList(getProductIds());
                            shoppingCartOperateCommandEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_ADD);
                            shoppingCartOperateCommandEntity.request()
                                    .setPage(ProductDetailsActivity.this)
                                    .router();
                        }

                        break;
                    case SHOW_SKU_DIALOG_BUY://立即购买
                        if (productDetailResponseBean != null) {
                            // Buying skips the cart and routes straight to order creation with the
                            // same single-product list.
                            ShoppingCartOrderCommandEntity shoppingCartOrderCommandEntity = new ShoppingCartOrderCommandEntity();
                            shoppingCartOrderCommandEntity.setPath("/shoppingcart/orders");
                            shoppingCartOrderCommandEntity.setProductList(getProductIds());
                            shoppingCartOrderCommandEntity.setSourceType(1);
                            shoppingCartOrderCommandEntity.request()
                                    .setPage(ProductDetailsActivity.this)
                                    .router();
                        }
                        break;
                }
            }
        });

        //没有数据点击重新刷新
        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                // Tapping the empty or error view retries the whole load.
                getData();
            }

            @Override
            public void onConfirmClick() {

            }
        });

        //头布局接口实现
        headerFragment.setOnProductHeaderListener(new ProductHeaderFragment.onProductHeaderListener() {
            @Override
            public void chooseAddress(String addressStr) {
                // A typed address arrives as a string and replaces any saved address id for the
                // next request.
                changeAddress(null, addressStr);
            }

            @Override
            public void chooseUserAddress(String id) {
                // A saved address arrives as its id; the string form is cleared.
                changeAddress(id, null);
            }

            @Override
            public void showSkuDialog() {
                skuInfoViewHolder.show(SHOW_SKU_DIALOG_CHOOSE);
            }

            @Override
            public void showProductDetail() {
                setClick(FRAGMENT_INDEX_DETAIL);
            }

            @Override
            public void onScroll(int scrollY) {
                // Header scrolling keeps the non-white toolbar and recolours it by offset, and
                // stores the offset for setClick.
                toolBarHolder.setShowWhite(false);
                toolBarHolder.changeIconAndBgColor(scrollY);
                lastScrollY = scrollY;
            }

            @Override
            public void operationCollection() {
                operateCollection();
            }
        });

        //商品详情回调
        detailFragment.setShowHeaderLisenter(new ProductDetailFragment.onHeaderLisenter() {
            @Override
            public void showHeaderView() {
                setClick(FRAGMENT_INDEX_HEADER);
            }

            @Override
            public void gotoTop() {
                // Scrolls the header back to its top before showing it, so the return lands at the
                // start of the page.
                headerFragment.gotoTop();
                setClick(FRAGMENT_INDEX_HEADER);
            }
        });

    }

    /**
     * 切换收货地址
     *
     * @param addressId   用户地址
     * @param addressJson 自定义地址
     */
    public void changeAddress(String addressId, String addressJson) {
        // One of the two arguments is normally null; getData treats null like blank and prefers
        // the id.
        this.addressId = addressId;
        this.addressJson = addressJson;
        // An address change can alter price and stock, so the next response must reset all
        // sections.
        isUploadFragmentData = true;
        getData();
    }

    /**
     * 设置sku text
     */
    public void setSukInfoText() {
        // Builds the SKU summary line, e.g. showSkuText "Red" with quantity 2 gives "Red 2件".
        headerFragment.getSkuText().setText(productDetailResponseBean.getShowSkuText() + " " + skuInfoViewHolder.getChooseNum() + "件");
    }

    /**
     * 获取商品id
     */
    public List<ProductSkuIdBean> getProductIds() {
        // Mixes activity state and response data: productId is the activity field, while skuid
        // comes from the latest response, so it needs a loaded productDetailResponseBean.
        List<ProductSkuIdBean> list = new ArrayList<>();
        ProductSkuIdBean bean = new ProductSkuIdBean();
        bean.setProductid(productId);
        bean.setSkuid(productDetailResponseBean.getSkuid());
        bean.setCalNum(skuInfoViewHolder.getChooseNum());
        list.add(bean);
        return list;
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Hides any earlier error view before retrying; the null check covers calls made before
        // the view is bound.
        if (llNoData != null) {
            llNoData.setVisibility(View.GONE);
        }
        MyApplication.loadingDefault(activity());
        ProductDetailRequestBean bean = new ProductDetailRequestBean();
        bean.setProducts_id(productId);
        bean.setSkuid(skuid);

        //设置选中的参数
        if (chooseTagMap != null && chooseTagMap.size() > 0) {
            // Tags are sent only when at least one is chosen, so the first request relies on skuid
            // alone.
            bean.setSkuinfo(ConvertUtil.toJsonString(chooseTagMap));
        }

        //地址
        if (!StringUtil.isBlank(addressId)) {
            bean.setAddressId(addressId);
        } else if (!StringUtil.isBlank(addressJson)) {
            bean.setAddressJson(addressJson);
        } else if (!UserCenter.instance().getLoginStatus()) {
            bean.setAddressJson(SPApi.store().getNotLoginUserChooseAddress());
        }

        HttpApi.store().getProductDetailInfo(this, bean, new HttpCallback<ProductDetailResponseBean>() {
            @Override
            public void onSuccess(int code, String message, ProductDetailResponseBean data) {
                MyApplication.hideLoading();
                // Any exception while rendering the response shows the network error view, the
                // same as a lost connection.
                try {
                    if (data != null) {
                        productDetailResponseBean = data;
                        setView();
                    } else {
                        // A successful call with no body shows the empty state with no retry
                        // action.
                        connectException(3);
                    }
                } catch (Exception e) {
                    connectException(2);
                    ToastUtil.show(context(), "网络请求失败，请检查网络设置");
                }
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(HttpError error) {
                MyApplication.hideLoading();
                // Failures are split by connectivity: no network shows the retry view, otherwise
                // the server-busy view.
                if (!NetUtils.checkNetWork(context())) {
                    connectException(2);
                    ToastUtil.show(context(), "网络请求失败，请检查网络设置");
                } else {
                    connectException(1);
                    ToastUtil.show(context(), "系统太忙了，请稍后重试");
                }
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    public void setView() {
        // Only the first load or a SKU or address change rewrites the SKU panel, price and detail
        // content; other reloads, such as on resume or after an event, refresh just the header,
        // badge and buttons.
        if (isUploadFragmentData) {
            isUploadFragmentData = false;
            //sku选择数据
            skuInfoViewHolder.setData(productDetailResponseBean);
            // productId and skuid are replaced by the server's values, so later requests ask for
            // the SKU the server settled on.
            productId = productDetailResponseBean.getProductid();
            skuid = productDetailResponseBean.getSkuid();
            setSukInfoText();
            // Rebuilds chooseTagMap from the response so it matches the server's checked tags, not
            // only the taps made so far.
            setChooseTagMap();

            //底部价格
            bottomMoneyText.setText(HtmlFont.getHtml(context(), productDetailResponseBean.getBottom_price()));

            //商品详情
            detailFragment.setData(productDetailResponseBean.getProductDetialInfo());
        }

        //头部
        headerFragment.setData(productDetailResponseBean);

        //购物车标记
        markText.setVisibility(productDetailResponseBean.getSkuCounts() > 0 ? View.VISIBLE : View.GONE);
        markText.setText(String.valueOf(productDetailResponseBean.getSkuCounts()));

        buyBtn.setVisibility(View.VISIBLE);
        // The cart button appears only when the product allows the cart and is not sold out; the
        // buy button is 110dp beside it and 150dp alone.
        if (productDetailResponseBean.isIs_shopCar() && productDetailResponseBean.getProductStatus() != ProductDetailResponseBean.PRODUCT_STATUS_SELLOUT) {
            shoppingBtn.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buyBtn.getLayoutParams();
            layoutParams.width = ConvertUtil.dip2px(context(), 110);
            buyBtn.setLayoutParams(layoutParams);
        } else {
            shoppingBtn.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) buyBtn.getLayoutParams();
            layoutParams.width = ConvertUtil.dip2px(context(), 150);
            buyBtn.setLayoutParams(layoutParams);
        }

        // Sold out: the buy button shows the server's text, turns grey, stops taking clicks, and
        // the sell-out tip is shown.
        if (productDetailResponseBean.getProductStatus() == ProductDetailResponseBean.PRODUCT_STATUS_SELLOUT) {
            buyBtn.setText(HtmlFont.getHtml(this, productDetailResponseBean.getSellOutBtnText()));
            buyBtn.setBackgroundColor(ContextCompat.getColor(activity(), com.common.R.color.color_cccccc));
            tipText.setText(HtmlFont.getHtml(this, productDetailResponseBean.getProductSellOutTip()));
            tipText.setVisibility(View.VISIBLE);
            buyBtn.setClickable(false);
        } else {
            tipText.setVisibility(View.GONE);
            buyBtn.setClickable(true);
            buyBtn.setText("立即购买");
            buyBtn.setBackgroundColor(ContextCompat.getColor(activity(), R.color.shopping_cart_buy_color));
        }

        // Address overrides are cleared after each render, so later reloads fall back to the
        // default address rule in getData.
        addressId = "";
        addressJson = "";

        //更多按钮小弹窗
        morePopWindowHolder.setData(productDetailResponseBean.getPopList());
    }

    /**
     * 获取选中的tag列表
     */
    public void setChooseTagMap() {
        // Cleared first so tags no longer checked in the new response do not stay in the map.
        chooseTagMap.clear();
        for (SkuGroupInfoBean skuGroupInfoBean : productDetailResponseBean.getSkuInfo().getSkuGroup()) {
            for (SkuTagInfoBean skuTagInfoBean : skuGroupInfoBean.getSkuTagList()) {
                // Only usable and checked tags count; if two share a key, the later one in the
                // list wins.
                if (skuTagInfoBean.isUsable() && skuTagInfoBean.isIschecked()) {
                    chooseTagMap.put(skuTagInfoBean.getSkuTagKey(), skuTagInfoBean.getSkuTagid());
                }
            }
        }
    }


    /**
     * 加载异常
     */
    private void connectException(int type) {
        // Codes are local to this class: 1 server busy, 2 network failure, 3 empty response.
        llNoData.setVisibility(View.VISIBLE);
        llNoData.setBackgroundColor(getResources().getColor(com.common.R.color.default_background));
        if (type == 1) {
            noDataViewHolder.setInfo(R.drawable.common_server_busy, "系统太繁忙了，请稍后再试", "点击刷新", true, false);
        } else if (type == 2) {
            noDataViewHolder.setInfo(com.common.R.drawable.common_icon_noconnect, "网络请求失败，请检查网络设置", "重试", true, true);
        } else if (type == 3) {
            noDataViewHolder.setInfo(R.drawable.ucenter_message_notice_skip, "暂无记录", "重试", false, false);
        }
        // The SKU panel is closed so it does not stay open over the error view.
        if (skuInfoViewHolder.isShow()) {
            skuInfoViewHolder.dismiss();
        }
    }

    @Override
    public void loadData() {
        // Reads the intent; a blank product id leaves the page, since every request needs it.
        productId = getIntent().getStringExtra(KEY_PRODUCT_ID);
        if (StringUtil.isBlank(productId)) {
            showToast("数据异常");
            finish();
        } else {
            skuid = getIntent().getStringExtra(KEY_PRODUCT_SKU_ID);
            if (StringUtil.isBlank(skuid)) {
                // "0" is sent as the SKU id when the caller gave none.
                skuid = "0";
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a page analytics event and reloads on every resume, so each return to the page
        // refreshes it.
        new BiEvent.Builder("spu").send(this);
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving-page analytics are sent only while the screen is on, so turning the screen off
        // does not count as leaving.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        if (isScreenOn) {
            new BiEvent.Builder("spu").send(this);
        }
    }

    @Override
    public void onItemClick(SkuTagInfoBean skuTagInfoBean) {
        // A tap replaces the choice for that tag's key and forces a full reload, since the server
        // decides the matching SKU.
        chooseTagMap.put(skuTagInfoBean.getSkuTagKey(), skuTagInfoBean.getSkuTagid());
        isUploadFragmentData = true;
        getData();
    }

    /**
     * 收藏操作
     */
    public void operateCollection() {
        CollectionOperateCommandEntity collectionOperateCommandEntity = new CollectionOperateCommandEntity();
        collectionOperateCommandEntity.setPath("/user/collection/operate");
        // The current collected flag picks the action: collected items are removed, others added,
        // each with its own analytics label.
        if (productDetailResponseBean.isIs_collect()) {
            new BiEvent.Builder("spu")
                    .setClickType("click")
                    .setBottonType("button")
                    .setBottonTitle("取消收藏")
                    .send(this);
            collectionOperateCommandEntity.setOperateWay(CollectionOperateCommandEntity.COLLCTION_BROWSE_OPERATE_TYPE_DEL);
        } else {
            new BiEvent.Builder("spu")
                    .setClickType("click")
                    .setBottonType("button")
                    .setBottonTitle("收藏")
                    .send(this);
            collectionOperateCommandEntity.setOperateWay(CollectionOperateCommandEntity.COLLCTION_BROWSE_OPERATE_TYPE_ADD);
        }
        // Uses getProductIds, so it needs a loaded response, just like the cart paths.
        collectionOperateCommandEntity.setProductList(getProductIds());
        collectionOperateCommandEntity.request()
                .setPage(this)
                .router();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the sharing SDK so share callbacks started from this page are
        // delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //刷新页面
    public void onEventMainThread(RefreshUIEvent event) {
        // Only event types 9 and 10 trigger a reload; other types are ignored.
        if (event.getType() == 9 || event.getType() == 10) {
            getData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the SKU panel, then returns from detail to header, and only then uses
        // the default back behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (skuInfoViewHolder.isShow()) {
                skuInfoViewHolder.dismiss();
                return true;
            } else if (isShowDetailFragmentShow) {
                setClick(FRAGMENT_INDEX_HEADER);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
