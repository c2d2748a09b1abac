/*
 * Shows a product category screen with two lists: first-level categories in one RecyclerView and
 * the chosen category's second-level categories in another, both loaded from the store classify
 * API. initView builds a custom search header, wires both adapters and reads the preset word, zone
 * code and category id from the intent. It then requests the first-level titles together with one
 * category's detail. Each detail response is copied into its first-level bean, so those beans act
 * as a cache: clicking a bean that already holds second-level data refreshes the second list
 * locally, while a bean without that data triggers a new request. The message-centre route from
 * each response is kept for the header's message icon.
 */
package com.module.store.product.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseFragment;
import com.common.BuriedPointCount;
import com.common.repository.http.HttpApi;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.router.CommandRequest;
import com.framework.http.bean.HttpError;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.requbean.ClassifyRequestBean;
import com.module.store.api.respbean.ClassifyBean;
import com.module.store.api.respbean.ClassifyResponseBean;
import com.module.store.api.respbean.PresetWordBean;
import com.module.store.home.HomeToolBarHolder;
import com.module.store.product.search.ProductSeachActivity;
import com.ui.title.ToolBarTitleView;
import com.util.CommonCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductClassifyFragment extends BaseFragment {
    /**
     * Intent extra key read in getIntentData; when its value is non-empty, the first load selects
     * and scrolls to the matching first-level item instead of the first one.
     */
    public static final String CATEGORY_ID_KEY = "CATEGORY_ID_KEY";
    @BindView(R.id.product_classify_rv)
    RecyclerView rvIndex;
    @BindView(R.id.product_classify_second_rv)
    RecyclerView rvSecondClassify;
    @BindView(com.data.R.id.title)
    ToolBarTitleView title;
    private ImageView searchMesssage;
    private TextView searchTitle;
    private ProductClassifyAdapter mAdapter;
    /**
     * Preset search word from the intent; it stays null when the extra is absent and is passed on
     * to the search page as it is.
     */
    private PresetWordBean presetWordBean;
    /**
     * First-level categories; cleared and refilled on every load made without a selected bean, and
     * each entry may carry banners and second-level categories written into it by
     * addSecondCategoryData.
     */
    private List<ClassifyBean> classifyList;
    private ProductSecondClassifyAdapter mSecondAdapter;
    private String specificCode;//专区跳转code
    private String messageCenterJump;//消息中心跳转跳转方式
    private String categoryId;// 分类ID

    @Override
    public void onShow() {
        super.onShow();
        // The bound title view may be unset, so the status text colour is only applied when it
        // exists.
        if (title != null) {
            title.getToolBarUtil().setStatusTextColor(true);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.store_product_classify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BuriedPointCount.sendEvent(R.array.bpc_shop_classify_page,null,null,"");
        classifyList = new ArrayList<>();
        // The order matters: initTitleBar creates searchTitle and searchMesssage, which
        // getIntentData then uses, and initRecycleView creates mAdapter before the request
        // callback touches it; categoryId is only set by getIntentData, so the request comes last.
        initTitleBar();
        initRecycleView();
        getIntentData();
        getProductClassifyData(null, categoryId);
    }

    private void initTitleBar() {
        View headerView = View.inflate(context(), R.layout.store_product_classify_seach, null);
        // The header height is fixed at 45dp, converted to pixels for the layout params.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(context(), 45)));
        View seachView = headerView.findViewById(R.id.product_classify_title_seach_ll);
        searchMesssage = (ImageView) headerView.findViewById(R.id.classify_search_title_news_iv);
        searchTitle = (TextView) headerView.findViewById(R.id.search_list_title_et);
        // The back button stays hidden unless arguments exist and PRODUCT_CLASSIFY_KEY is true;
        // the listener passes clicks to the host activity's back handling.
        headerView.findViewById(R.id.left_btn_iv).setVisibility(View.GONE);
        if (getArguments() != null) {
            boolean hasClassifyActivity = getArguments().getBoolean("PRODUCT_CLASSIFY_KEY", false);
            headerView.findViewById(R.id.left_btn_iv).setVisibility(hasClassifyActivity ? View.VISIBLE : View.GONE);
            headerView.findViewById(R.id.left_btn_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            });
        }
        searchMesssage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeToolBarHolder.handleRedPointClick(ProductClassifyFragment.this, searchMesssage);
                // messageCenterJump is filled only by a successful classify response, so before
                // the first one arrives the click runs the red point handling and routes nowhere.
                if (messageCenterJump != null) {
                    new CommandRequest<>(messageCenterJump).setPage(ProductClassifyFragment.this).router();
                }
            }
        });
        seachView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context(), ProductSeachActivity.class);
                // Both extras may be null when the incoming intent carried none.
                mIntent.putExtra("SPECIFIC_CODE_KEY", specificCode);
                mIntent.putExtra("PRESET_WORD_KEY", presetWordBean);
                activity().startActivity(mIntent);
            }
        });
        title.addCustomHeader(headerView);

    }

    /**
     * 获取上页传递过来的搜索预制词条
     */
    private void getIntentData() {
        Serializable serializable = getIntent().getSerializableExtra("PRESET_WORD_KEY");
        if (serializable != null) {
            presetWordBean = (PresetWordBean) serializable;
            // The hint is set only for a non-empty preset name.
            if (searchTitle != null && !TextUtils.isEmpty(presetWordBean.getName())) {
                searchTitle.setHint(presetWordBean.getName());
            }
        }
        specificCode = getIntent().getStringExtra("SPECIFIC_CODE_KEY");
        categoryId = getIntent().getStringExtra(CATEGORY_ID_KEY);
        HomeToolBarHolder.setMessageState(searchMesssage);
    }

    private void initRecycleView() {
        mAdapter = new ProductClassifyAdapter(this);
        mSecondAdapter = new ProductSecondClassifyAdapter(this);
        rvIndex.setLayoutManager(new LinearLayoutManager(context()));
        rvIndex.setAdapter(mAdapter);
        rvSecondClassify.setLayoutManager(new LinearLayoutManager(context()));
        rvSecondClassify.setAdapter(mSecondAdapter);
        mAdapter.setOnItemClickListener(new CommonCallBack<ClassifyBean>() {
            @Override
            public void call(ClassifyBean classifyBean) {
                // The second list goes back to the top so a newly chosen category's items are not
                // shown mid-scroll.
                rvSecondClassify.scrollToPosition(0);
                // A bean with no second-level list is fetched by its own id; otherwise its cached
                // list is shown without a request. A category whose response held an empty list is
                // therefore requested again on every click.
                if (classifyBean.getSecondCategory() == null || classifyBean.getSecondCategory().isEmpty()) {
                    getProductClassifyData(classifyBean, "");
                } else {
                    updataSecondClassify(classifyBean);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Accepts either a first-level bean or a response detail, since both expose getSecondCategory.
     */
    private void updataSecondClassify(ClassifyBean secondClassify) {
        List<ClassifyBean> secondBeans = secondClassify.getSecondCategory();
        mSecondAdapter.refresh(secondBeans);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
    }

    /**
     * With selectClassify, its id is sent and the result only fills that bean. Without it,
     * categoryId (possibly null or empty) is sent and the whole first-level list is reloaded.
     * Example: an intent id of "12" sends "12", while a click on an uncached item sends that
     * item's id and ignores the "" argument.
     */
    private void getProductClassifyData(final ClassifyBean selectClassify, final String categoryId) {
        ClassifyRequestBean classifyRequest = new ClassifyRequestBean();
        if (selectClassify != null) {
            classifyRequest.setCategoryId(selectClassify.getCategoryId());
        } else {
            classifyRequest.setCategoryId(categoryId);
        }
        HttpApi.store().getProductClassify(this, classifyRequest, new HttpLoadingCall<ClassifyResponseBean>(getActivity()) {

            @Override
            public void success(int code, String message, ClassifyResponseBean data) {
                // Overwritten on every success, including per-item loads.
                messageCenterJump = data.getMessageCenterJump();
                if (selectClassify != null) {
                    addSecondCategoryData(selectClassify, data.getCategoryDetail());
                    mAdapter.notifyDataSetChanged();
                } else {

                    classifyList.clear();
                    classifyList.addAll(data.getCategoryTitle());
                    // With no categoryId the detail goes to the first item. An empty title list
                    // applies no detail.
                    if (TextUtils.isEmpty(categoryId)) {
                        if (!classifyList.isEmpty()) {
                            addSecondCategoryData(classifyList.get(0), data.getCategoryDetail());
                        }
                    } else {
                        // If no title matches categoryId, no detail is applied and the second list
                        // keeps its previous content.
                        setSelectClassifyData(classifyList, categoryId, data.getCategoryDetail());
                    }
                    // Refreshed after the detail was written, so the adapter receives beans that
                    // already hold their second-level data.
                    mAdapter.refresh(classifyList);
                }
            }

            @Override
            public void failed(HttpError error) {
                // Nothing is changed on failure; a clicked bean stays without second-level data,
                // so the next click on it requests again.
                showToast(error.getErrMessage());
            }
        });
    }

    /**
     * 选中对应品类。
     *
     * @param firstClassifyBeans 一级品类
     * @param data               二级品类
     */
    private void setSelectClassifyData(List<ClassifyBean> firstClassifyBeans, String categoryId, ClassifyBean data) {
        // Linear search in which only the first matching id is used. Example: with ids [5, 12, 30]
        // and "12", position 1 is selected, its bean receives the detail, and it is scrolled to
        // the top.
        for (int i = 0; i < firstClassifyBeans.size(); i++) {
            ClassifyBean classifyBean = firstClassifyBeans.get(i);
            // Only called with a non-empty categoryId, so equals is invoked on a real string; a
            // null bean id simply does not match.
            if (categoryId.equals(classifyBean.getCategoryId())) {
                mAdapter.setSelectPos(i);
                addSecondCategoryData(classifyBean, data);
                moiveToFirst(rvIndex, i);
                break;
            }
        }
    }

    /**
     * 将二级品类的数据写进一级品类。
     */
    private void addSecondCategoryData(ClassifyBean selectClassify, ClassifyBean secondlassify) {
        // Copying into the first-level bean is what lets later clicks on it skip the request.
        selectClassify.setBanners(secondlassify.getBanners());
        selectClassify.setSecondCategory(secondlassify.getSecondCategory());
        updataSecondClassify(secondlassify);
    }

    /**
     * 列表滚到某个位置
     */
    private void moiveToFirst(RecyclerView mRecycleview, int position) {
        // -1 is treated as no position; the caller here passes only a found index.
        if (position != -1) {
            try {
                // scrollToPosition alone only brings the item into view;
                // scrollToPositionWithOffset with 0 pins it to the top edge. The cast holds
                // because initRecycleView gives this list a LinearLayoutManager, and any exception
                // is printed and the scroll skipped.
                mRecycleview.scrollToPosition(position);
                LinearLayoutManager llm = (LinearLayoutManager) mRecycleview.getLayoutManager();
                llm.scrollToPositionWithOffset(position, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
