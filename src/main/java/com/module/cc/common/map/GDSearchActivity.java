package com.module.cc.common.map;

import android.os.Bundle;
import android.widget.EditText;

import com.base.page.BaseActivity;
import com.main.app.R;

/**
 * Company-address search: holds GDSearchFragment for the city of EXTRA_CITY_CODE under a search
 * box; the picked PoiItem comes back under "result" with RESULT_OK (LendWorkDetails request 1001).
 */
public class GDSearchActivity extends BaseActivity {

    public static final String EXTRA_CITY_CODE = "cityCode";

    private GDSearchFragment fragment;

    @Override
    protected int getContentViewId() {
        return R.layout.cc_gd_search_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fragment = GDSearchFragment.getInstance(getIntent().getStringExtra(EXTRA_CITY_CODE));
        getSupportFragmentManager().beginTransaction().replace(R.id.cc_gd_search_container, fragment).commitNow();
    }

    @Override
    public void initListener() {
        EditText keyword = (EditText) findViewById(R.id.cc_gd_search_et);
        findViewById(R.id.cc_gd_search_btn).setOnClickListener(v -> fragment.poiSearch(0, keyword.getText().toString()));
    }

    @Override
    public void loadData() {

    }
}
