/*
 * Shows the user's browse history as a paged pull-to-refresh list and lets them select rows to add
 * to the shopping cart or delete. Reloads from page one on every resume, pull-down refresh,
 * empty-panel retry or matching RefreshUIEvent, all through getData. Load-more advances the page
 * counter and appends the results. The title's right button toggles an edit mode that shows the
 * bottom action bar and the row checkboxes. Selection is kept in two places at once: the visible
 * CheckBox views and the choosed flag on each bean in the adapter, and the action buttons read
 * only the bean flags.
 */
package com.module.store.mine.record.browse;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.BaseSwipeBackActivity;
import com.common.NoDataViewHolder;
import com.common.events.RefreshUIEvent;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.router.entity.store.browse.BrowseOperateCommandEntity;
import com.common.router.entity.store.shopping.ShoppingCartOperateCommandEntity;
import com.framework.http.bean.HttpError;
import com.framework.utils.ToastUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.api.requbean.browse.BrowseRequestBean;
import com.module.store.api.respbean.browse.BrowseProductListBean;
import com.module.store.api.respbean.browse.BrowseResponseBean;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.utils.NetUtils;
import com.module.store.view.common.CommonNoDataViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;
import com.ui.title.ToolBarTitleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的浏览记录
 */

public class BrowseActivity extends BaseSwipeBackActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.browse_title)
    ToolBarTitleView title;
    @BindView(R.id.browse_pullRefresh_smart)
    SmartRefreshLayout pullRefresh;
    @BindView(R.id.browse_pullRefresh_listView)
    ListView listView;
    @BindView(R.id.browse_edit_rl)
    RelativeLayout editRl;
    @BindView(R.id.browse_selectAll_cb)
    CheckBox selectAllCb;
    @BindView(R.id.browse_noData)
    LinearLayout llNoData;

    @BindView(R.id.browse_addCar_tv)
    TextView collectionBrowseAddCarTv;
    @BindView(R.id.browse_delete_tv)
    TextView collectionBrowseDeleteTv;

    private View headerView;
    private BrowseAdapter adapter;
    private CommonNoDataViewHolder noDataViewHolder;
    /**
     * First page number sent to the server; getData's callbacks also use it to decide between
     * replacing the list and appending to it.
     */
    private final int PAGE_ONE = 1;
    private int page = PAGE_ONE; //请求的页数
    /**
     * True means edit mode is off, so the next right-button click enters it. onCheckedChanged's
     * parameter of the same name shadows this field.
     */
    private boolean isChecked = true;

    /**
     * Scratch list shared by both action buttons. Each click fills it from the chosen beans, hands
     * it to a router command, then clears it, so it starts empty on the next click.
     */
    private List<ProductSkuIdBean> productList;
    /**
     * Keyed by the string concatenation of a bean's id and skuid, with the bean's name as the
     * value. Only the select-all click fills it, and the whole map is then passed to the adapter.
     */
    private Map<String, String> checkProductMap = new HashMap<>();

    @Override
    protected int getContentViewId() {
        return R.layout.browse_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; without this call onEventMainThread is never
        // delivered.
        EventBus.getDefault().register(this);
        title.setTitle("我的浏览记录");
        collectionBrowseDeleteTv.setText("删除");
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the same bean objects the action buttons later scan for choosed, so
                // the flags reset below decide what they send.
                List<BrowseProductListBean> datas = adapter.getDatas();
                if (isChecked) {  //是否点过
                    title.setRightButtonText("完成");
                    isChecked = false;
                    editRl.setVisibility(View.VISIBLE);
                    selectAllCb.setChecked(false);
                    // getChildCount counts only the row views currently attached. The adapter flag
                    // covers rows created later by scrolling, and the loop patches the rows
                    // already on screen.
                    int count = listView.getChildCount();
                    adapter.setItemCheckboxVisibility(true, false);
                    for (int i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.browse_item_cb);
                            if (checkBox == null) continue;
                            // Only hidden checkboxes are made visible and unchecked; a checkbox
                            // that is already shown keeps its state.
                            if (!(checkBox.isShown())) {
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(false);
                            }
                        }
                    }
                    // Every loaded bean is unselected, including off-screen ones, so entering edit
                    // mode always starts with nothing chosen.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }
                } else {
                    // Leaving edit mode hides the bar and every on-screen row checkbox, and clears
                    // all bean flags again.
                    title.setRightButtonText("编辑");
                    editRl.setVisibility(View.GONE);
                    isChecked = true;
                    int count = listView.getChildCount();
                    adapter.setItemCheckboxVisibility(false, false);
                    for (int i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.browse_item_cb);
                            if (checkBox == null) continue;
                            checkBox.setVisibility(View.GONE);
                            checkBox.setChecked(false);
                        }
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }
                }
            }

        });
        // Added as a list header, so it sits before the adapter rows among the ListView's
        // children.
        headerView = getLayoutInflater().inflate(R.layout.header_view_collction, null);
        listView.addHeaderView(headerView);
        adapter = new BrowseAdapter(this);
        adapter.setSelectAllCb(selectAllCb);
        listView.setAdapter(adapter);


        productList = new ArrayList<>();
        noDataViewHolder = new CommonNoDataViewHolder(this, llNoData);
    }

    @Override
    public void initListener() {
        // A click listener fires only on user taps. The programmatic setChecked calls in initView
        // and onRefresh therefore do not reach this code.
        selectAllCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BrowseProductListBean> datas = adapter.getDatas();
                int count = listView.getChildCount();
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    adapter.setItemCheckboxVisibility(true, true);
                    for (int i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.browse_item_cb);
                            if (checkBox == null) continue;
                            if (checkBox.isShown()) {
                                checkBox.setChecked(true);
                            }
                        }
                    }
                    // Select-all marks every loaded bean, not just visible rows, and records each
                    // one in checkProductMap before handing the map to the adapter.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(true);
                        checkProductMap.put(datas.get(i).getId() + datas.get(i).getSkuid(), datas.get(i).getName());
                    }
                    adapter.setCheckProductMap(checkProductMap);

                } else {
                    // Unchecking clears the bean flags but leaves the entries already in
                    // checkProductMap.
                    adapter.setItemCheckboxVisibility(true, false);
                    for (int i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.browse_item_cb);
                            if (checkBox == null) continue;
                            if (checkBox.isShown()) {
                                checkBox.setChecked(false);
                            }
                        }
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }
                }
            }

        });

        pullRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, and onFailed lowers it again. For
                // example, with page 2 loaded, load-more asks for 3, and a failure returns the
                // counter to 2.
                ++page;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page one makes onSuccess clear the adapter instead of appending.
                // The select-all box is unchecked without running its click listener.
                page = PAGE_ONE;
                getData();
                selectAllCb.setChecked(false);
            }
        });

        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                if (llNoData != null)
                    llNoData.setVisibility(View.GONE);
                // Retry from the empty panel: clear old rows and show the loader before requesting
                // the first page again.
                adapter.clear();
                page = PAGE_ONE;
                MyApplication.loadingDefault(BrowseActivity.this);
                getData();
            }

            @Override
            public void onConfirmClick() {

            }
        });

    }

    /**
     * Left empty because onResume performs the initial load and every later reload.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, so history changes made elsewhere
        // appear. The loading dialog is closed in both getData callbacks.
        MyApplication.loadingDefault(this);
        page = PAGE_ONE;
        getData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.browse_selectAll_cb:
                List<BrowseProductListBean> datas = adapter.getDatas();
                int count = listView.getChildCount();
                if (isChecked) {
                    adapter.setItemCheckboxVisibility(true, true);
                    for (int i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.browse_item_cb);
                            if (checkBox == null) continue;
                            if (checkBox.isShown()) {
                                checkBox.setChecked(true);
                            }
                        }
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(true);
                    }
                } else {
                    adapter.setItemCheckboxVisibility(true, false);
                    for (int i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.browse_item_cb);
                            if (checkBox == null) continue;
                            if (checkBox.isShown()) {
                                checkBox.setChecked(false);
                            }
                        }
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }
                }
                break;
        }
    }

    /**
     * The callbacks read the page field when the response arrives, not the value sent in this
     * request. A page change between sending and receiving therefore changes which branch runs.
     */
    private void getData() {
        BrowseRequestBean requestBean = new BrowseRequestBean();
        requestBean.setPage(page);
        HttpApi.store().getMyBrowseRecorder(this, requestBean, new HttpCallback<BrowseResponseBean>() {
            @Override
            public void onSuccess(int code, String message, BrowseResponseBean data) {
                MyApplication.hideLoading();
                pullRefresh.finishRefresh();
                // The load-more footer closes after a 500 ms delay, on both success and failure.
                pullRefresh.finishLoadMore(500);
                if (llNoData != null)
                    llNoData.setVisibility(View.GONE);
                try {
                    // A null body shows the busy panel, blanks the right button so edit mode
                    // cannot be entered, and hides the action bar.
                    if (data == null) {
                        connectException(1);
                        title.setRightButtonText("");
                        editRl.setVisibility(View.GONE);
                    } else if (page == PAGE_ONE && data.getProductList().size() == 0) {
                        connectException(3);
                        title.setRightButtonText("");
                        editRl.setVisibility(View.GONE);
                    } else {
                        // Edit mode is only offered when rows were loaded. Every other path clears
                        // the right button text and hides the edit bar. Later pages are appended.
                        if (page == PAGE_ONE) {
                            adapter.clear();
                        }
                        adapter.addData(listView, data.getProductList());
                        title.setRightButtonText("编辑");
                    }
                } catch (Exception e) {
                    connectException(1);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                pullRefresh.finishRefresh();
                pullRefresh.finishLoadMore(500);
                MyApplication.hideLoading();
                // The counter is never rolled below page one, so a failed first load retries page
                // one.
                if (page > PAGE_ONE) {
                    page--;
                }
                // With no network, the offline panel and a toast are shown; otherwise the failure
                // is treated as a busy server.
                if (!NetUtils.checkNetWork(context())) {
                    connectException(2);
                    ToastUtil.showCenter(BrowseActivity.this, "网络请求失败，请检查网络设置");
                } else {
                    connectException(1);
                }
                title.setRightButtonText("");
                editRl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * type 1 shows the busy-server panel, 2 the no-connection panel and 3 the empty-history panel.
     * Any other value makes the panel visible with whatever info it last held. Exceptions here are
     * swallowed, so a failure to show the panel never reaches the HTTP callback.
     */
    private void connectException(int type) {
        try {
            llNoData.setVisibility(View.VISIBLE);
            llNoData.setBackgroundColor(getResources().getColor(com.common.R.color.default_background));
            if (type == 1) {
                this.noDataViewHolder.setInfo(R.drawable.common_server_busy, "系统太繁忙了，请稍后再试", "点击刷新", true, false);
            } else if (type == 2) {
                this.noDataViewHolder.setInfo(com.common.R.drawable.common_icon_noconnect, "网络请求失败，请检查网络设置", "重试", true, true);
            } else if (type == 3) {
                this.noDataViewHolder.setInfo(R.drawable.coupon_mycoupon_norecord_skip, "您的浏览记录为空", "重试", false, false);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Only event types 10 and 11 trigger a reload; the refresh layout starts it after a 500 ms
     * delay.
     */
    public void onEventMainThread(RefreshUIEvent event) {
        if (event.getType() == 10 || event.getType() == 11) {
            pullRefresh.autoRefresh(500);
        }
    }

    /**
     * Both buttons act on the choosed flags of the adapter's beans, not on checkbox views, so rows
     * scrolled off screen still count.
     */
    @OnClick({R.id.browse_addCar_tv, R.id.browse_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.browse_addCar_tv:    //加入购物车
                List<BrowseProductListBean> allData = adapter.getDatas();
                // Each chosen bean becomes one product id/sku pair. With no rows chosen, the
                // command is still sent with an empty list.
                for (int i = 0; i < allData.size(); i++) {
                    BrowseProductListBean listBean = allData.get(i);
                    if (listBean.isChoosed()) {

                        ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
                        productSkuIdBean.setProductid(listBean.getId());
                        productSkuIdBean.setSkuid(listBean.getSkuid());
                        productList.add(productSkuIdBean);
                    }
                }
                KLog.e("productList", productList);

                // The command is routed with this activity as its page, and the shared list is
                // cleared afterwards.
                ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity = new ShoppingCartOperateCommandEntity();
                shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
                shoppingCartOperateCommandEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_ADD);
                shoppingCartOperateCommandEntity.setProductList(productList);
                shoppingCartOperateCommandEntity.request().setPage(this).router();
                productList.clear();

                break;
            case R.id.browse_delete_tv: //删除
                // Collects the same id/sku pairs as the cart branch, this time for the
                // browse-record delete command.
                List<BrowseProductListBean> datas = adapter.getDatas();
                for (int i = 0; i < datas.size(); i++) {
                    BrowseProductListBean listBean = datas.get(i);
                    if (listBean.isChoosed()) {
                        ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
                        productSkuIdBean.setProductid(listBean.getId());
                        productSkuIdBean.setSkuid(listBean.getSkuid());
                        productList.add(productSkuIdBean);
                    }
                }

                KLog.e("productList", productList);

                BrowseOperateCommandEntity browseOperateCommandEntity = new BrowseOperateCommandEntity();
                browseOperateCommandEntity.setPath("/user/look/operate");
                browseOperateCommandEntity.setOperateWay(BrowseOperateCommandEntity.COLLCTION_BROWSE_OPERATE_TYPE_DEL);
                browseOperateCommandEntity.setProductList(productList);
                browseOperateCommandEntity.request().setPage(this).router();
                // The adapter's data is not changed here, so this only redraws the current rows. A
                // later reload decides what the list shows.
                adapter.notifyDataSetChanged();
                productList.clear();
                break;
        }
    }
}
