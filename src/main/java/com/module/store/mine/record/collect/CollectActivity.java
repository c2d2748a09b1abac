/*
 * Shows the user's paged list of collected products, with a sort bar, pull-to-refresh, load-more
 * and an edit mode for batch add-to-cart or uncollect. Resume, refresh, load-more, a sort-tag
 * choice and the empty-view retry each set the shared page and sort fields and then call getData.
 * The getData callback either fills the adapter or shows an empty or error view through
 * connectException. The isChecked flag is true while edit mode is off; the title's right button
 * toggles it, and a successful load with data turns edit mode off again. The activity registers on
 * the EventBus in initView and unregisters in onDestroy, and a RefreshUIEvent of type 10 or 11
 * triggers an automatic refresh.
 */
package com.module.store.mine.record.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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
import com.common.router.entity.store.collect.CollectionOperateCommandEntity;
import com.common.router.entity.store.shopping.ShoppingCartOperateCommandEntity;
import com.framework.http.bean.HttpError;
import com.framework.utils.ToastUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.api.requbean.collection.CollectionRequestBean;
import com.module.store.api.respbean.collection.CollectionProductListBean;
import com.module.store.api.respbean.collection.CollectionResponseBean;
import com.module.store.api.respbean.collection.ProductSkuIdBean;
import com.module.store.product.view.SelectSortTagLisenter;
import com.module.store.product.view.SortTagHelper;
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

public class CollectActivity extends BaseSwipeBackActivity {

    @BindView(R.id.collection_title)
    ToolBarTitleView title;
    @BindView(R.id.collection_pullRefresh_smart)
    SmartRefreshLayout pullRefresh;
    @BindView(R.id.collection_sorttagll)
    LinearLayout sorttagll;
    @BindView(R.id.collection_pullRefresh_listView)
    ListView listView;
    @BindView(R.id.collection_edit_rl)
    RelativeLayout editRl;
    @BindView(R.id.collection_selectAll_cb)
    CheckBox selectAllCb;
    @BindView(R.id.collection_noData)
    LinearLayout llNoData;
    @BindView(R.id.collection_addCar_tv)
    TextView collectionBrowseAddCarTv;
    @BindView(R.id.collection_delete_tv)
    TextView collectionBrowseDeleteTv;
    /**
     * Page numbering starts at 1, and getData treats this page as "replace the list" rather than
     * "append".
     */
    private final int PAGE_ONE = 1;
    /**
     * Shared by every load path; onFailed steps it back by one when a later page fails, so the
     * next load-more asks for the same page again.
     */
    private int page = PAGE_ONE;
    /**
     * True means edit mode is off and the right button offers to start editing; false means row
     * checkboxes and the bottom bar are shown.
     */
    private boolean isChecked = true;
    private CollctionAdapter adapter;//收藏列表
    private CommonNoDataViewHolder noDataViewHolder;
    /**
     * Reused buffer for the batch actions: each click fills it from the chosen rows, routes it,
     * then clears it.
     */
    private List<ProductSkuIdBean> productList;
    /**
     * Select-all puts every row here under a key made of its id followed by its skuid, with the
     * name as the value, and hands the map to the adapter.
     */
    private Map<String, String> checkProductMap = new HashMap<>();//选中的商品集合

    private SortTagHelper sortTagHelper;
    //排序标签
    private String sort = "complex";

    @Override
    protected int getContentViewId() {
        return R.layout.collet_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must pair with the unregister in onDestroy; while registered, onEventMainThread receives
        // refresh events.
        EventBus.getDefault().register(this);

        title.setTitle("我的收藏");
        collectionBrowseDeleteTv.setText("取消收藏");

        sortTagHelper = new SortTagHelper(this, sorttagll);
        // Hidden until the first successful response makes it visible.
        sorttagll.setVisibility(View.GONE);

        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //title右侧展开编辑
        title.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press flips between entering and leaving edit mode; both branches start
                // again with no row chosen.
                int i;
                List<CollectionProductListBean> datas = adapter.getDatas();
                if (isChecked) {
                    title.setRightButtonText("完成");
                    isChecked = false;
                    editRl.setVisibility(View.VISIBLE);
                    selectAllCb.setChecked(false);

                    // Only rows currently on screen are children of the ListView. The adapter flag
                    // covers rows bound later, and this loop updates the rows already shown.
                    // Children whose root is not a LinearLayout are skipped.
                    int count = listView.getChildCount();
                    adapter.setItemCheckboxVisibility(true, false);
                    for (i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.collection_item_cb);
                            // Only checkboxes that are still hidden are revealed and unchecked.
                            if (checkBox != null && !checkBox.isShown()) {
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(false);
                            }
                        }
                    }

                    // Clears the model flags as well as the views, so a row scrolled into view
                    // later also starts unchecked.
                    for (i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }

                } else {
                    title.setRightButtonText("编辑");
                    editRl.setVisibility(View.GONE);
                    isChecked = true;

                    // Leaving edit mode hides every visible row checkbox and unchecks it.
                    int count = listView.getChildCount();
                    adapter.setItemCheckboxVisibility(false, false);
                    for (i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.collection_item_cb);
                            if (checkBox != null) {
                                checkBox.setVisibility(View.GONE);
                                checkBox.setChecked(false);
                            }
                        }
                    }

                    for (i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }
                }

            }
        });

        // The header is added before setAdapter, which older ListView versions require.
        View headerView = getLayoutInflater().inflate(R.layout.header_view_collction, null);//headview加进去
        listView.addHeaderView(headerView);

        adapter = new CollctionAdapter(this);
        // Gives the adapter a reference to the select-all box.
        adapter.setSelectAllCb(selectAllCb);
        listView.setAdapter(adapter);

        //删除和加入购物车使用
        productList = new ArrayList<>();
        noDataViewHolder = new CommonNoDataViewHolder(this, llNoData);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to the foreground shows the loading indicator and reloads from page one
        // with the current sort.
        MyApplication.loadingDefault(this);
        page = PAGE_ONE;
        getData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initListener() {
        selectAllCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int i;
                List<CollectionProductListBean> datas = adapter.getDatas();

                // Applies the select-all state both to the rows on screen and to every model in
                // the adapter.
                int count = listView.getChildCount();
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    adapter.setItemCheckboxVisibility(true, true);
                    for (i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.collection_item_cb);
                            if (checkBox != null && checkBox.isShown()) {
                                checkBox.setChecked(true);
                            }
                        }
                    }

                    // Checking marks every loaded item as chosen and records it in
                    // checkProductMap; unchecking only clears the chosen flags.
                    for (i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(true);
                        checkProductMap.put(datas.get(i).getId() + datas.get(i).getSkuid(), datas.get(i).getName());
                    }
                    adapter.setCheckProductMap(checkProductMap);
                } else {
                    adapter.setItemCheckboxVisibility(true, false);
                    for (i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = listView.getChildAt(i).findViewById(R.id.collection_item_cb);
                            if (checkBox != null && checkBox.isShown()) {
                                checkBox.setChecked(false);
                            }
                        }
                    }

                    for (i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }
                }
            }
        });

        pullRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is moved forward before the request; if the request fails, onFailed
                // moves it back.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();

                // A refresh reloads from page one, so any earlier select-all state is dropped.
                selectAllCb.setChecked(false);
            }
        });

        sortTagHelper.setSelectSortTagLisenter(new SelectSortTagLisenter() {
            @Override
            public void selectSortTag(String sortTagId) {
                // Clears the old order at once, so it is not visible while the newly sorted page
                // loads.
                adapter.clear();
                MyApplication.loadingDefault(CollectActivity.this);
                sort = sortTagId;
                page = PAGE_ONE;
                getData();
            }
        });
        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                // Retry from the empty or error view hides that view and reloads page one from
                // scratch.
                if (llNoData != null) {
                    llNoData.setVisibility(View.GONE);
                }
                adapter.clear();
                MyApplication.loadingDefault(CollectActivity.this);
                page = PAGE_ONE;
                getData();
            }

            @Override
            public void onConfirmClick() {

            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Shared by first load, refresh, load-more, sort change and retry. The request carries the
     * current sort and page.
     */
    private void getData(){
        CollectionRequestBean requestBean = new CollectionRequestBean();
        requestBean.setSort(sort);
        requestBean.setPage(page);
        HttpApi.store().getMyCollectionList(this, requestBean, new HttpCallback<CollectionResponseBean>() {
            @Override
            public void onSuccess(int code, String msg, CollectionResponseBean data) {
                MyApplication.hideLoading();
                // Both finish calls run whatever the current state is, so a plain load, a refresh
                // or a load-more all end the same way; load-more stops after a 500 ms delay.
                pullRefresh.finishRefresh(0);
                pullRefresh.finishLoadMore(500);

                // The sort bar is shown on any successful response, even an empty one.
                sorttagll.setVisibility(View.VISIBLE);
                if (llNoData != null) {
                    llNoData.setVisibility(View.GONE);
                }
                try {
                    if(data != null && data.getProductList() != null){
                        // Each reload leaves edit mode, so the flag, checkboxes and button agree.
                        isChecked = true;
                        editRl.setVisibility(View.GONE);
                        adapter.setItemCheckboxVisibility(false, false);
                        // Only an empty first page counts as an empty collection: it shows the
                        // type 3 view and blanks the edit button. An empty later page (for example
                        // page 3 returning 0 items) takes the else branch, appends nothing and
                        // keeps the current rows.
                        if (page == 1 && data.getProductList().size() == 0) {
                            connectException(3);
                            title.setRightButtonText("");
                            editRl.setVisibility(View.GONE);
                        } else {
                            // Sort tags from the response are handed to the helper before the rows
                            // are added.
                            sortTagHelper.addSortTags(data.getSortTags());
                            // The first page replaces the adapter contents; later pages are
                            // appended to them.
                            if (page == PAGE_ONE) {
                                adapter.clear();
                            }
                            adapter.addData(listView, data.getProductList());
                            title.setRightButtonText("编辑");
                        }
                    }else{
                        // A null body or a null product list is shown as a server error (type 1).
                        connectException(1);
                        title.setRightButtonText("");
                        editRl.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    // Any exception while applying the response falls back to the server-error
                    // view.
                    connectException(1);
                }
            }

            @Override
            public void onFailed(HttpError error) {
                pullRefresh.finishRefresh(0);
                pullRefresh.finishLoadMore(500);
                if (listView != null) {
                }

                MyApplication.hideLoading();
                // Example: a load-more from page 2 to 3 fails, so page goes back to 2; a failure
                // on page 1 leaves it at 1.
                if (page > PAGE_ONE) {
                    page--;
                }

                // Without a network connection the no-network view (type 2) and a toast appear;
                // any other failure shows the server-error view.
                if (!NetUtils.checkNetWork(context())) {
                    connectException(2);
                    ToastUtil.showCenter(CollectActivity.this, "网络请求失败，请检查网络设置");
                } else {
                    connectException(1);
                }
                // After any failure the edit button is blanked and the bottom bar hidden, even if
                // rows from earlier pages are still listed.
                title.setRightButtonText("");
                editRl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 异常处理
     *
     * @param type 1 接口异常，2 没网，3 数据为空
     */
    private void connectException(int type) {
        // Always shows the no-data layout with the default background. Types 1 to 3 choose the
        // icon, text and button for it; any other value keeps the holder's previous content.
        // Exceptions here are swallowed, so a failure leaves the screen as it was.
        try {
            llNoData.setVisibility(View.VISIBLE);
            llNoData.setBackgroundColor(getResources().getColor(com.common.R.color.default_background));

            if (type == 1) {//接口异常
                noDataViewHolder.setInfo(R.drawable.common_server_busy, "系统太繁忙了，请稍后再试", "点击刷新", true, false);
            } else if (type == 2) {//没网
                noDataViewHolder.setInfo(com.common.R.drawable.common_icon_noconnect, "网络请求失败，请检查网络设置", "重试", true, true);
            } else if (type == 3) {//数据为空
                noDataViewHolder.setInfo(R.drawable.coupon_mycoupon_norecord_skip, "您的收藏夹为空", "重试", false, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 收到刷新事件时自动刷新列表
     *
     * @param event
     */
    public void onEventMainThread(RefreshUIEvent event) {
        // Only event types 10 and 11 trigger a reload; all others are ignored.
        if (event.getType() == 10 || event.getType() == 11) {
            // Runs the refresh listener after 500 ms, which resets to page one and unchecks
            // select-all.
            pullRefresh.autoRefresh(500);//自动刷新
        }
    }

    @OnClick({R.id.collection_addCar_tv, R.id.collection_delete_tv})
    public void onViewClicked(View view) {
        List<CollectionProductListBean> datas;
        int i;
        // Both actions gather the models flagged as chosen, not the visible checkboxes, so rows
        // that have scrolled off screen are included.
        switch (view.getId()) {
            case R.id.collection_addCar_tv://加入购物车
                List<CollectionProductListBean> allData = adapter.getDatas();
                // If nothing is chosen, the command is still routed, with an empty list.
                for (i = 0; i < allData.size(); i++) {
                    CollectionProductListBean listBean = allData.get(i);
                    if (listBean.isChoosed()) {
                        //把商品id与skuid放入集合中
                        ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
                        productSkuIdBean.setProductid(listBean.getId());//商品id
                        productSkuIdBean.setSkuid(listBean.getSkuid());//skuid
                        // Each chosen row adds one entry holding its product id and skuid.
                        productList.add(productSkuIdBean);
                    }
                }
                KLog.e("productList", productList);

                //路由购物车操作
                ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity = new ShoppingCartOperateCommandEntity();
                shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
                shoppingCartOperateCommandEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_ADD);
                shoppingCartOperateCommandEntity.setProductList(productList);
                // The list is cleared only after the router call, so the next action starts from
                // an empty buffer.
                shoppingCartOperateCommandEntity.request().setPage(this).router();
                productList.clear();
                break;
            case R.id.collection_delete_tv://取消收藏
                datas = adapter.getDatas();
                for (i = 0; i < datas.size(); i++) {
                    // Same collection pass as for add-to-cart, but the command is routed as a
                    // collection delete.
                    CollectionProductListBean listBean = datas.get(i);
                    if (listBean.isChoosed()) {
                        //把商品id与skuid放入集合中
                        ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
                        productSkuIdBean.setProductid(listBean.getId());//商品id
                        productSkuIdBean.setSkuid(listBean.getSkuid());//skuid
                        productList.add(productSkuIdBean);
                    }
                }

                KLog.e("productList", productList);

                //路由收藏操作
                CollectionOperateCommandEntity collectionOperateCommandEntity = new CollectionOperateCommandEntity();
                collectionOperateCommandEntity.setPath("/user/collection/operate");
                collectionOperateCommandEntity.setOperateWay(CollectionOperateCommandEntity.COLLCTION_BROWSE_OPERATE_TYPE_DEL);
                collectionOperateCommandEntity.setProductList(productList);
                collectionOperateCommandEntity.request().setPage(this).router();

                // Redraws the current rows right after routing; this method does not remove the
                // uncollected items from the adapter's data.
                adapter.notifyDataSetChanged();
                productList.clear();
                break;
        }
    }
}
