/*
 * Shows the shopping cart in a two-column grid, loads it from the store HTTP API, and tracks which
 * cart lines the user has selected so they can be sent to checkout or deleted. getData fetches the
 * cart, and setView then rebuilds the selection from the keys kept in chooseProductIdList, hands
 * the new lists to the adapter, and refreshes the totals and the select-all box. Selection state
 * lives in two structures keyed by getKey: checkProductMap holds the selected beans of the current
 * list, and chooseProductIdList keeps the keys across reloads. isEdit switches between a mode
 * where any line can be selected and one where only lines with status 1 can be. Pull-to-refresh,
 * the retry view and RefreshUIEvent events of types 0 and 9 all lead back to getData.
 */
package com.module.store.cart;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseFragment;
import com.common.NoDataViewHolder;
import com.common.dialog.DialogManager;
import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.share_preference.SPApi;
import com.common.router.entity.store.shopping.ShoppingCartOperateCommandEntity;
import com.common.router.entity.store.shopping.ShoppingCartOrderCommandEntity;
import com.framework.http.bean.HttpError;
import com.framework.utils.LogUtil;
import com.framework.utils.ToastUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.api.requbean.shopping.ShoppingCartRequestBean;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.api.respbean.shopping.ProductInfoBean;
import com.module.store.api.respbean.shopping.ShoppingCartResponseBean;
import com.module.store.cart.countdialog.ShoppingNumDialog;
import com.module.store.cart.depreciate.ShowAndHideViewHolder;
import com.module.store.utils.NetUtils;
import com.module.store.view.common.CommonNoDataViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragment extends BaseFragment {

    @BindView(R.id.shopping_cart_fragment_title)
    ToolBarTitleView titleView;

    @BindView(R.id.shopping_cart_fragment_depreciate_next_tip_layout)
    LinearLayout deprecizteNextTipLayout;

    @BindView(R.id.shopping_cart_fragment_refreshLayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @BindView(R.id.shopping_cart_fragment_recy)
    RecyclerView recyclerView;

    @BindView(R.id.shopping_cart_fragment_shopping_cart_default_iv)
    ImageView shoppingCartDefaultIv;

    @BindView(R.id.ucenter_message_ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.shopping_cart_fragment_bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.shopping_cart_fragment_count_layout)
    LinearLayout countLayout;

    @BindView(R.id.shopping_cart_fragment_ck)
    CheckBox allCheckBox;

    @BindView(R.id.shopping_cart_fragment_totalamount_text)
    TextView totalAmountText;

    @BindView(R.id.shopping_cart_fragment_operate_btn)
    TextView operateBtn;


    /**
     * Built in initView before initListener attaches its item listener; setView passes each new
     * list to it and sets it on the RecyclerView again.
     */
    private MyShoppingCartAdapter adapter;
    /**
     * Latest cart body from a successful request, null until then, so the methods that read its
     * product list (resetCheckBoxStatus, setAllCheckBoxStatus, getNormalShoppingNum) depend on
     * setView having run first.
     */
    private ShoppingCartResponseBean shoppingCartResponseBean;

    private ShoppingNumDialog shoppingNumDialog;

    /**
     * Keys of selected lines, kept across reloads so setView can restore the selection; cleared
     * whenever the mode toggles or resetCheckBoxStatus runs.
     */
    private List<String> chooseProductIdList;

    /**
     * Maps each key to its bean for the selected lines of the current list; created on the first
     * setView and rebuilt on each later one. The totals, the select-all test and the request list
     * all read it.
     */
    private Map<String, ProductInfoBean> checkProductMap;
    private boolean isEdit = false;

    private CommonNoDataViewHolder noDataViewHolder;

    private ShowAndHideViewHolder showAndHideViewHolder;

    /**
     * Indexes within the product list of lines whose isReductionProduct is true; setView refills
     * it and hands it to showAndHideViewHolder.
     */
    private List<Integer> depreciateIndexs;

    /**
     * Cache of the keys of status-1 lines for getNormalShoppingNum; setView sets it to null so the
     * next call rebuilds it for the new list.
     */
    private List<String> normalProductIdList;


    private static final int ITEM_SPAN_COUNT_ONE = 1;
    private static final int ITEM_SPAN_COUNT_TWO = 2;

    private boolean isShowLeftBtn = false;

    /**
     * Only takes effect if called before initView, which reads the flag once to show or hide the
     * title's left button.
     */
    public void setShowLeftBtn(boolean showLeftBtn) {
        isShowLeftBtn = showLeftBtn;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.shopping_cart_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Undone in onDestroyView, so each created view registers once to receive
        // onEventMainThread.
        EventBus.getDefault().register(this);
        shoppingCartDefaultIv.setVisibility(View.VISIBLE);
        adapter = new MyShoppingCartAdapter(this);
        // Two columns: an item whose view type is 1, 3 or 4 fills a whole row, while any other
        // type takes one column, so two such items share a row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = ITEM_SPAN_COUNT_ONE;
                // view types 1, 3 and 4 take the full row width
                switch (adapter.getItemViewType(position)) {
                    case 1:
                    case 3:
                    case 4:
                        spanCount = ITEM_SPAN_COUNT_TWO;
                        break;
                }
                return spanCount;
            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // The bottom bar and the right title button, which toggles the mode, stay hidden until
        // setView loads a non-empty list. By then the cart body and checkProductMap exist.
        bottomLayout.setVisibility(View.GONE);
        titleView.getRight_title_ll().setVisibility(View.GONE);
        titleView.setRightButtonText("\u7f16\u8f91");
        shoppingNumDialog = new ShoppingNumDialog(this);


        chooseProductIdList = new ArrayList<String>();

        titleView.getLeft_title_ll().setVisibility(isShowLeftBtn ? View.VISIBLE : View.GONE);
        noDataViewHolder = new CommonNoDataViewHolder(this, llNoData);
        showAndHideViewHolder = new ShowAndHideViewHolder(this, deprecizteNextTipLayout, recyclerView);
        depreciateIndexs = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // toggles between edit (delete) mode and checkout mode
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    titleView.setRightButtonText("\u7f16\u8f91");
                    operateBtn.setText("\u7ed3\u7b97");
                    countLayout.setVisibility(View.VISIBLE);
                    isEdit = false;
                    adapter.setDelStatus(false);
                } else {
                    titleView.setRightButtonText("\u5b8c\u6210");
                    operateBtn.setText("\u5220\u9664");
                    countLayout.setVisibility(View.GONE);
                    isEdit = true;
                    adapter.setDelStatus(true);

                }
                // The two modes allow different lines to be selected, so switching drops the whole
                // selection. resetCheckBoxStatus(false) also clears each bean's flag, redraws the
                // list and refreshes the totals.
                allCheckBox.setChecked(false);
                chooseProductIdList.clear();
                resetCheckBoxStatus(false);
            }
        });

        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity().finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });


        operateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built from checkProductMap, so the order follows HashMap iteration rather than
                // the cart's order. An empty selection only shows a toast, whose text depends on
                // isEdit.
                List<ProductSkuIdBean> list = getProductIds();
                if (list.size() <= 0) {
                    showToast(isEdit ? "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u5546\u54c1" : "\u8bf7\u9009\u62e9\u8981\u8d2d\u4e70\u7684\u5546\u54c1");
                } else {

                    if (isEdit) {

                        final ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity =
                                new ShoppingCartOperateCommandEntity();
                        shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
                        shoppingCartOperateCommandEntity.setProductList(list);
                        shoppingCartOperateCommandEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_DEL);
                        // The delete command is routed only when the dialog's confirm button is
                        // pressed; the dialog message includes list.size(), the number of selected
                        // lines.
                        DialogManager.showConfirmCommDilaog(ShoppingCartFragment.this, "\u786e\u8ba4\u8981\u5220\u9664\u8fd9" + list.size() + "\u4e2a\u4ea7\u54c1", "\u786e\u5b9a",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shoppingCartOperateCommandEntity.request().setPage(ShoppingCartFragment.this).router();
                                    }
                                }, "\u53d6\u6d88", null);

                    } else {
                        ShoppingCartOrderCommandEntity shoppingCartOrderCommandEntity =
                                new ShoppingCartOrderCommandEntity();
                        shoppingCartOrderCommandEntity.setPath("/shoppingcart/orders");
                        shoppingCartOrderCommandEntity.setProductList(list);
                        // Checkout is routed straight away with no confirmation step, and the
                        // source type is fixed at 2.
                        shoppingCartOrderCommandEntity.setSourceType(2);
                        shoppingCartOrderCommandEntity.request().setPage(ShoppingCartFragment.this).router();
                    }

                }
            }
        });

        allCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                // The box's new state is applied to every line: checking selects all lines in edit
                // mode but only status-1 lines otherwise.
                resetCheckBoxStatus(cb.isChecked());
            }
        });
        adapter.setOnItemClickListener(new MyShoppingCartAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ProductInfoBean bean, boolean isSelected) {

                // Selecting may complete the set, so the select-all box is re-evaluated.
                // Deselecting leaves at least one line unselected, so the box is simply cleared.
                // remove takes the Object overload here and drops the first matching key.
                if (isSelected) {
                    checkProductMap.put(getKey(bean), bean);
                    chooseProductIdList.add(getKey(bean));
                    setAllCheckBoxStatus();
                } else {
                    checkProductMap.remove(getKey(bean));
                    chooseProductIdList.remove(getKey(bean));
                    allCheckBox.setChecked(false);
                }
                // Keeps the total and the checkout count in step with each change; setCountView
                // does nothing in edit mode.
                setCountView();
            }

            @Override
            public void onShowCountNumDialog(ProductInfoBean productInfoBean) {
                shoppingNumDialog.setData(productInfoBean);
                shoppingNumDialog.show();
            }

            @Override
            public void onShowDeprecizte() {
                showAndHideViewHolder.showDeprecizte();
            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                // Both retry actions hide the error view and fetch again; getData also shows the
                // refresh layout that connectException hid.
                llNoData.setVisibility(View.GONE);
                getData();
            }

            @Override
            public void onConfirmClick() {
                llNoData.setVisibility(View.GONE);
                getData();
            }
        });

        showAndHideViewHolder.setOnChangeDepreciateLisenter(new ShowAndHideViewHolder.onChangeDepreciateLisenter() {
            @Override
            public void changeDepreciateStatus(boolean depreciateStatus) {
                adapter.changeDepreciateStatus(depreciateStatus);
            }
        });

        // Pull-to-refresh may start only when the list's vertical scroll offset is 0, and passing
        // that check also calls hideNextDepreciateRootView. Load-more is always refused.
        refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                boolean topRefresh = false;

                if (recyclerView != null && recyclerView.computeVerticalScrollOffset() == 0) {
                    showAndHideViewHolder.hideNextDepreciateRootView();
                    topRefresh = true;
                }
                return topRefresh;
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }
        });


    }

    /**
     * Checks the "select all" box when every product is selected, or, outside edit mode,
     * when every product with status 1 is selected.
     */
    public void setAllCheckBoxStatus() {
        // Example: 5 lines, 3 of them with status 1. In edit mode the box is checked only when all
        // 5 are selected. Outside edit mode, 3 selected lines also check it, because the other 2
        // can't be selected there.
        if (checkProductMap.size() == shoppingCartResponseBean.getProductList().size()) {
            allCheckBox.setChecked(true);
        } else {
            if (!isEdit && checkProductMap.size() == getNormalShoppingNum()) {
                allCheckBox.setChecked(true);
            } else {
                allCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Number of products with status 1; cached until setView resets the list.
     */
    public int getNormalShoppingNum() {
        // Built lazily from the current list and kept until setView clears it; lines that share a
        // key are each counted.
        if (normalProductIdList == null) {
            normalProductIdList = new ArrayList<String>();
            for (ProductInfoBean bean : shoppingCartResponseBean.getProductList()) {
                if (bean.getStatus() == ProductInfoBean.PRODUCT_STATUS_NORMAL) {
                    normalProductIdList.add(getKey(bean));
                }
            }
        }
        return normalProductIdList.size();
    }

    public void resetCheckBoxStatus(boolean isCheck) {
        checkProductMap.clear();
        chooseProductIdList.clear();
        for (ProductInfoBean bean : shoppingCartResponseBean.getProductList()) {
            bean.setSelected(isCheck);
            // Each line is first added, then, outside edit mode, taken out again if its status
            // isn't 1. So unchecking selects nothing, and checking selects all lines or only the
            // status-1 ones.
            if (isCheck) {
                checkProductMap.put(getKey(bean), bean);
                chooseProductIdList.add(getKey(bean));
                // outside edit mode only products with status 1 can be selected
                if (!isEdit && bean.getStatus() != ProductInfoBean.PRODUCT_STATUS_NORMAL) {
                    checkProductMap.remove(getKey(bean));
                    chooseProductIdList.remove(getKey(bean));
                    bean.setSelected(false);
                }

            }
        }
        // Selection flags changed across the whole list, so the adapter redraws every item.
        adapter.notifyDataSetChanged();
        setCountView();
    }

    public List<ProductSkuIdBean> getProductIds() {
        List<ProductSkuIdBean> list = new ArrayList<ProductSkuIdBean>();
        for (String key : checkProductMap.keySet()) {
            // One entry per selected line, carrying its product id, its sku id and its calNum as
            // text.
            ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
            ProductInfoBean bean = checkProductMap.get(key);
            productSkuIdBean.setProductid(bean.getProductid());
            productSkuIdBean.setSkuid(bean.getSkuid());
            productSkuIdBean.setCalNum(String.valueOf(bean.getCalNum()));
            list.add(productSkuIdBean);
        }
        return list;
    }

    /**
     * Product id and sku id concatenated.
     */
    public String getKey(ProductInfoBean bean) {
        // getKey must return a String, so this is string concatenation with a "_" separator. For
        // example, product id "12" and sku id "3" give "12_3". The same key drives checkProductMap,
        // chooseProductIdList and normalProductIdList.
        return bean.getProductid() + "_" + bean.getSkuid();
    }


    /**
     * Both callbacks hide the loading indicator shown by loadData and the placeholder image, and
     * end any running pull-to-refresh.
     */
    public void getData() {
        if (llNoData != null) {
            llNoData.setVisibility(View.GONE);
        }
        refreshLayout.setVisibility(View.VISIBLE);
        HttpApi.store().getShoppingCartData(this,new ShoppingCartRequestBean(), new HttpCallback<ShoppingCartResponseBean>() {

            @Override
            public void onSuccess(int code, String msg, ShoppingCartResponseBean data) {
                // finishRefresh(0) ends the refresh animation with no delay.
                refreshLayout.finishRefresh(0);
                MyApplication.hideLoading();
                shoppingCartDefaultIv.setVisibility(View.GONE);
                try {
                    shoppingCartResponseBean = data;
                    // A null body shows the type-1 error view. An exception thrown while building
                    // the view shows the type-2 view and a toast.
                    if (shoppingCartResponseBean == null) {
                        connectException(1);
                    } else {
                        setView();
                    }
                } catch (Exception e) {
                    LogUtil.Log("message", e.toString());
                    connectException(2);
                    ToastUtil.showCenter(getContext(), "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                }

            }

            @Override
            public void onFailed(HttpError error) {
                MyApplication.hideLoading();
                shoppingCartDefaultIv.setVisibility(View.GONE);
                // With no network, the type-2 view and a toast are shown; with a network, the
                // failure shows the type-1 view.
                if (!NetUtils.checkNetWork(context())) {
                    connectException(2);
                    ToastUtil.showCenter(getContext(), "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
                } else {
                    connectException(1);
                }
                refreshLayout.finishRefresh(0);
            }

        });
    }


    private void setView() {
        // A body without a product list is an empty cart.
        if (shoppingCartResponseBean.getProductList() == null) {
            shoppingCartResponseBean.setProductList(new ArrayList<ProductInfoBean>());
        }
        if (shoppingCartResponseBean.getProductList() != null && shoppingCartResponseBean.getProductList().size() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            titleView.getRight_title_ll().setVisibility(View.VISIBLE);

        } else {
            bottomLayout.setVisibility(View.GONE);
            titleView.getRight_title_ll().setVisibility(View.GONE);

        }

        // Created on the first load and cleared on every load, then refilled below only from keys
        // still present in the new list, so a line that left the cart drops out of the map.
        if (checkProductMap == null) {
            checkProductMap = new HashMap<String, ProductInfoBean>();
        }
        checkProductMap.clear();

        depreciateIndexs.clear();
        // restore the previous selection and collect the positions of reduced-price products
        if (chooseProductIdList != null) {
            for (int i = 0; i < shoppingCartResponseBean.getProductList().size(); i++) {
                ProductInfoBean bean = shoppingCartResponseBean.getProductList().get(i);

                if (chooseProductIdList.contains(getKey(bean))) {

                    // Outside edit mode, a kept key whose line no longer has status 1 is dropped
                    // from chooseProductIdList; otherwise the bean is marked selected again. For
                    // example, after a reload in checkout mode, a selected line whose status
                    // changed is deselected.
                    if (!isEdit && bean.getStatus() != ProductInfoBean.PRODUCT_STATUS_NORMAL) {
                        chooseProductIdList.remove(getKey(bean));
                    } else {
                        bean.setSelected(true);
                        checkProductMap.put(getKey(bean), bean);
                    }
                }

                // i is the index in the product list: reduced-price lines at 0 and 4 give [0, 4].
                if (bean.isReductionProduct()) {
                    depreciateIndexs.add(i);
                }
            }

        }
        // The last argument is true only when at least one reduced-price line exists and the
        // stored SPApi close flag is false.
        adapter.refresh(shoppingCartResponseBean.getProductList(),
                shoppingCartResponseBean.getRecommendList(),
                shoppingCartResponseBean.getReductionTipContent(),
                (depreciateIndexs.size() > 0 && !SPApi.store().getKeyShopCartDepreciateClose()));

        recyclerView.setAdapter(adapter);

        setCountView();

        // Cleared before setAllCheckBoxStatus so the status-1 count is rebuilt from the new list
        // instead of the previous one.
        normalProductIdList = null;
        setAllCheckBoxStatus();

        showAndHideViewHolder.setData(depreciateIndexs);
    }

    public void setCountView() {
        // In edit mode the total and the button label are left untouched, because the mode toggle
        // sets the button text itself.
        if (!isEdit) {

            // Example: a total of 25.0 from getCountMoney is shown as the text 25.0.
            totalAmountText.setText("" + getCountMoney());
            if (checkProductMap.size() > 0) {
                int num = 0;
                // The label counts units, not lines: selected lines with calNum 2 and 3 give 5.
                for (String key : checkProductMap.keySet()) {
                    num += checkProductMap.get(key).getCalNum();
                }
                operateBtn.setText("\u7ed3\u7b97(" + num + ")");
            } else {
                operateBtn.setText("\u7ed3\u7b97");
            }
        }
    }

    /**
     * Sum of the selected products' amounts, divided by 100 and rounded to two decimals.
     */
    public double getCountMoney() {
        // Example: selected amounts 1999 and 501 sum to 2500, and div(2500, 100, 2) returns 25.0.
        // An empty selection returns 0 without dividing.
        int result = 0;

        for (String key : checkProductMap.keySet()) {
            result += checkProductMap.get(key).getCountMoney();
        }

        return result == 0 ? 0 : div(result, 100, 2);
    }

    /**
     * Going through Double.toString gives BigDecimal the short decimal form of each double rather
     * than its exact binary value. The quotient is rounded half-up to scale places: div(2, 3, 2)
     * is 0.67 and div(1999, 100, 2) is 19.99.
     */
    public double div(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale,
                BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Shows the error view in place of the list. Types 1 and 2 set different icons, texts and
     * flags; any other type only shows the view with its background colour.
     */
    private void connectException(int type) {
        llNoData.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        llNoData.setBackgroundColor(getResources().getColor(com.common.R.color.default_background));
        if (type == 1) {
            noDataViewHolder.setInfo(R.drawable.common_server_busy, "\u7cfb\u7edf\u592a\u7e41\u5fd9\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", "\u70b9\u51fb\u5237\u65b0", true, false);
        } else if (type == 2) {
            noDataViewHolder.setInfo(com.common.R.drawable.common_icon_noconnect, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e", "\u91cd\u8bd5", true, true);
        }
    }


    /**
     * EventBus delivers RefreshUIEvent here on the main thread because of this method's name.
     * Types 0 and 9 reload the cart, and other types are ignored.
     */
    public void onEventMainThread(RefreshUIEvent event) {
        switch (event.getType()) {
            case 9:
            case 0:
                getData();
                break;
        }
    }

    @Override
    protected void loadData() {
        // Either getData callback hides the loading indicator started here.
        MyApplication.loadingDefault(activity());
        getData();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
