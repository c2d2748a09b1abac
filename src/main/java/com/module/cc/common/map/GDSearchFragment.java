/*
 * Runs AMap keyword searches for points of interest in one city, limited to three categories, and
 * pages the results into a pull-to-refresh list. A caller starts a search through poiSearch, and a
 * pull-up gesture asks for the next page with the stored keyword. Each reply is matched against
 * the latest keyword, so a late reply to an older query is ignored. Tapping a row returns that
 * PoiItem to the hosting activity as the "result" extra with RESULT_OK and finishes the activity.
 * One instance is cached in a static field from getInstance until its view is destroyed.
 */
package com.module.cc.common.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.page.BaseFragment;
import com.base.page.EasyAdapter;
import com.framework.component.ui.pulltorefresh.PullToRefreshListView;
import com.framework.component.ui.pulltorefresh.interfaces.OnPullToRefreshEvent;
import com.framework.utils.StringUtil;
import com.github.ybq.android.spinkit.SpinKitView;
import com.main.app.R;

public class GDSearchFragment extends BaseFragment {

    /**
     * Shared instance. While it is set, getInstance returns it unchanged and ignores the city code
     * passed in, until onDestroyView clears it.
     */
    private static GDSearchFragment fragment;

    private PoiSearchAdapter adapter;

    private PullToRefreshListView refreshListView;

    /**
     * The zero-based page last requested. pageCount is replaced by each reply's page total and
     * decides whether load-more stays enabled. pageSize is the number of items asked for per
     * request.
     */
    private int page = 0;
    private int pageCount = 20;
    private int pageSize = 15;
    private String cityCode = "";
    private String keyword = "";

    private SpinKitView loadView;

    public static GDSearchFragment getInstance(String cityCode) {
        if (fragment == null) {
            fragment = new GDSearchFragment();
            fragment.cityCode = cityCode;
        }

        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.cc_gd_search_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        loadView = (SpinKitView) rootView.findViewById(com.data.R.id.load_view);

        refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.lv_poi_list);

        adapter = new PoiSearchAdapter(this);
        // Both gestures start disabled, and only a reply that reports further pages turns
        // load-more on.
        refreshListView.setPullLoadEnable(false);
        refreshListView.setPullRefreshEnable(false);
        refreshListView.setAdapter(adapter);

        refreshListView.setOnPullToRefreshListener(new OnPullToRefreshEvent() {
            @Override
            public void onPullDownRefresh() {

            }

            @Override
            public void onPullUpLoad() {
                page++;
                poiSearch(page, keyword);
            }
        });

        adapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<PoiItem>() {
            @Override
            public void selected(PoiItem bean, int pos) {
                Intent intent = new Intent();
                intent.putExtra("result", bean);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Call with pageNum 0 for a new keyword. A higher pageNum appends to the rows already shown.
     */
    public void poiSearch(int pageNum, String key) {

        // The page is stored before the blank check, so a blank key still resets the counter but
        // sends no request and keeps the old keyword.
        page = pageNum;

        if (StringUtil.isBlank(key)) {
            return;
        }

        // The keyword is recorded before the request goes out, so the callback can tell whether
        // its own query is still the latest.
        keyword = key;

        loadView.setVisibility(View.VISIBLE);

        // 新建查询对象和PoiSearch，并绑定查询回调
        PoiSearch.Query query = new PoiSearch.Query(key, "商务住宅|餐饮服务|生活服务", cityCode);
        query.setPageSize(pageSize);
        query.setPageNum(pageNum);

        PoiSearch poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            /**
             * POI查询回调函数
             *
             * @param poiResult 查询结果
             * @param i         错误返回码
             */
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A reply to a key that has since been replaced is dropped without touching the
                // list or the spinner.
                if (!key.equals(keyword)) {
                    return;
                }
                // The refresh state and spinner are cleared before the error check, so they also
                // stop when the search fails.
                refreshListView.onFinishRefresh();
                loadView.setVisibility(View.GONE);
                if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
                    return;
                }

                pageCount = poiResult.getPageCount();

                if (poiResult.getPois().size() > 0) {
                    refreshListView.setVisibility(View.VISIBLE);
                } else {
                    refreshListView.setVisibility(View.GONE);
                }

                // Page 0 replaces the rows and scrolls to the top; any later page is appended.
                if (pageNum == 0) {
                    adapter.refresh(poiResult.getPois());
                    refreshListView.setSelection(0);
                } else {
                    adapter.append(poiResult.getPois());
                }

                // Example: with 3 pages, pages 0 and 1 keep load-more on, and page 2 fails 2 < 2
                // and turns it off.
                if (pageNum < pageCount - 1) {
                    refreshListView.setPullLoadEnable(true);
                } else {
                    refreshListView.setPullLoadEnable(false);
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

        });

        poiSearch.searchPOIAsyn(); // 开始搜索

    }

    @Override
    public void onDestroyView() {
        // The static instance is cleared so the next getInstance builds a fresh fragment with the
        // new city code.
        fragment = null;
        super.onDestroyView();
    }
}
