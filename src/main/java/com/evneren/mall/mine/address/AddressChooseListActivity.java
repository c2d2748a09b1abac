/*
 * Shows the user's saved addresses so one can be picked, and reloads them from the address API
 * every time the screen resumes. initView sets up the list, its header and its empty view. getData
 * then fetches the list and hands it to the adapter's resetDefaultAddressAndRefresh. Tapping a row
 * is handled in the adapter, which marks that address as default on the server and finishes this
 * screen with a result. The title's right button opens AddressListActivity. The add text opens
 * AddressInfoActivity for a result, and an OK reply triggers another fetch.
 */
package com.evneren.mall.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.address.AddressBean;
import com.galvovo.mcc.repository.http.param.BaseRequestBean;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.evneren.mall.MyApplication;

import java.util.List;

public class AddressChooseListActivity extends BaseSwipeBackActivity
{
    @BindView(R.id.choose_address_list_title)
    ToolBarTitleView title;
    @BindView(R.id.choose_address_list_add_txt)
    TextView addTxt;
    @BindView(R.id.choose_address_list_listview)
    ListView listView;
    @BindView(R.id.choose_address_list_ll_no_data)
    View noDataView;
    private AddressChooseListAdapter adapter;
    /**
     * Intent extra key; initView reads its string value into callBack.
     */
    public static final String CALLBACK = "callback";
    private String addressDataType;
     private String callBack;
    private View headerView;


    @Override
    protected int getContentViewId() {
        return R.layout.choose_address_list_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        callBack = getIntent().getStringExtra(CALLBACK);
        // The header is added before setAdapter, which ListView requires on older platform
        // versions; it is inflated with no parent.
        headerView = getLayoutInflater().inflate(R.layout.header_view_collction, null);
        listView.addHeaderView(headerView);
        adapter = new AddressChooseListAdapter(this);
        listView.setAdapter(adapter);
        // ListView shows noDataView whenever the adapter reports empty. Its header does not count,
        // so the empty view still appears when no addresses come back.
        listView.setEmptyView(noDataView);
        setupNoDataView();
    }

    /**
     * Fetching on every resume picks up edits made in screens started without a result, such as
     * AddressListActivity, when the user comes back.
     */
    @Override protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Fills the shared empty-state layout with the address icon and message and hides its confirm
     * button, which this screen does not use.
     */
    private void setupNoDataView() {
        ImageView ivEmotion = (ImageView) noDataView.findViewById(R.id.iv_emotion);
        TextView tvMessage = (TextView) noDataView.findViewById(R.id.tv_message);
        TextView btnConfirm = (TextView) noDataView.findViewById(R.id.btn_confirm);
        ivEmotion.setImageResource(R.drawable.address_pic_skin);
        tvMessage.setText("您还没有地址,请添加新地址");
        btnConfirm.setVisibility(View.GONE);
    }

    @Override
    public void initListener()
    {
        title.setLeftClickListener(new NoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                finish();
            }
        });

        title.setRightClickListener(new NoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                Intent intent = new Intent(AddressChooseListActivity.this,AddressListActivity.class);
                startActivity(intent);
            }
        });

        addTxt.setOnClickListener(new NoDoubleClickListener() {
            @Override public void onNoDoubleClick(View v) {
                Intent intent = new Intent(AddressChooseListActivity.this,
                        AddressInfoActivity.class);
                // Opened for a result, so a RESULT_OK reply reaches onActivityResult and reloads
                // the list.
                intent.putExtra("fun", 0);
                startActivityForResult(intent, 8101);
            }
        });
    }

    @Override
    public void loadData()
    {
        getData();
    }

    /**
     * Shows the loading indicator, then requests the list. On success it hides the indicator and
     * refreshes the adapter, which also resets the default row to index 0. On failure it only
     * hides the indicator and leaves the current rows in place.
     */
    public void getData(){
        MyApplication.loadingDefault(activity());
        HttpApi.address().getAddressList(this, new BaseRequestBean(),
                new HttpCallback<List<AddressBean>>() {
                    @Override public void onSuccess(int code, String message,
                            List<AddressBean> data) {
                        MyApplication.hideLoading();
                        adapter.resetDefaultAddressAndRefresh(data);
                    }

                    @Override public void onFailed(HttpError error) {
                        MyApplication.hideLoading();
                    }
                });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any child screen that returns RESULT_OK causes a
        // reload.
        if (resultCode == RESULT_OK) {
            getData();
        }
    }
}
