/*
 * Shows a product list page whose sorting, paging and refresh live in a PageSortListView, with a
 * custom search header in the title bar. initView builds the header, reads the filter map and the
 * preset search word from the intent, hands the params and adapter to the list view, and starts
 * the first refresh; loadData does nothing. The header's toggle switches the adapter between a
 * two-column grid and a single list. The search box opens the search page with the current preset
 * word, and each sort result updates the title text.
 */
package com.module.store.product.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseSwipeBackActivity;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.respbean.PresetWordBean;
import com.module.store.api.respbean.ProductListResponseBean;
import com.module.store.product.search.ProductSeachActivity;
import com.module.store.product.view.PageSortListCall;
import com.module.store.product.view.PageSortListView;
import com.module.user.register.CommonCallBack;
import com.ui.title.ToolBarTitleView;

import java.io.Serializable;
import java.util.HashMap;

public class ProductListActivity extends BaseSwipeBackActivity{
    /**
     * The extra under this key is cast to HashMap<String, String>; a missing extra leaves params
     * null, and it is passed on as is.
     */
    public static String INTENT_KEY = "product_list_key";

    @BindView(R.id.product_list_sort_view)
    PageSortListView sortListView;

    private ImageView ivList ;
    private TextView tvTitle;

    private  HashMap<String, String> params;
    private PresetWordBean presetWord;

    private ProductListAdapter mAdapter;
    @BindView(com.data.R.id.title)
    ToolBarTitleView title;

    @Override
    protected int getContentViewId() {
        return R.layout.store_product_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The header must exist first, because getIntentParams may call setPresetWord, which
        // writes the hint into tvTitle.
        initTitleBar();
        getIntentParams();
        sortListView.setPageContext(this);
        sortListView.setParams(params);
        sortListView.setPresetWordCall(new CommonCallBack<PresetWordBean>() {
            @Override
            public boolean callback(PresetWordBean data) {
                setPresetWord(data);
                return false;
            }
        });
        // mAdapter is created inside getIntentParams, so that call must come before this one.
        sortListView.setAdapter(mAdapter,false);
        sortListView.startRefresh();
    }

    private void getIntentParams(){
        params = (HashMap<String, String>)getIntent().getSerializableExtra(INTENT_KEY);
        sortListView.setPageSize(30);
        mAdapter = new ProductListAdapter(this);
        // The adapter reads this manager while binding to choose grid or list rows, so it must
        // start with the list view's current manager.
        mAdapter.setLayoutManager(sortListView.getLayoutManager());
        Serializable obj = getIntent().getSerializableExtra("PRESET_WORD_KEY");
        if (obj != null){
            setPresetWord((PresetWordBean)obj);
        }
    }

    private void initTitleBar(){
        View mTitleView = View.inflate(context(), R.layout.store_product_list_title_seach,null);
        mTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(context(),45)));
        View searchView = mTitleView.findViewById(R.id.product_classify_title_seach_ll);
        ivList = (ImageView)mTitleView.findViewById(R.id.classify_search_title_news_iv);
        tvTitle = (TextView)mTitleView.findViewById(R.id.search_list_title_et);
        View left_btn = mTitleView.findViewById(R.id.left_btn_iv);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeListMode();
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearch();
            }
        });
        title.addCustomHeader(mTitleView);
    }

    @Override
    public void initListener() {
        title.showBottomLine();
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sortListView.setSortListCall(new PageSortListCall<ProductListResponseBean>() {
            @Override
            public void sortList(ProductListResponseBean data) {
                title.setTitle(data.getTitle());
            }
        });
    }

    @Override
    public void loadData() {

    }

    private void setPresetWord(PresetWordBean presetBean){
        // A null bean, or one with an empty name, leaves the earlier preset word and hint in
        // place.
        if (presetBean == null || TextUtils.isEmpty(presetBean.getName())){
            return;
        }
        presetWord = presetBean;
        tvTitle.setHint(presetBean.getName());
    }
    private void gotoSearch(){
        Intent intent = new Intent(this,ProductSeachActivity.class);
        // presetWord is still null here when no usable preset arrived, and the search page then
        // receives a null extra.
        intent.putExtra("PRESET_WORD_KEY",presetWord);
        startActivity(intent);
    }

    private void changeListMode(){
        // The decision reads the list view's manager, not the adapter's field, so the next toggle
        // depends on what changeLayoutManager leaves there.
        if(sortListView.getLayoutManager()!=null && sortListView.getLayoutManager() instanceof GridLayoutManager){
            mAdapter.setLayoutManager(new LinearLayoutManager(context()));
            ivList.setImageResource(R.drawable.ic_title_gird);
        }else{
            // Grid mode uses two columns; ProductListAdapter relies on that when it picks left or
            // right margins by position parity.
            mAdapter.setLayoutManager(new GridLayoutManager(context(),2));
            ivList.setImageResource(R.drawable.ic_title_list);
        }
        sortListView.changeLayoutManager();
    }
}
