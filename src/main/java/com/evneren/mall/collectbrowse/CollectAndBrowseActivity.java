/*
 * Shows one screen that lists either the user's favourites or their browsing history, chosen by a
 * string tag in the launching Intent, and lets the user pick items to add to the cart or remove.
 * initView reads the tag, sets the texts and wires the adapter. loadData, the retry tap and
 * refresh events all call the list's auto-refresh, and the pull-down handler then clears the
 * adapter and calls getData. getData either appends rows or shows the empty or error panel through
 * connectException. Edit mode, the select-all box and each item's choosed flag are kept in step by
 * hand across the adapter, the visible rows and the data list.
 */
package com.evneren.mall.collectbrowse;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.common.router.entity.shopping.CollectionBrowseOperateCommandEntity;
import com.galvovo.mcc.common.router.entity.shopping.ShoppingCartOperateCommandEntity;
import com.galvovo.mcc.events.RefreshUIEvent;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.user.CollectionBrowseProductListBean;
import com.galvovo.mcc.repository.http.entity.user.CollectionBrowseResponseBean;
import com.galvovo.mcc.repository.http.entity.user.ProductSkuIdBean;
import com.galvovo.mcc.repository.http.param.user.CollectionBrowseRequestBean;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.sdk.component.ui.pulltorefresh.PullToRefreshListView;
import com.galvovo.sdk.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏和浏览记录列表 Activity
 *
 */
public class CollectAndBrowseActivity extends BaseSwipeBackActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Intent extra key whose value should be COLLECTION_TAG or BROWSE_TAG. The same string is
     * parsed with Integer.valueOf for the request type and the delete tag, so "0" sends 0 and "1"
     * sends 1.
     */
    public static final String KEY_COLLCT_BROWSE_TAG = "collct_browse_tag";
    public static final String COLLECTION_TAG = "0";
    public static final String BROWSE_TAG = "1";

    @BindView(R.id.collection_browse_title)
    ToolBarTitleView title;
    @BindView(R.id.collection_browse_pullRefresh_listView)
    PullToRefreshListView listView;
    @BindView(R.id.collection_browse_edit_rl)
    RelativeLayout editRl;
    @BindView(R.id.collection_browse_selectAll_cb)
    CheckBox selectAllCb;
    @BindView(R.id.collection_browse_noData)
    LinearLayout llNoData;
    @BindView(R.id.collection_browse_addCar_tv)
    TextView collectionBrowseAddCarTv;
    @BindView(R.id.collection_browse_delete_tv)
    TextView collectionBrowseDeleteTv;
    /** 第一页 */
    private final int PAGE_ONE = 1;
    /** 当前请求的页数 */
    private int page = PAGE_ONE;
    /** 列表项的头部 */
    private View headerView;
    /** 是否处于非编辑状态 */
    private boolean isChecked = true;
    /**
     * Holds the row data. Its getDatas list carries the choosed flags that add-to-cart and delete
     * read.
     */
    private CollctionBrowseAdapter adapter;

    /**
     * Set once in initView from the Intent. If it is null, the layout's default texts stay, and
     * Integer.valueOf in getData throws NumberFormatException.
     */
    private String collectionBrowseTag;
    /**
     * Reused by onViewClicked: it is filled with the chosen items, handed to the routed command,
     * then cleared so the next click starts empty.
     */
    private List<ProductSkuIdBean> productList;
    /**
     * Codes for connectException. ERROR_NET marks a missing list or an exception while handling a
     * success, NO_NET a failed request, and NO_DATA an empty first page.
     */
    private int ERROR_NET = 1;
    private int NO_NET = 2;
    private int NO_DATA = 3;

    @Override
    protected int getContentViewId() {
        return R.layout.collet_browse_activity;
    }

    @Override
    public int getPageId() {
        // A null or unrecognised tag falls through to the base class page id.
        if (this.collectionBrowseTag != null) {
            switch (this.collectionBrowseTag) {
                case COLLECTION_TAG:
                    return R.array.page_name_myservices_collection;
                case BROWSE_TAG:
                    return R.array.page_name_myservices_browsing_history;
            }
        }
        return super.getPageId();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //注册 EventBus
        EventBus.getDefault().register(this);
        collectionBrowseTag = getIntent().getStringExtra(KEY_COLLCT_BROWSE_TAG);
        // An unknown tag leaves both the title and the delete button at their layout defaults.
        if (this.collectionBrowseTag != null) {
            switch (this.collectionBrowseTag) {
                case COLLECTION_TAG:
                    this.title.setTitle("我的收藏");
                    this.collectionBrowseDeleteTv.setText("取消收藏");
                    break;
                case BROWSE_TAG:
                    this.title.setTitle("我的浏览记录");
                    this.collectionBrowseDeleteTv.setText("删除");
                    break;
            }
        }
        this.title.setLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });
        // The right button toggles edit mode. isChecked starts true, so the first tap enters edit
        // mode and the next tap leaves it.
        this.title.setRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                List<CollectionBrowseProductListBean> datas = adapter.getDatas();
                if (isChecked) {
                    title.setRightButtonText("完成");
                    isChecked = false;
                    editRl.setVisibility(View.VISIBLE);
                    selectAllCb.setChecked(false);
                    int count = listView.getChildCount();
                    // The flag tells the adapter how to bind rows drawn later. The loop below
                    // updates the rows already on screen, since getChildCount counts only the
                    // attached children.
                    adapter.setItemCheckboxVisibility(true, false);
                    int i;
                    for (i = 0; i < count; i++) {
                        // Only LinearLayout children are treated as item rows; all other children
                        // are skipped.
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            //Item 中的 CheckBox
                            CheckBox checkBox = (CheckBox) listView.getChildAt(i).findViewById(R.id.collection_browse_item_cb);
                            if (checkBox != null) {
                                // On entering edit mode, only checkboxes that are not yet shown
                                // are made visible and unticked.
                                if (!checkBox.isShown()) {
                                    checkBox.setVisibility(View.VISIBLE);
                                    checkBox.setChecked(false);
                                }
                            }
                        }
                    }
                    // Clears every choosed flag, including rows that are off screen, so an earlier
                    // selection never carries into a new edit session.
                    for (i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }
                } else {
                    // Leaving edit mode hides the bottom bar and every row checkbox, and clears
                    // the selection the same way.
                    title.setRightButtonText("编辑");
                    editRl.setVisibility(View.GONE);
                    isChecked = true;
                    int count = listView.getChildCount();
                    adapter.setItemCheckboxVisibility(false, false);
                    int i;
                    for (i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = (CheckBox) listView.getChildAt(i).findViewById(R.id.collection_browse_item_cb);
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
        //添加头部
        headerView = getLayoutInflater().inflate(R.layout.header_view_collction, null);
        this.listView.addHeaderView(headerView);
        //设置适配器
        adapter = new CollctionBrowseAdapter(this);
        adapter.setCollectionBrowseTag(this.collectionBrowseTag);
        adapter.setSelectAllCb(selectAllCb);
        this.listView.setAdapter(adapter);
        this.listView.setPullLoadEnable(false);
        productList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // Select-all uses a click listener, so this handler runs only for taps. The
        // setChecked(false) calls elsewhere reset the box's look without touching any row state.
        this.selectAllCb.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                List<CollectionBrowseProductListBean> datas = adapter.getDatas();
                int count = listView.getChildCount();
                // The box has already toggled when onClick runs, so checked is its new state.
                boolean checked = ((CheckBox) view).isChecked();
                if (checked) {
                    // Passing true, true makes rows bound later show a ticked checkbox. The
                    // visible rows and every data flag are then set to match.
                    adapter.setItemCheckboxVisibility(true, true);
                    int i;
                    for (i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            //Item 中的 CheckBox
                            CheckBox checkBox = (CheckBox) listView.getChildAt(i).findViewById(R.id.collection_browse_item_cb);
                            if (checkBox != null) {
                                if (checkBox.isShown()) {
                                    checkBox.setChecked(true);
                                }
                            }
                        }
                    }
                    for (i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(true);
                    }
                } else {
                    // Unticking keeps the row checkboxes visible but clears every row and every
                    // flag.
                    adapter.setItemCheckboxVisibility(true, false);
                    int i;
                    for (i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = (CheckBox) listView.getChildAt(i).findViewById(R.id.collection_browse_item_cb);
                            if (checkBox != null) {
                                if (checkBox.isShown()) {
                                    checkBox.setChecked(false);
                                }
                            }
                        }
                    }
                    for (i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }
                }
            }
        });
        this.listView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullUpLoad() {
                // Moves to the next page. If that request fails, onFailed steps the page back.
                page++;
                getData();
            }

            @Override
            public void onPullDownRefresh() {
                // Old rows are cleared before the fetch because onSuccess appends with addData
                // rather than replacing.
                adapter.clear();
                page = PAGE_ONE;
                getData();
                // Resets the select-all box because the rows it covered are gone.
                selectAllCb.setChecked(false);
            }
        });
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Runs the same selection logic as the select-all click listener, keyed on the view id.
        // Any other id does nothing.
        VdsAgent.onCheckedChanged(this, compoundButton, checked);
        switch (compoundButton.getId()) {
            case R.id.collection_browse_selectAll_cb:
                List<CollectionBrowseProductListBean> datas = adapter.getDatas();
                int count = listView.getChildCount();
                if (checked) {
                    adapter.setItemCheckboxVisibility(true, true);
                    int i;
                    for (i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = (CheckBox) listView.getChildAt(i).findViewById(R.id.collection_browse_item_cb);
                            if (checkBox != null) {
                                if (checkBox.isShown()) {
                                    checkBox.setChecked(true);
                                }
                            }
                        }
                    }
                    for (i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(true);
                    }
                } else {
                    adapter.setItemCheckboxVisibility(true, false);
                    int i;
                    for (i = 0; i < count; i++) {
                        if (listView.getChildAt(i) instanceof LinearLayout) {
                            CheckBox checkBox = (CheckBox) listView.getChildAt(i).findViewById(R.id.collection_browse_item_cb);
                            if (checkBox != null) {
                                if (checkBox.isShown()) {
                                    checkBox.setChecked(false);
                                }
                            }
                        }
                    }
                    for (i = 0; i < datas.size(); i++) {
                        datas.get(i).setChoosed(false);
                    }
                }
                break;
        }
    }

    /**
     * 获取收藏或浏览记录列表
     */
    private void getData() {
        // Hides any earlier error panel before the new request.
        this.llNoData.setVisibility(View.GONE);
        CollectionBrowseRequestBean requestBean = new CollectionBrowseRequestBean();
        // The request type is the tag as an int, for example "1" becomes 1 for browsing history.
        requestBean.setType(Integer.valueOf(this.collectionBrowseTag));
        HttpApi.user().getMyCollectionOrBrowseRecorder(this, requestBean, new HttpCallback<CollectionBrowseResponseBean>() {
            @Override
            public void onSuccess(int code, String msg, CollectionBrowseResponseBean data) {
                try {
                    if (listView != null) {
                        // Stops the refresh indicator in every branch, before the result is
                        // examined.
                        listView.onFinishRefresh();//刷新结束
                    }
                    // A null body or null list counts as a network error. Blanking the right
                    // button text and hiding the bottom bar takes edit mode off screen while there
                    // are no valid rows.
                    if (null == data || null == data.getProductList()) {
                        connectException(ERROR_NET);
                        title.setRightButtonText("");
                        editRl.setVisibility(View.GONE);
                    } else if (page == 1 && data.getProductList().size() == 0) {
                        connectException(NO_DATA);
                        title.setRightButtonText("");
                        editRl.setVisibility(View.GONE);
                    } else {
                        adapter.addData(listView, data.getProductList());
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, including one from addData, shows
                    // the network-error panel.
                    connectException(ERROR_NET);
                }

            }

            @Override
            public void onFailed(HttpError error) {
                if (listView != null) {
                    listView.onFinishRefresh();
                }
                // Undoes the increment from onPullUpLoad so a retry asks for the same page. Page 1
                // is never lowered.
                if (page > 1) {
                    page--;
                }
                connectException(NO_NET);
                title.setRightButtonText("");
                editRl.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void loadData() {
        if (this.listView != null) {
            // The same auto-refresh call used by the retry tap and by RefreshUIEvent.
            this.listView.setIsNeedAutoRefresh(true, true, 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so the bus no longer delivers events to this
        // Activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 出错或没有数据时的显示
     *
     */
    private void connectException(int type) {
        try {
            // Shows the panel and hides its confirm button. The type picks the image and message;
            // an unrecognised type keeps whatever they showed before, but still sets the retry
            // listener.
            llNoData.setVisibility(View.VISIBLE);
            ImageView iv_emotion = (ImageView) llNoData.findViewById(R.id.iv_emotion);
            TextView tv_message = (TextView) llNoData.findViewById(R.id.tv_message);
            TextView btn_confirm = (TextView) llNoData.findViewById(R.id.btn_confirm);
            btn_confirm.setVisibility(View.GONE);
            if (type == ERROR_NET) {  //网络错误
                iv_emotion.setImageResource(R.drawable.common_icon_noconnect);
                tv_message.setText("网络出错!稍后重试");
            } else if (type == NO_NET) { //加载失败
                iv_emotion.setImageResource(R.drawable.common_icon_noconnect);
                tv_message.setText("加载失败，请点击刷新~");
            } else if (type == NO_DATA) { //没有数据
                iv_emotion.setImageResource(R.drawable.coupon_mycoupon_norecord_skip);
                // Any tag other than COLLECTION_TAG, including null, gets the browsing-history
                // message.
                if (COLLECTION_TAG.equals(this.collectionBrowseTag)) {
                    tv_message.setText("您的收藏夹为空");
                } else {
                    tv_message.setText("您最近没有浏览过商品");
                }
            }

            //重新加载数据
            iv_emotion.setOnClickListener((new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Tapping the image hides the panel and starts the auto-refresh again.
                    llNoData.setVisibility(View.GONE);
                    if (listView != null) {
                        listView.setIsNeedAutoRefresh(true, true, 500);
                    }
                }
            }));
        } catch (Exception e) {
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. Only event
     * types 10 and 11 reload the list; other types are ignored.
     */
    public void onEventMainThread(RefreshUIEvent event) {
        if (event.getType() == 10 || event.getType() == 11) {
            this.listView.setIsNeedAutoRefresh(true, true, 500);
        }
    }

    /**
     * 处理加入购物车和删除按钮的点击
     *
     * @param view View
     */
    @OnClick({R.id.collection_browse_addCar_tv, R.id.collection_browse_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collection_browse_addCar_tv:
                // Collects the id and skuid of each chosen row, in list order. If none are chosen,
                // an empty list is still routed.
                List<CollectionBrowseProductListBean> allData = adapter.getDatas();
                for (int i = 0; i < allData.size(); i++) {
                    CollectionBrowseProductListBean listBean = allData.get(i);
                    if (listBean.isChoosed()) {
                        ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
                        productSkuIdBean.setProductid(listBean.getId());
                        productSkuIdBean.setSkuid(listBean.getSkuid());
                        this.productList.add(productSkuIdBean);
                    }
                }
                KLog.e("productList", productList);

                ShoppingCartOperateCommandEntity shoppingCartOperateCommandEntity = new ShoppingCartOperateCommandEntity();
                shoppingCartOperateCommandEntity.setPath("/shoppingcart/operate");
                // Sends an add command on the cart operate path, with this Activity as the page.
                shoppingCartOperateCommandEntity.setOperateWay(ShoppingCartOperateCommandEntity.SHOPPING_CART_OPERATE_TYPE_ADD);
                shoppingCartOperateCommandEntity.setProductList(productList);
                shoppingCartOperateCommandEntity.request().setPage(this).router();
                // Clearing right after routing stops productList from piling up items across
                // clicks.
                productList.clear();
                break;
            case R.id.collection_browse_delete_tv:
                List<CollectionBrowseProductListBean> datas = adapter.getDatas();
                for (int i = 0; i < datas.size(); i++) {
                    CollectionBrowseProductListBean listBean = datas.get(i);
                    if (listBean.isChoosed()) {
                        ProductSkuIdBean productSkuIdBean = new ProductSkuIdBean();
                        productSkuIdBean.setProductid(listBean.getId());
                        productSkuIdBean.setSkuid(listBean.getSkuid());
                        this.productList.add(productSkuIdBean);
                    }
                }
                KLog.e("productList", productList);
                CollectionBrowseOperateCommandEntity collectionBrowseOperateCommandEntity = new CollectionBrowseOperateCommandEntity();
                collectionBrowseOperateCommandEntity.setPath("/user/operate");
                // The delete command carries the tag as an int, 0 for favourites or 1 for history,
                // along with the chosen items.
                collectionBrowseOperateCommandEntity.setOperateWay(CollectionBrowseOperateCommandEntity.COLLCTION_BROWSE_OPERATE_TYPE_DEL);
                collectionBrowseOperateCommandEntity.setTag(Integer.valueOf(this.collectionBrowseTag));
                collectionBrowseOperateCommandEntity.setProductList(productList);
                collectionBrowseOperateCommandEntity.request().setPage(this).router();
                // Redraws the list from the adapter's current data; no rows are removed in this
                // method.
                adapter.notifyDataSetChanged();
                productList.clear();
                break;
        }
    }
}
