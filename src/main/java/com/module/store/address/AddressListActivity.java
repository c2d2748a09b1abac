/*
 * Shows the user's shipping addresses in a list, fetching them over HTTP on page load, when the
 * no-data panel reports onEmotionClick, and when another activity returns RESULT_OK. Each fetch
 * shows a loading indicator. It then either hands the list to the adapter or switches the shared
 * no-data panel into one of three states: server busy, no network, or no addresses. The add button
 * is hidden when a fetch fails and shown again at the start of the next fetch.
 */
package com.module.store.address;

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

/**
 * ClassName: AddressListActivity
 * Description: 收货地址列表页
 */
public class AddressListActivity extends BaseSwipeBackActivity {
	@BindView(R.id.address_list_title)
	ToolBarTitleView title;

	@BindView(R.id.address_list_add_txt)
	TextView addTxt;
	@BindView(R.id.address_list_listview)
	ListView listView;
	@BindView(R.id.address_list_ll_no_data)
	View llNoData;
	private AddressListAdapter adapter;
	private CommonNoDataViewHolder noDataViewHolder;

	@Override
	protected int getContentViewId() {
		return R.layout.address_list_activity;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		adapter = new AddressListAdapter(this);
		listView.setAdapter(adapter);
		noDataViewHolder = new CommonNoDataViewHolder(this, llNoData);
	}

	@Override
	public void initListener() {
		title.setLeftClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				finish();
			}
		});
		addTxt.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View view) {
				Intent intent = new Intent(AddressListActivity.this, AddressInfoActivity.class);
				intent.putExtra(AddressInfoActivity.EXTRAS_FUN, AddressInfoActivity.FUN_ADD);
				// onActivityResult does not check this request code, so any child result of
				// RESULT_OK triggers a reload.
				startActivityForResult(intent, 8101);
			}
		});
		noDataViewHolder.setCallback(new NoDataViewHolder.Callback() {
			@Override
			public void onEmotionClick() {
				if (llNoData != null) {
					// The panel is hidden before reloading so it does not show an old error while
					// the new request runs.
					llNoData.setVisibility(View.GONE);
				}
				getData();
			}

			@Override
			public void onConfirmClick() {}
		});
	}

	@Override
	public void loadData() {
		getData();
	}

	public void getData() {
		MyApplication.loadingDefault(activity());
		// This undoes the hiding done in onFailed, so a retry after a failure brings the add
		// button back.
		addTxt.setVisibility(View.VISIBLE);
		HttpApi.store().getAddressList(this, new BaseRequestBean(), new HttpCallback<List<AddressBean>>() {
			@Override
			public void onSuccess(int code, String message, List<AddressBean> data) {
				MyApplication.hideLoading();
				// An empty list goes to panel type 3 and is not passed to the adapter.
				if (data.size() < 1) {
					connectException(3);
				} else {
					llNoData.setVisibility(View.GONE);
					adapter.resetDefaultAddressAndRefresh(data);
				}
			}

			@Override
			public void onFailed(HttpError error) {
				MyApplication.hideLoading();
				addTxt.setVisibility(View.GONE);
				// This picks the panel type: with no connection the result is type 2 plus a
				// network toast; otherwise it is type 1 plus a busy toast.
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
		if (resultCode == RESULT_OK) {
			getData();
		}
	}

	// type: 1 server busy, 2 no network, 3 no address
	private void connectException(int type) {
		// For a type other than 1 to 3, the panel is only made visible and keeps whatever info it
		// already had.
		try {
			llNoData.setVisibility(View.VISIBLE);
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
