package com.module.app.guide;

import android.os.Bundle;
import android.view.View;

import com.base.page.BaseActivity;
import com.common.repository.share_preference.SPApi;
import com.main.app.R;
import com.module.app.OpenPageHelper;

/**
 * First-launch guide: one welcome page whose button marks the guide as seen and goes on to the
 * program's next page.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.mod_guide_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
        findViewById(R.id.mod_guide_enter_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPApi.app().setFirstIn(false);
                OpenPageHelper.lunchNextPage(GuideActivity.this);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
    }

    /**
     * Back does nothing, so the guide is left only through its button.
     */
    @Override
    public void onBackPressed() {
    }
}
