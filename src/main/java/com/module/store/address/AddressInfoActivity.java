/*
 * Lets the user create a new delivery address or edit an existing one, and submits it to the store
 * API. initView reads the mode from the intent and either starts an empty AddressBean or takes the
 * one passed in. The text watchers and the area dialog then write every edit into that same bean.
 * changeSaveText enables save only while name, phone, detail address and area are all non-blank.
 * Saving checks the phone format, copies the bean into an add or update request, and on success
 * returns RESULT_OK and closes.
 */
package com.module.store.address;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseSwipeBackActivity;
import com.common.dialog.DialogManager;
import com.common.dialog.city.SelectorCityDialog;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.address.selector.AddressDialog;
import com.module.store.address.selector.AddressSelector;
import com.module.store.address.selector.OnAddressSelectedListener;
import com.module.store.api.requbean.address.AddAddressRequestBean;
import com.module.store.api.requbean.address.UpdateAddressRequestBean;
import com.module.store.api.respbean.address.AddressBean;
import com.module.store.api.respbean.address.AddressListBean;
import com.socks.library.KLog;
import com.ui.title.ToolBarTitleView;

/**
 * Describe:新增收货地址或编辑收货地址
 */
public class AddressInfoActivity extends BaseSwipeBackActivity implements View.OnClickListener, OnAddressSelectedListener, AddressDialog.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {
    /**
     * Created on the first tap of the area field and reused after that, so later taps show the
     * same selector instance again.
     */
    private AddressDialog dialog;
    @BindView(R.id.address_info_title)
    ToolBarTitleView title;
    @BindView(R.id.address_info_name_edit)
    EditText nameEdit;
    @BindView(R.id.address_info_phone_edit)
    EditText phoneEdit;
    @BindView(R.id.address_info_area_txt)
    TextView areaText;
    @BindView(R.id.address_info_detail_address_edit)
    EditText detailAddressEdit;
    @BindView(R.id.address_info_save_txt)
    TextView saveText;

    /**
     * Intent key for the Serializable AddressBean to edit; it is read only in update mode.
     */
    public static final String EXTRAS_DATA = "address_data";

    /**
     * The one working copy of the address: text edits and area picks are written here, and save()
     * builds its request from it.
     */
    private AddressBean data;
    private SelectorCityDialog selectorCityDialog;

    /**
     * Mode values passed under EXTRAS_FUN; a missing extra falls back to FUN_ADD.
     */
    public static final int FUN_ADD = 0;
    public static final int FUN_UPDATE = 1;
    public static final String EXTRAS_FUN = "fun";
    private int fun = FUN_ADD;

    /**
     * Last level indices reported by the selector through selectorAreaPosition.
     */
    private int provincePosition;
    private int cityPosition;
    private int countyPosition;
    private int streetPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.address_info_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fun = getIntent().getIntExtra(EXTRAS_FUN, FUN_ADD);
        if (fun == FUN_ADD) {
            data = new AddressBean();
        } else {
            data = (AddressBean) getIntent().getSerializableExtra(EXTRAS_DATA);
            // A stored phone that fails the mobile-number check is blanked, so the form opens with
            // an empty phone field rather than the stored value.
            if (!StringUtil.isMobileNO(data.getPhone())) {
                data.setPhone("");
            }
        }
        if (fun == FUN_UPDATE) {
            nameEdit.setText(data.getName());
            phoneEdit.setText(data.getPhone());
            areaText.setText(data.getArea());
            detailAddressEdit.setText(data.getAddress());
        }
        // Only applies when a phone is present: save is enabled in update mode and disabled in add
        // mode. With a blank phone, the button keeps its state from the layout.
        if (!StringUtil.isBlank(data.getPhone())) {
            saveText.setEnabled(fun == FUN_UPDATE ? true : false);
        }
        selectorCityDialog = DialogManager.initCityDialog(this);
    }

    @Override
    public void initListener() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each watcher stores the trimmed text into data and re-checks the save button, so the
            // bean always mirrors what the form shows.
            @Override
            public void afterTextChanged(Editable s) {
                data.setName(nameEdit.getText().toString().trim());
                changeSaveText();
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setPhone(phoneEdit.getText().toString().trim());
                changeSaveText();
            }
        });
        detailAddressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                data.setAddress(detailAddressEdit.getText().toString().trim());
                changeSaveText();
            }
        });
        areaText.setOnClickListener(this);
        // The phone format is checked here because changeSaveText only tests for blank fields; a
        // filled but malformed number shows a toast and sends nothing.
        saveText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (!StringUtil.isMobileNO(data.getPhone())) {
                    showToast("您输入的手机号格式不正确，请重新输入");
                } else {
                    save();
                }
            }
        });
    }

    /**
     * isenabled is true when any required field is blank, so the button is enabled only when all
     * four are filled. For example, name, phone and detail typed but no area picked leaves save
     * disabled.
     */
    private void changeSaveText() {
        boolean isenabled = StringUtil.isBlank(data.getName())
                || StringUtil.isBlank(data.getPhone())
                || StringUtil.isBlank(data.getAddress())
                || StringUtil.isBlank(data.getArea());
        saveText.setEnabled(!isenabled);
    }

    /**
     * Both branches send the same eight fields; only the update request also carries the address
     * id. The loading indicator is hidden in both callbacks. On success, RESULT_OK makes
     * AddressListActivity reload its list.
     */
    private void save() {
        if (fun == FUN_ADD) {
            AddAddressRequestBean requestBean = new AddAddressRequestBean();
            requestBean.setAddress(data.getAddress());
            requestBean.setArea(data.getArea());
            requestBean.setName(data.getName());
            requestBean.setPhone(data.getPhone());
            requestBean.setProvince_id(data.getProvince_id());
            requestBean.setCity_id(data.getCity_id());
            requestBean.setCounty_id(data.getCounty_id());
            requestBean.setTown_id(data.getTown_id());
            MyApplication.loadingDefault(activity());
            HttpApi.store().addAddress(this, requestBean, new HttpCallback<AddressBean>() {
                @Override
                public void onSuccess(int code, String message, AddressBean data) {
                    MyApplication.hideLoading();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed(HttpError error) {
                    MyApplication.hideLoading();
                    showToast(error.getErrMessage());
                }
            });
        } else {
            // The update request is built around the id of the bean passed in through EXTRAS_DATA.
            UpdateAddressRequestBean requestBean = new UpdateAddressRequestBean(data.getId());
            requestBean.setAddress(data.getAddress());
            requestBean.setArea(data.getArea());
            requestBean.setName(data.getName());
            requestBean.setPhone(data.getPhone());
            requestBean.setProvince_id(data.getProvince_id());
            requestBean.setCity_id(data.getCity_id());
            requestBean.setCounty_id(data.getCounty_id());
            requestBean.setTown_id(data.getTown_id());
            MyApplication.loadingDefault(activity());
            HttpApi.store().updateAddress(this, requestBean, new HttpCallback<AddressBean>() {
                @Override
                public void onSuccess(int code, String message, AddressBean data) {
                    MyApplication.hideLoading();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed(HttpError error) {
                    MyApplication.hideLoading();
                    showToast(error.getErrMessage());
                }
            });
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * Only the area field is registered with this listener, so any click here opens the area
     * selector. The dialog and its three listeners are set up once.
     */
    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new AddressDialog(this, this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setOnDialogCloseListener(this);
            dialog.setSelectorAreaPositionListener(this);
            dialog.show();
        }
    }

    @Override
    public void onAddressSelected(AddressListBean province, AddressListBean city, AddressListBean county, AddressListBean street) {
        // Joins the level names with no separator and skips missing levels. For example, province
        // "A" and city "B" with no county or street gives "AB".
        String cityAddress = ((province == null ? "" : province.getAreaName()) + (city == null ? "" : city.getAreaName()) + (county == null ? "" : county.getAreaName()) + (street == null ? "" : street.getAreaName()));
        data.setArea(cityAddress);
        // Any missing level is sent to the server as id "0".
        data.setProvince_id(province == null ? "0" : province.getAreaId());
        data.setCity_id(city == null ? "0" : city.getAreaId());
        data.setCounty_id(county == null ? "0" : county.getAreaId());
        data.setTown_id(street == null ? "0" : street.getAreaId());
        areaText.setText(cityAddress);
        // Area changes don't pass through a text watcher, so the save state is recomputed here.
        changeSaveText();
        if (dialog != null) {
            dialog.dismiss();
        }
        KLog.d("onAddressSelected", province == null ? "" : province.getAreaId(),
                city == null ? "" : city.getAreaId(),
                county == null ? "" : county.getAreaId(),
                street == null ? "" : street.getAreaId());
    }

    /**
     * Close request from the dialog itself; the instance is kept so the next tap can show it
     * again.
     */
    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Stores the selector's current level indices on this activity.
     */
    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {
        this.provincePosition = provincePosition;
        this.cityPosition = cityPosition;
        this.countyPosition = countyPosition;
        this.streetPosition = streetPosition;
    }

}
