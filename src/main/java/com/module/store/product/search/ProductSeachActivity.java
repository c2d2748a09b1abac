/*
 * Runs a product search screen with an edit box in the toolbar, a recommendation page of hot words
 * and history tags, a suggestion list that fills while the user types, and a paged result list.
 * Typing calls loadMatchTip. Confirming from the keyboard or tapping a suggestion goes through
 * gotoSearch, while tapping a tag calls loadSearchProductList directly. A search either routes to
 * a jump string or picks a layout through showSearchView, which also reloads the hot and history
 * words for the default layout. The isInput flag is shared between code that fills the box itself
 * and the text watcher, so text set from code does not fetch suggestions. Intent extras can supply
 * a preset hint word, a source code and a word to search at once.
 */
package com.module.store.product.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseSwipeBackActivity;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.BaseRequestBean;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.router.CommandRequest;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.requbean.ProductListSearchRequestBean;
import com.module.store.api.requbean.ProductSearchDeleteRequestBean;
import com.module.store.api.requbean.ProductSearchKeyRequestBean;
import com.module.store.api.respbean.PresetWordBean;
import com.module.store.api.respbean.ProductListResponseBean;
import com.module.store.api.respbean.ProductSearchKeyResponseBean;
import com.module.store.api.respbean.ProductSearchResponseBean;
import com.module.store.product.view.PageSortListView;
import com.module.store.utils.Utils;
import com.module.store.view.FlowLayout;
import com.ui.title.ToolBarTitleView;
import com.util.AndroidBug5497Workaround;
import com.util.CommonCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductSeachActivity extends BaseSwipeBackActivity {

    public final static String SEARCH_WORD_KEY = "SEARCH_WORD_KEY";
    public final static String PRESET_WORD_KEY = "PRESET_WORD_KEY";
    public final static String SPECIFIC_CODE_KEY = "SPECIFIC_CODE_KEY";
    @BindView(com.data.R.id.title)
    ToolBarTitleView title;
    //展示商品
    @BindView(R.id.product_search_sort_view)
    PageSortListView sortListView;
    @BindView(R.id.product_search_hotFlow)
    FlowLayout hotFlow;
    @BindView(R.id.product_search_historyFlow)
    FlowLayout historyFlow;
    //搜索结果为空
    @BindView(R.id.product_search_delete_iv)
    ImageView searchDelete;
    @BindView(R.id.product_search_no_data)
    LinearLayout noDataLl;
    @BindView(R.id.product_search_hot_data)
    LinearLayout llHotData;
    //推荐部分
    @BindView(R.id.product_search_page)
    ScrollView searchPageLl;
    @BindView(R.id.product_search_record_ll)
    LinearLayout searchRecordLl;
    @BindView(R.id.product_search_quick_key)
    RecyclerView quickKeyList;
    private EditText searchEdit;
    /**
     * True while text changes come from the keyboard. Code that calls setText on searchEdit sets
     * it false first, and afterTextChanged then skips the suggestion fetch once and sets it back
     * to true.
     */
    private boolean isInput =true;
    private ProductSearchListAdapter mAdapter;
    private ProductSearchResponseBean responseBean;
    private ProductSearchkeysAdapter keyAdapter;
    /**
     * Holds the name shown as the hint and the jump string that gotoSearch routes to when the box
     * is empty or holds exactly that name.
     */
    private PresetWordBean presetWordBean;//搜索框预设词信息
    /**
     * Read from the intent and sent with keyboard-started and tag-started searches; a suggestion
     * tap sends an empty string instead.
     */
    private String specificCode;//来源

    final public static  String HAVE_DATA = "命中";
    final public static  String NO_DATA = "未命中";
    /**
     * showSearchView treats any value other than the no-data and have-data types (2 and 3) like
     * this default type 1.
     */
    final int VIEW_TYPE_DEFAULT = 1;
    final int VIEW_TYPE_NO_DATA = VIEW_TYPE_DEFAULT+1;
    final int VIEW_TYPE_HAVE_DATA = VIEW_TYPE_DEFAULT+2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.store_product_seach_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before getIntentData, because searchEdit only exists once the header layout is
        // inflated here, and getIntentData writes to it.
        initSearchHeader();
        initMatchTip();
        sortListView.setPageContext(this);
        mAdapter = new ProductSearchListAdapter(this);
        // loadSearchProductList reads this back through getPageSize, so each request asks for 15
        // items.
        sortListView.setPageSize(15);
        sortListView.setAdapter(mAdapter, true);
        getIntentData();
    }

    /**
     * The preset word only sets the hint; a non-empty search word is put in the box and searched
     * at once with the source code from the intent.
     */
    private void getIntentData() {
        Serializable serializable = getIntent().getSerializableExtra(PRESET_WORD_KEY);
        if (serializable != null) {
            setPresetWord((PresetWordBean) serializable);
        }
        specificCode = getIntent().getStringExtra(SPECIFIC_CODE_KEY);
        String searchWord = getIntent().getStringExtra(SEARCH_WORD_KEY);
        if (!TextUtils.isEmpty(searchWord)) {
            // isInput is still true here, so the watcher shows the suggestion list and fetches
            // tips; gotoSearch hides the list again right after.
            searchEdit.setText(searchWord);
            searchEdit.setSelection(searchWord.length());
            gotoSearch(specificCode);
        }
    }

    @Override
    public void initListener() {
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSearchRecords();
            }
        });
        // The listener returns false so the ScrollView still gets the touch and scrolls; it only
        // closes the keyboard on the way.
        searchPageLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utils.closeKeybord(searchEdit,context());
                return false;
            }
        });
    }

    //匹配关键字快捷搜索
    private void initMatchTip() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        quickKeyList.setLayoutManager(layoutManager);
        keyAdapter = new ProductSearchkeysAdapter(this);
        quickKeyList.setAdapter(keyAdapter);
        keyAdapter.setOnItemClickListener(new CommonCallBack<ProductSearchKeyResponseBean.SearchTip>() {
            @Override
            public void call(ProductSearchKeyResponseBean.SearchTip bean) {
                // Cleared before setText below so the watcher does not request new tips for the
                // chosen word.
                isInput = false;
                quickKeyList.setVisibility(View.GONE);
                Utils.closeKeybord(searchEdit,context());
                if (!TextUtils.isEmpty(bean.getTipName())){
                    searchEdit.setText(bean.getTipName());
                    searchEdit.setSelection(bean.getTipName().length());
                    // An empty source code is passed here instead of the one from the intent.
                    gotoSearch("");
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Rebuilds both tag flows from scratch on every call, and keeps the response so
        // deleteSearchRecords can collect the history ids later.
        HttpApi.store().getProductSeachHistory(this,new BaseRequestBean(), new HttpCallback<ProductSearchResponseBean>() {
            @Override
            public void onSuccess(int code, String message, ProductSearchResponseBean productSearchResponseBean) {
                responseBean = productSearchResponseBean;
                hotFlow.removeAllViews();
                for (ProductSearchResponseBean.SearchHotBean bean : productSearchResponseBean.getHot()) {
                    setSearchFlowView(bean,hotFlow);
                }

                historyFlow.removeAllViews();
                if (productSearchResponseBean.getRecord() == null || productSearchResponseBean.getRecord().isEmpty()){
                    searchRecordLl.setVisibility(View.GONE);
                }else{
                    searchRecordLl.setVisibility(View.VISIBLE);
                    for (ProductSearchResponseBean.SearchRecordBean bean : productSearchResponseBean.getRecord()) {
                        setSearchFlowView(bean,historyFlow);
                    }
                    // While the no-data panel is showing, history stays hidden even when records
                    // exist, matching what showSearchView does for the no-data type.
                    if (noDataLl.getVisibility() == View.VISIBLE){
                        searchRecordLl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(HttpError error) {
                showToast(error.getErrMessage());
            }
        });
    }


    private void setPresetWord(PresetWordBean presetBean){
        this.presetWordBean = presetBean;
        // The bean is stored even when null; the hint changes only for a non-empty name.
        if (presetBean != null && !TextUtils.isEmpty(presetBean.getName())){
            searchEdit.setHint(presetBean.getName());
        }
    }
    /**
     * 搜索商品列表
     *
     * @param searchKey
     */
    private void loadSearchProductList(String searchKey, String specificCode) {
        // Each new search starts again from page 1, and the key is kept on the list view together
        // with the page state.
        sortListView.setPage(1);
        sortListView.setSearchKey(searchKey);
        ProductListSearchRequestBean requestBean = new ProductListSearchRequestBean();
        requestBean.setSort("complex");
        requestBean.setPage(sortListView.getPage());
        requestBean.setPageSize(sortListView.getPageSize());
        requestBean.setSearchKey(searchKey);
        requestBean.setSpecificCode(specificCode);
        HttpApi.store().getProductSeachList(this, requestBean, new HttpLoadingCall<ProductListResponseBean>(this) {
            @Override
            public void success(int i, String s, ProductListResponseBean productListResponseBean) {
                // A non-empty jump means the keyword is routed elsewhere; the layouts stay as they
                // are and history is not reloaded in that case.
                if (!TextUtils.isEmpty(productListResponseBean.getSpecificJump())){
                    //命中特定关键字，进行特定跳转
                    new CommandRequest<>(productListResponseBean.getSpecificJump()).setPage(ProductSeachActivity.this).router();
                }else{
                    if (productListResponseBean.getItems() == null || productListResponseBean.getItems().isEmpty()) {
                        showSearchView(VIEW_TYPE_NO_DATA);
                    }else{
                        showSearchView(VIEW_TYPE_HAVE_DATA);
                        sortListView.addListData(productListResponseBean);
                        // Moves the page counter past 1 after the first page is added, so the next
                        // page requested is page 2.
                        sortListView.addPage();
                    }
                    // Reloads hot words and history after a search, so the word just searched can
                    // appear among the records.
                    loadData();
                }
            }

            @Override
            public void failed(HttpError error) {
                // The default layout itself calls loadData, so hot words and history also reload
                // after a failed search.
                showSearchView(VIEW_TYPE_DEFAULT);
                showToast(error.getErrMessage());
            }
        });
    }

    private void deleteSearchRecords() {
        // Ids come from the last history response, so nothing is sent before loadData has
        // succeeded at least once.
        if (responseBean == null || responseBean.getRecord() == null || responseBean.getRecord().isEmpty()){
            return;
        }
        List<String> ids = new ArrayList<>();
        for (ProductSearchResponseBean.SearchRecordBean bean : responseBean.getRecord()) {
            ids.add(bean.getSearchId());
        }
        // The id list is sent as one JSON array string, for example ids a and b become ["a","b"].
        String idsStr = ConvertUtil.toJsonString(ids);
        ProductSearchDeleteRequestBean deleteRequestBean = new ProductSearchDeleteRequestBean();
        deleteRequestBean.setIds(idsStr);
        HttpApi.store().getDeleteSearchRecord(this, deleteRequestBean, new HttpLoadingCall<String>(this) {
            @Override
            public void success(int i, String s, String s2) {
                // Only the views are cleared; responseBean keeps the old records until the next
                // loadData.
                historyFlow.removeAllViews();
                searchRecordLl.setVisibility(View.GONE);
            }

            @Override
            public void failed(HttpError error) {
                showToast(error.getErrMessage());
            }
        });
    }

    /**
     * 获取推荐关键词
     *
     * @param key
     */
    private void loadMatchTip(String key) {
        ProductSearchKeyRequestBean searchKeyBean = new ProductSearchKeyRequestBean();
        searchKeyBean.setSearchKey(key);
        HttpApi.store().getMatchTips(this, searchKeyBean, new HttpCallback<ProductSearchKeyResponseBean>() {
            @Override
            public void onSuccess(int i, String s, ProductSearchKeyResponseBean productSearchKeyResponseBean) {
                // Jumps back to the top only when there are tips; refresh is still called with an
                // empty or null list.
                if (productSearchKeyResponseBean.getMatchTip() != null && !productSearchKeyResponseBean.getMatchTip().isEmpty()){
                    quickKeyList.scrollToPosition(0);
                }
                keyAdapter.refresh(productSearchKeyResponseBean.getMatchTip());
            }

            @Override
            public void onFailed(HttpError error) {
                showToast(error.getErrMessage());
            }
        });
    }


    private void setSearchFlowView(final ProductSearchResponseBean.SearchBean searchBean, FlowLayout flowLayout) {
        // Each tag is inflated with no parent and then added to the given flow, so one tag view is
        // made per word.
        View view = LayoutInflater.from(this).inflate(R.layout.store_product_seach_list_tag, null);
        TextView textView = view.findViewById(R.id.product_search_tag);
        flowLayout.addView(view);
        textView.setText(searchBean.getSearchWorld());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchEdit != null) {
                    // The tag click calls loadSearchProductList directly, so it does not make the
                    // preset-word jump check that gotoSearch makes.
                    isInput = false;
                    Utils.closeKeybord(searchEdit,context());
                    searchEdit.setText(searchBean.getSearchWorld());
                    searchEdit.setSelection(searchBean.getSearchWorld().length());
                    loadSearchProductList(searchBean.getSearchWorld(),specificCode);
                }
            }
        });

    }

    private void initSearchHeader() {
        View headerView = View.inflate(context(),R.layout.store_product_seach_list_title,null);
        title.addCustomHeader(headerView);
        searchEdit = headerView.findViewById(R.id.search_list_title_et);
        // Opens the keyboard 500 ms after the header is set up, not at once.
        searchEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.openKeybord(searchEdit,context());
            }
        },500);
        // This local clear button is a different view from the searchDelete field, which clears
        // search history.
        final ImageView searchDelete = headerView.findViewById(R.id.search_list_title_delete);
        headerView.findViewById(R.id.search_list_title_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box fires the watcher, which switches back to the default layout
                // and reloads history.
                searchEdit.setText("");
                searchDelete.setVisibility(View.GONE);
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Catches the IME send and search actions as well as a hardware Enter key; event
                // can be null for IME actions, hence the check.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    gotoSearch(specificCode);
                    return true;
                }

                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchDelete.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                // An empty box always returns to the default layout, whether the change came from
                // typing or from code.
                if (TextUtils.isEmpty(s.toString())) {
                    showSearchView(VIEW_TYPE_DEFAULT);
                }
                if (isInput){
                    // Suggestions are shown only for non-empty typed text, and each change sends a
                    // new tip request.
                    quickKeyList.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(s.toString())) {
                        loadMatchTip(s.toString());
                    }
                }else{
                    isInput = true;
                }
            }
        });
    }

    private void gotoSearch(String specificCode) {
        quickKeyList.setVisibility(View.GONE);
        // With an empty box and a preset name, the name is written into the box and its jump is
        // routed; with no preset name, only the suggestion list is hidden.
        if (TextUtils.isEmpty(searchEdit.getText())){
            if (presetWordBean != null && !TextUtils.isEmpty(presetWordBean.getName())){
                Utils.closeKeybord(searchEdit,context());
                isInput = false;
                searchEdit.setText(presetWordBean.getName());
                searchEdit.setSelection(presetWordBean.getName().length());
                new CommandRequest<>(presetWordBean.getJump()).setPage(ProductSeachActivity.this).router();
            }
        }else{
            Utils.closeKeybord(searchEdit,context());
            String searchName = searchEdit.getText().toString();
            // Text that exactly matches the preset name, for example a user retyping the hint
            // word, routes to the preset jump instead of searching.
            if (presetWordBean != null && TextUtils.equals(searchName, presetWordBean.getName())){
                new CommandRequest<>(presetWordBean.getJump()).setPage(ProductSeachActivity.this).router();
            }else{
                loadSearchProductList(searchName,specificCode);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // searchEdit is set only once initSearchHeader has run, so it is checked before the
        // keyboard is closed.
        if (searchEdit != null) {
            Utils.closeKeybord(searchEdit,this);
        }
    }
    /**
     * The no-data type shows the recommendation page with the empty panel and hides history. The
     * have-data type swaps only the page and the list and leaves those panels as they were. The
     * default type resets sorting, clears the empty panel, shows history and reloads it.
     */
    private void showSearchView(int type) {
        switch (type){
            case VIEW_TYPE_NO_DATA:
                searchPageLl.setVisibility(View.VISIBLE);
                sortListView.setVisibility(View.GONE);
                noDataLl.setVisibility(View.VISIBLE);
                searchRecordLl.setVisibility(View.GONE);
                break;
            case VIEW_TYPE_HAVE_DATA:
                searchPageLl.setVisibility(View.GONE);
                sortListView.setVisibility(View.VISIBLE);
                break;
            default:
                searchPageLl.setVisibility(View.VISIBLE);
                sortListView.setVisibility(View.GONE);
                sortListView.resetSortView();
                noDataLl.setVisibility(View.GONE);
                searchRecordLl.setVisibility(View.VISIBLE);
                loadData();
                break;
        }
    }
}
