/*
 * Adapter for the address chooser. Each row shows the name, the phone, and the area joined to the
 * street, plus either default markers or an invalid label. A row counts as valid when its province
 * id is nonzero and StringUtil.isMobileNO accepts its phone. Tapping a valid row sends an update
 * with is_default set to 1; on success it returns the server's address as JSON through the
 * activity result and finishes the activity. default_adddress_position decides which row is drawn
 * as default, and every refresh resets it to 0.
 */
package com.evneren.mall.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.address.AddressBean;
import com.galvovo.mcc.repository.http.param.address.UpdateAddressRequestBean;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ToastUtil;
import com.galvovo.utils.ViewUtil;
import com.welriza.framework.Page;
import com.evneren.mall.MyApplication;

import java.util.List;

public class AddressChooseListAdapter extends EasyAdapter<AddressBean> {

    /**
     * Index in the current list of the row drawn as default; with 0, the first loaded row shows
     * the default markers.
     */
    private int default_adddress_position = 0;

    public AddressChooseListAdapter(Page page) {
        super(page);
    }

    /**
     * Resets the index before refresh, so the newly bound rows are compared against 0 rather than
     * an index from an earlier list.
     */
    public void resetDefaultAddressAndRefresh(List<AddressBean> list) {
        this.default_adddress_position = 0;
        refresh(list);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.choose_address_list_item_info_root)
        RelativeLayout itemRoot;
        @BindView(R.id.choose_address_list_item_default_txt)
        TextView defaultAddressText;
        @BindView(R.id.choose_address_list_item_name_txt)
        TextView nameText;
        @BindView(R.id.choose_address_list_item_phone_txt)
        TextView phoneText;
        @BindView(R.id.choose_address_list_item_address_info_txt)
        TextView addressInfoText;
        @BindView(R.id.choose_address_list_item_default_address_icon)
        ImageView defaultAddressIcon;
        @BindView(R.id.choose_address_list_item_fun_root)
        View funRoot;
        @BindView(R.id.choose_address_list_item_fun_default_address_txt)
        TextView changeDefaultAddressText;
        @BindView(R.id.choose_address_list_item_loseEfficacy_address_tv)
        TextView loseEfficacy;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.choose_address_list_item);
        }

        @Override
        protected void initView() {
            super.initView();
        }

        @OnClick(R.id.choose_address_list_item_info_root)
        public void changeDefaultAddress() {

            // Uses the same validity test as setData; an invalid row only shows a toast telling
            // the user the address no longer works and must be edited, and no request is sent.
            if (Integer.valueOf(data.getProvince_id()) != 0 && StringUtil.isMobileNO(data.getPhone())) {
                MyApplication.loadingDefault(page.activity());
                // The update carries only the address id and the default flag.
                UpdateAddressRequestBean bean = new UpdateAddressRequestBean(data.getId());
                bean.setIs_default(1);
                HttpApi.address().updateAddress(page, bean, new HttpCallback<AddressBean>() {
                    // This data parameter hides the holder's own data field, so the JSON put in
                    // the result is the address the server returned, not the row's item.
                    @Override public void onSuccess(int code, String message, AddressBean data) {
                        ViewUtil.hideLoading();
                        // Records the tapped row and redraws the list so it shows as default
                        // before the activity closes.
                        default_adddress_position = position;
                        notifyDataSetChanged();
                        Intent intent = new Intent();
                        intent.putExtra("result", ConvertUtil.toJsonString(data));
                        // The caller gets RESULT_OK with the chosen address under the "result"
                        // extra.
                        page.activity().setResult(Activity.RESULT_OK, intent);
                        page.activity().finish();
                    }

                    // On failure the activity stays open and the server's message is shown as a
                    // toast.
                    @Override public void onFailed(HttpError error) {
                        ViewUtil.hideLoading();
                        page.showToast(error.getErrMessage());
                    }
                });
            }else {
                ToastUtil.show(page.context(),"当前地址已失效，请点击管理编辑该地址");
            }
        }

        @Override
        public void setData(AddressBean data) {
            super.setData(data);
            // Invalid rows show the invalid label and hide both default markers. Valid rows hide
            // the label, and refreshDefaultViews sets the final visibility of the markers.
            if (Integer.valueOf(data.getProvince_id()) != 0 && StringUtil.isMobileNO(data.getPhone())) {
                loseEfficacy.setVisibility(View.GONE);
                defaultAddressIcon.setVisibility(View.VISIBLE);
                refreshDefaultViews();
            } else {
                loseEfficacy.setVisibility(View.VISIBLE);
                defaultAddressIcon.setVisibility(View.GONE);
                defaultAddressText.setVisibility(View.GONE);
            }
            nameText.setText(data.getName());
            phoneText.setText(data.getPhone());
            // Joins with one space; for example, area "A" and address "B" display as "A B". A null
            // part would show as the text "null".
            String address = data.getArea() + " " + data.getAddress();
            addressInfoText.setText(address);
        }

        private void refreshDefaultViews() {
            // Example: with the default index at 0, the row at position 2 hides the default text
            // and icon and gets the unselected drawable.
            boolean isDefaultAddress = position == default_adddress_position;
            defaultAddressText.setVisibility(isDefaultAddress ? View.VISIBLE : View.GONE);
            defaultAddressIcon.setVisibility(isDefaultAddress ? View.VISIBLE : View.GONE);
            int drawable = isDefaultAddress ? R.drawable.address_default_address_selected :
                    R.drawable.address_default_address_unselected;
            // Puts the selected or unselected drawable at the left of the change-default text,
            // using the drawable's own size.
            Drawable left = page.context().getResources().getDrawable(drawable);
            changeDefaultAddressText.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        }
    }
}
