/*
 * Edits one shipping address, either creating a new one or updating an existing one, depending on
 * the mode in the launching intent. As the user types, the form fields write their trimmed text
 * into a single AddressBean, and the region picker fills in its area name and IDs. After every
 * change the save control is enabled only when name, phone, detailed address and area are all
 * non-blank. Tapping save checks the phone format, sends an add or update request built from that
 * bean, and on success returns RESULT_OK to the caller and closes.
 */
package com.evneren.mall.mine.address;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.BaseSwipeBackActivity;
import com.galvovo.mcc.common.dialog.SelectorCityDialog;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.address.AddressBean;
import com.galvovo.mcc.repository.http.entity.address.AddressListBean;
import com.galvovo.mcc.repository.http.param.address.AddAddressRequestBean;
import com.galvovo.mcc.repository.http.param.address.UpdateAddressRequestBean;
import com.galvovo.mcc.ui.title.ToolBarTitleView;
import com.galvovo.mcc.util.DialogManager;
import com.galvovo.sdk.component.interfaces.NoDoubleClickListener;
import com.galvovo.utils.StringUtil;
import com.socks.library.KLog;
import com.evneren.mall.MyApplication;
import com.evneren.mall.addressselector.AddressSelector;
import com.evneren.mall.addressselector.BottomDialog;
import com.evneren.mall.addressselector.OnAddressSelectedListener;

/**
 *@describe: 地址信息编辑页面
 */
public class AddressInfoActivity extends BaseSwipeBackActivity implements View.OnClickListener,
        OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {
    /**
     * Intent extra key that selects the mode; a missing extra is treated as FUN_ADD.
     */
    public static final String EXTRAS_FUN = "fun";
    public static final int FUN_ADD = 0;
    public static final int FUN_UPDATE = 1;
    /**
     * Intent extra key carrying the Serializable AddressBean to edit in FUN_UPDATE mode.
     */
    public static final String EXTRAS_DATA = "address_data";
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
     * Region picker, created on the first tap of the area field and reused on later taps.
     */
    private BottomDialog dialog;
    private int fun = 0;

    /**
     * Working copy of the address: the text watchers and the region picker write into it, and
     * save() reads only from it, not from the views.
     */
    private AddressBean data;
    private SelectorCityDialog selectorCityDialog;
    /**
     * Indexes of the last region selection, as reported through selectorAreaPosition.
     */
    private int provincePosition; //省
    private int cityPosition;    //市
    private int countyPosition;  //县
    private int streetPosition;  //街道
    private String province_id; //省id
    private String city_id;    //市id
    private String county_id;  //县id
    private String town_id;  //街道id

    @Override
    protected int getContentViewId() {
        return R.layout.address_info_activity;
    }

    @Override
    public void initView(Bundle bundle) {
        fun = getIntent().getIntExtra(EXTRAS_FUN, FUN_ADD);
        if (fun == FUN_ADD) {
            data = new AddressBean();
        } else {
            data = (AddressBean) getIntent().getSerializableExtra(EXTRAS_DATA);
            // An existing phone that fails the mobile-number check is cleared, so the form opens
            // with an empty phone field instead of an invalid value.
            if(!com.galvovo.utils.StringUtil.isMobileNO(data.getPhone())){
                data.setPhone("");
            }
        }
        if(fun==FUN_UPDATE){
            nameEdit.setText(data.getName());
            phoneEdit.setText(data.getPhone());
            areaText.setText(data.getArea());
            detailAddressEdit.setText(data.getAddress());
        }

        // With a non-blank phone, the save control starts enabled in update mode and disabled in
        // add mode; otherwise it keeps its layout state until changeSaveText runs.
        if(!com.galvovo.utils.StringUtil.isBlank(data.getPhone())){
            saveText.setEnabled(fun == FUN_UPDATE);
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

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps data in step with the field on every edit; because the text is trimmed, a
                // name of only spaces counts as blank.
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
                // As with the name, only blankness matters here; the phone format is checked when
                // save is tapped.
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
        saveText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The enabled state only proves the four fields are non-blank, so the phone format
                // is checked here before any request is sent.
                if(!StringUtil.isMobileNO(data.getPhone())){
                    showToast("您输入的手机号格式不正确，请重新输入");
                } else {
                    save();
                }
            }
        });
    }

    /**
     * Recomputes the save control from data rather than from the views, so the area (which has no
     * edit field) is included; for example, a filled form with no region picked stays disabled.
     */
    private void changeSaveText() {
        boolean enabled = !com.galvovo.utils.StringUtil.isBlank(data.getName()) && !com.galvovo.utils.StringUtil.isBlank(data.getPhone()) &&
                !com.galvovo.utils.StringUtil.isBlank(data.getAddress())&&!com.galvovo.utils.StringUtil.isBlank(data.getArea());
        saveText.setEnabled(enabled);
    }

    private void save() {
        // Both branches copy the same eight fields from data; they differ only in the request
        // type, the endpoint and the id carried by an update.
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
            // The loading indicator is hidden in both callbacks, so a failed request leaves the
            // form usable for another try.
            MyApplication.loadingDefault(activity());
            HttpApi.address().addAddress(this, requestBean, new HttpCallback<AddressBean>() {
                @Override
                public void onSuccess(int code, String msg, AddressBean data) {
                    MyApplication.hideLoading();
                    // RESULT_OK lets the launching screen know the address was saved before this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailed(HttpError error) {
                    MyApplication.hideLoading();
                    // On failure the screen stays open with the user's input intact and shows the
                    // server's error message.
                    showToast(error.getErrMessage());
                }
            });
        } else {
            // Update requests are built around the existing address id; the remaining fields are
            // copied the same way as for an add.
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
            HttpApi.address().updateAddress(this, requestBean, new HttpCallback<AddressBean>() {
                @Override
                public void onSuccess(int code, String msg, AddressBean data) {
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

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.show();
        } else {
            // The picker gets this activity as its selection, close and position listener, so the
            // callbacks below are how its results come back.
            dialog = new BottomDialog(this,this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setSelectorAreaPositionListener(this);
            dialog.show();
        }
    }


    @Override
    public void onAddressSelected(AddressListBean province, AddressListBean city, AddressListBean county, AddressListBean street) {
        // Level names are joined with no separator, and a missing level adds nothing; for example,
        // a province "A" and a city "B" with no county or street gives "AB".
        String area = (province == null ? "" : province.getAreaName()) + (city == null ? "" : city.getAreaName()) + (county == null ? "" : county.getAreaName()) + (street == null ? "" : street.getAreaName());
        data.setArea(area);
        // A level that was not picked is stored as ID "0", so for the example above county_id and
        // town_id are both "0".
        data.setProvince_id(province == null ? "0" : province.getAreaId());
        data.setCity_id(city == null ? "0" : city.getAreaId());
        data.setCounty_id(county == null ? "0" : county.getAreaId());
        data.setTown_id(street == null ? "0" : street.getAreaId());
        areaText.setText(area);
        // The area is one of the four required fields, so a new selection can enable or disable
        // save.
        changeSaveText();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Logs the chosen IDs, with an empty string for each level that was not picked.
        KLog.d("onAddressSelected", province == null ? "" : province.getAreaId(), city == null ? "" : city.getAreaId(), county == null ? "" : county.getAreaId(), street == null ? "" : street.getAreaId());

    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void selectorAreaPosition(int province, int city, int county, int area) {
        provincePosition = province;
        cityPosition = city;
        countyPosition = county;
        streetPosition = area;
    }
}
