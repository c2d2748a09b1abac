/*
 * List adapter that shows the user's addresses as rows with name, phone and area plus street, and
 * lets the user pick one. A row counts as valid only when its province id is not 0 and its phone
 * passes StringUtil.isMobileNO. Invalid rows show a lapsed label and refuse selection with a
 * toast. On a valid tap, an update with is_default 1 is sent. On success the server's AddressBean
 * goes back as JSON under "result" with RESULT_OK, and the host activity finishes.
 * default_adddress_position is shared between the adapter and its holders and decides which row is
 * drawn as the default.
 */
package com.module.store.address;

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

import com.base.page.EasyAdapter;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.StringUtil;
import com.framework.utils.ToastUtil;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.api.requbean.address.UpdateAddressRequestBean;
import com.module.store.api.respbean.address.AddressBean;

import java.util.List;

public class AddressChooseListAdapter extends EasyAdapter<AddressBean> {

    /**
     * Row index drawn as the default address, starting at 0. Only the server data passed to
     * refresh is stored, so the first row is drawn as default until a selection succeeds.
     */
    private int default_adddress_position = 0;

    public AddressChooseListAdapter(Page page) {
        super(page);
    }


    public void resetDefaultAddressAndRefresh(List<AddressBean> data) {
        // Reset before refresh so rebuilt rows are compared against index 0 and not a selection
        // from an earlier list.
        default_adddress_position = 0;
        refresh(data);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int position) {
        return new AddressChooseListAdapter.ViewHolder(parent);
    }

    /**
     * Row holder. Its fields are filled by the matching _ViewBinding class from the
     * choose_address_list_item layout. data and position come from EasyAdapter's simple holder.
     */
    class ViewHolder extends EasyAdapter<AddressBean>.EasySimpleViewHolder {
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

        @BindView(R.id.choose_address_list_item_info_root)
        RelativeLayout itemRoot;


        @BindView(R.id.choose_address_list_item_loseEfficacy_address_tv)
            TextView loseEfficacy;


        @BindView(R.id.choose_address_list_item_fun_root)
        View funRoot;
        @BindView(R.id.choose_address_list_item_fun_default_address_txt)
        TextView changeDefaultAddressText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.choose_address_list_item);
        }

        @Override
        protected void initView() {
            super.initView();
        }

        @OnClick(R.id.choose_address_list_item_info_root)
        public void changeDefaultAddress() {
            // Same validity test as setData. For example, a province id of 0 or a phone failing
            // isMobileNO leads to the toast branch, and no request is sent.
            if (Integer.valueOf(data.getProvince_id()) != 0 && StringUtil.isMobileNO(data.getPhone())) {
                MyApplication.loadingDefault(page.activity());
                UpdateAddressRequestBean bean = new UpdateAddressRequestBean(data.getId());
                bean.setIs_default(1);
                HttpApi.store().updateAddress(page, bean, new HttpCallback<AddressBean>() {
                    @Override
                    public void onSuccess(int code, String message, AddressBean data) {
                        MyApplication.hideLoading();
                        // The inner data parameter hides the row's data, so the JSON result is the
                        // AddressBean returned by the server, not the tapped row. Redrawing marks
                        // this row as default just before the activity finishes.
                        default_adddress_position = position;
                        notifyDataSetChanged();
                        Intent intent = new Intent();
                        intent.putExtra("result", ConvertUtil.toJsonString(data));
                        page.activity().setResult(Activity.RESULT_OK, intent);
                        page.activity().finish();
                    }

                    @Override
                    public void onFailed(HttpError error) {
                        MyApplication.hideLoading();
                        // On failure the row state and selection stay unchanged, and only the
                        // server's message is shown.
                        page.showToast(error.getErrMessage());
                    }
                });
            } else {
                ToastUtil.show(page.context(), "当前地址已失效，请点击管理编辑该地址");
            }
        }

        @Override
        public void setData(AddressBean addressBean) {
            super.setData(addressBean);
            // This must match the check in changeDefaultAddress, or a row could look selectable
            // but be refused when tapped.
            if (Integer.valueOf(addressBean.getProvince_id()) != 0 && StringUtil.isMobileNO(addressBean.getPhone())) {
              //地址有效
                loseEfficacy.setVisibility(View.GONE);
                defaultAddressIcon.setVisibility(View.VISIBLE);
                // Called after the icon is made visible, and it may hide the icon again for rows
                // that are not the default.
                refreshDefaultViews();
            } else {
                //地址失效
                loseEfficacy.setVisibility(View.VISIBLE);
                defaultAddressIcon.setVisibility(View.GONE);
                defaultAddressText.setVisibility(View.GONE);
            }


            nameText.setText(addressBean.getName());
            phoneText.setText(addressBean.getPhone());
            // Example: area "A" and address "B" give the text "A B".
            String add = addressBean.getArea() + " " + addressBean.getAddress();
            addressInfoText.setText(add);


        }

        private void refreshDefaultViews() {
            // Example: with default_adddress_position 0, row 0 shows the default text, the icon
            // and the selected drawable, while row 2 hides both and gets the unselected drawable.
            boolean isDefaultAddress = position == default_adddress_position;
            defaultAddressText.setVisibility(isDefaultAddress ? View.VISIBLE : View.GONE);
            defaultAddressIcon.setVisibility(isDefaultAddress ? View.VISIBLE : View.GONE);
            int drawableId = isDefaultAddress
                    ? R.drawable.address_default_address_selected
                    : R.drawable.address_default_address_unselected;
            Drawable drawableLeft = page.context().getResources().getDrawable(drawableId);
            // The drawable is placed on the left of the change-default text at its intrinsic size,
            // and the other three sides are cleared.
            changeDefaultAddressText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }
    }
}
