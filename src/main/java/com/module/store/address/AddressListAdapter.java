/*
 * Binds a list of address records to rows that show name, phone, and area plus address. Each row
 * can make its address the default, open it for editing, or delete it after a confirm dialog. All
 * rows share one default index and compare it with their own position to pick the selected or
 * unselected icon. Default and delete requests show a loading indicator and change the index or
 * the rows only on success. Failures show the server's message as a toast.
 */
package com.module.store.address;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyAdapter;
import com.common.dialog.DialogManager;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.store.api.requbean.address.DeleteAddressRequestBean;
import com.module.store.api.requbean.address.UpdateAddressRequestBean;
import com.module.store.api.respbean.address.AddressBean;

import java.util.List;

public class AddressListAdapter extends EasyAdapter<AddressBean> {

    /**
     * Shared by every view holder. A value of -1 means no row is drawn as the default, which
     * happens after the default row is deleted.
     */
    private int default_adddress_position = 0;  //默认项position

    public AddressListAdapter(Page page) {
        super(page);
    }


    /**
     * Assumes the first item of the new list is the default before handing the list to refresh, so
     * row 0 gets the selected icon.
     */
    public void resetDefaultAddressAndRefresh(List<AddressBean> data){
        default_adddress_position = 0;
        refresh(data);
    }



    @Override
    protected ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.address_list_item_default_txt) TextView defaultAddressText;
        @BindView(R.id.address_list_item_name_txt) TextView nameText;
        @BindView(R.id.address_list_item_phone_txt) TextView phoneText;
        @BindView(R.id.address_list_item_address_info_txt) TextView addressInfoText;

        @BindView(R.id.address_list_item_fun_root) View funRoot;
        @BindView(R.id.address_list_item_fun_default_address_txt) TextView changeDefaultAddressText;

        public ViewHolder(ViewGroup parent) {
            super(parent,R.layout.address_list_item);
        }

        @Override
        protected void initView() {
            super.initView();

        }

        //设为默认地址
        @OnClick(R.id.address_list_item_fun_default_address_txt)
        public void changeDefaultAddress(){
            MyApplication.loadingDefault(page.activity());

            // Only the record id and is_default = 1 are sent, so other fields are left out of this
            // update.
            UpdateAddressRequestBean requestBean = new UpdateAddressRequestBean(data.getId());
            requestBean.setIs_default(1);
            HttpApi.store().updateAddress(page, requestBean, new HttpCallback<AddressBean>() {
                @Override
                public void onSuccess(int code, String message, AddressBean data) {
                    MyApplication.hideLoading();
                    page.showToast("默认地址设置成功");
                    // The whole list is redrawn rather than one row, so the previous default row
                    // also switches back to the unselected icon.
                    default_adddress_position = position;
                    AddressListAdapter.this.notifyDataSetChanged();
                }
                @Override
                public void onFailed(HttpError error) {
                    MyApplication.hideLoading();
                    page.showToast(error.getErrMessage());
                }
            });
        }

        //编辑
        @OnClick(R.id.address_list_item_fun_update_txt)
        public void onUpdate(){
            Intent intent = new Intent(page.context(), AddressInfoActivity.class);
            // The edit screen receives the full record under "address_data". Its result returns to
            // the page with request code 8102.
            intent.putExtra("fun", AddressInfoActivity.FUN_UPDATE);
            intent.putExtra("address_data",data);
            page.startActivityForResult(intent,8102);
        }

        //删除
        @OnClick(R.id.address_list_item_fun_delete_txt)
        public void onDelete() {
            DialogManager.showConfirmCommDilaog(page, "确定要删除该地址吗？", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion starts only from the confirm button. The cancel button has a null
                    // listener and does nothing extra.
                    doDelete();
                }
            }, "取消", null);
        }
        //提交删除操作
        private void doDelete() {
            MyApplication.loadingDefault(page.activity());

            final DeleteAddressRequestBean requestBean =new DeleteAddressRequestBean(data.getId());
            HttpApi.store().deleteAddress(page, requestBean, new HttpCallback<String>() {
                @Override
                public void onSuccess(int code, String message, String apiData) {
                    MyApplication.hideLoading();
                    // Keeps the index on the same record after removal. With the default at 3,
                    // deleting row 1 gives 2, and deleting row 3 gives -1. Deleting row 5 leaves
                    // it at 3.
                    if (position == default_adddress_position){
                        default_adddress_position = -1;
                    } else if (position < default_adddress_position){
                        default_adddress_position--;
                    }
                    // The row leaves the list only after the server confirms the delete.
                    AddressListAdapter.this.remove(position);
                }
                @Override
                public void onFailed(HttpError error) {
                    MyApplication.hideLoading();
                    page.showToast(error.getErrMessage());
                }
            });
        }

        @Override
        public void setData(AddressBean data) {
            super.setData(data);

            // Recomputed on every bind because holders are reused, and a recycled row could
            // otherwise keep the icon of the row it showed before.
            refreshDefaultViews();

            nameText.setText(data.getName());
            phoneText.setText(data.getPhone());

            // Area and detail address are joined with one space, for example "District A" and "No.
            // 5 Road" give "District A No. 5 Road".
            String addressInfo =  data.getArea() +" "+ data.getAddress();
            addressInfoText.setText(addressInfo);
        }

        //刷新默认地址UI
        private void refreshDefaultViews(){
            boolean defaultSelected = false;//是否被选中
            if (position == default_adddress_position){
                defaultSelected = true;
            }

            int drawableID = defaultSelected ? R.drawable.address_default_address_selected : R.drawable.address_default_address_unselected;
            Drawable drawable = page.context().getResources().getDrawable(drawableID);
            // The icon is placed at the start of the text at its intrinsic size, and the other
            // three sides are cleared.
            changeDefaultAddressText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
