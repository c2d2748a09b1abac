package com.module.app.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.base.page.BaseActivity;
import com.base.push.JpushReceiver;
import com.common.router.CommandRequest;
import com.framework.utils.StringUtil;
import com.main.app.BuildConfig;
import com.main.app.R;
import com.module.app.OpenPageHelper;
import com.module.app.guide.package_env.PackageEnv;

/**
 * Entry opened from a tapped push notification. In a build with selectable servers it first lets
 * the user pick the base URL; then it opens the program's next page and routes the push data
 * (extra push_data, a command JSON) on top of it.
 */
public class SelectURLActivity extends BaseActivity {

    private String pushData;

    @Override
    protected int getContentViewId() {
        return R.layout.mod_select_url_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pushData = getIntent().getStringExtra(JpushReceiver.PUSH_DATA);
        if (!PackageEnv.isCanSelectUrl()) {
            goToNext();
            return;
        }
        ListView listView = (ListView) findViewById(R.id.mod_select_url_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, BuildConfig.SELECT_BASE_URLS));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PackageEnv.setConfigUrl(BuildConfig.SELECT_BASE_URLS[position]);
                goToNext();
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
    }

    /**
     * The push data is routed by goToNext, after the base URL is chosen, not by the base page.
     */
    @Override
    public boolean getJumpByPushIfNeed() {
        return false;
    }

    private void goToNext() {
        OpenPageHelper.lunchNextPage(this);
        if (!StringUtil.isBlank(pushData)) {
            new CommandRequest(pushData).setPage(this).router();
        }
        finish();
    }
}
