/*
 * Shows the user's addresses from the store API in a list with a header view, and fetches them
 * again on every resume and after any RESULT_OK result. getData shows a loading indicator and
 * requests the list. On success it hands the list to the adapter and shows an empty-state panel
 * when the list has no items. On failure it hides the add button and shows a network panel or a
 * server-busy panel, depending on connectivity. initListener uses the no-data holder created in
 * initView, so initView has to run first.
 */
package com.module.store.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseSwipeBackActivity;
import com.common.NoDataViewHolder;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.param.BaseRequestBean;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.framework.utils.ToastUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.api.respbean.address.AddressBean;
import com.module.store.utils.NetUtils;
import com.module.store.view.common.CommonNoDataViewHolder;
import com.ui.title.ToolBarTitleView;

import java.util.List;

public class AddressChooseListActivity extends BaseSwipeBackActivity {

    /**
     * Intent extra key; initView reads its string value into callBack.
     */
    public final static String CALLBACK = "callback";

    @BindView(R.id.choose_address_list_title)
    ToolBarTitleView title;
    @BindView(R.id.choose_address_list_add_txt)
    TextView addTxt;
    @BindView(R.id.choose_address_list_listview)
    ListView listView;

    @BindView(R.id.choose_address_list_ll_no_data)
    View llNoData;//加载失败

    private CommonNoDataViewHolder noDataViewHolder;//加载失败

    private AddressChooseListAdapter adapter;
    private View headerView;

    private String callBack;

    @Override
    protected int getContentViewId() { return R.layout.choose_address_list_activity; }

    @Override
    public void initView(Bundle savedInstanceState) {
        callBack = getIntent().getStringExtra(CALLBACK);
        headerView = getLayoutInflater().inflate(R.layout.header_view_collction, null);
        // The header is added before setAdapter; on older Android releases, adding a header after
        // an adapter is set throws.
        listView.addHeaderView(headerView);
        adapter = new AddressChooseListAdapter(this);
        listView.setAdapter(adapter);
        noDataViewHolder = new CommonNoDataViewHolder(this, llNoData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the management screen reloads the list.
        getData();//支持刷新
    }

    @Override
    public void initListener() {
        title.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        title.setRightButtonText("管理");
        title.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Intent intent = new Intent(AddressChooseListActivity.this, AddressListActivity.class);
                startActivity(intent);
            }
        });
        addTxt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Intent intent = new Intent(AddressChooseListActivity.this, AddressInfoActivity.class);
                intent.putExtra("fun", 0);
                // onActivityResult does not check request code 8101; any RESULT_OK reloads the
                // list.
                startActivityForResult(intent, 8101);
            }
        });

        //加载数据错误展示
        noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
            @Override
            public void onEmotionClick() {
                // Hides the error panel before retrying; the next getData result decides whether
                // it shows again.
                if (llNoData != null) {
                    llNoData.setVisibility(View.GONE);
                }
                getData();//支持刷新
            }

            @Override
            public void onConfirmClick() {

            }
        });
    }

    @Override
    public void loadData() {
        getData();
    }


    public void getData() {
        MyApplication.loadingDefault(activity());
        // Shown up front for each request; only onFailed hides it again.
        addTxt.setVisibility(View.VISIBLE);
        HttpApi.store().getAddressList(this, new BaseRequestBean(), new HttpCallback<List<AddressBean>>() {
            @Override
            public void onSuccess(int code, String message, List<AddressBean> data) {
                MyApplication.hideLoading();

                llNoData.setVisibility(View.GONE);
                // An empty list shows the type 3 "no address" panel, and the adapter is still
                // given the empty list.
                if (data.size() < 1) {
                    connectException(3);
                }
                adapter.resetDefaultAddressAndRefresh(data);
            }

            @Override
            public void onFailed(HttpError error) {
                MyApplication.hideLoading();
                addTxt.setVisibility(View.GONE);
                // Connectivity decides the panel: offline gives type 2, and any other failure is
                // shown as server busy, type 1.
                if (!NetUtils.checkNetWork(context())) {
                    connectException(2);
                    ToastUtil.show(context(), "网络请求失败，请检查网络设置");
                } else {
                    connectException(1);
                    ToastUtil.show(context(), "系统太忙了，请稍后重试");
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode alone, so any child activity that finishes with RESULT_OK
        // triggers a reload; onResume also calls getData when this screen comes back.
        switch (resultCode) {
            case Activity.RESULT_OK:
                getData();
                break;
        }
    }

    /**
     * 设置加载失败页面
     *
     * @param type 加载失败类型
     */
    private void connectException(int type) {
        // Exceptions from updating the panel are caught and ignored, so the screen stays as it
        // was.
        try {
            llNoData.setVisibility(View.VISIBLE);
            // Types are 1 for server busy, 2 for no network and 3 for an empty list; any other
            // value only makes the panel visible with its previous content.
            if (type == 1) {
                noDataViewHolder.setInfo(R.drawable.common_server_busy, "系统太繁忙了，请稍后再试", "点击刷新", true, false);
            } else if (type == 2) {
                noDataViewHolder.setInfo(com.common.R.drawable.common_icon_noconnect, "网络请求失败，请检查网络设置", "重试", true, true);
            } else if (type == 3) {
                noDataViewHolder.setInfo(R.drawable.address_pic_skin, "您还没有地址,请添加新地址", "重试", false, false);
            }
        } catch (Exception e) {

        }
    }
}
