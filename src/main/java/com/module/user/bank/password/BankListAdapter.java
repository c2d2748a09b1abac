/*
 * Adapter that renders BankItem rows for the bank list, each row inflated from
 * ucenter_bank_list_item by its view holder. The holder loads the bank logo from the item's URL
 * and shows its name.
 */
package com.module.user.bank.password;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.cc.bank.BankItem;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

/**
 * 我的银行卡
 */
public class BankListAdapter extends EasyAdapter<BankItem> {

    public BankListAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<BankItem> createViewHolder(ViewGroup parent, int viewType) {
        return new BankListViewHolder(parent);
    }

    /**
     * 银行卡数据展示
     */
    class BankListViewHolder extends EasyViewHolder.AdapterViewHolder<BankItem> {

        @BindView(R.id.ucenter_bank_list_item_bankImg)
        ImageView bankImage;
        @BindView(R.id.ucenter_bank_list_item_bankName)
        TextView bankNameText;

        private BankListViewHolder(ViewGroup parent) {
            super(parent, R.layout.ucenter_bank_list_item);
        }

        @Override
        public void setData(BankItem bankItem) {
            super.setData(bankItem);
            // The lines below read the inherited data field, not the bankItem parameter, so
            // super.setData must run first.
            GlideImageLoader.loadImageView(page, data.getUrl(), bankImage);

            // bank_name is preferred and bank_info is used only when the name is blank, the
            // reverse of the order used for the selected card on the password screen.
            if (!StringUtil.isBlank(data.getBank_name())) {
                bankNameText.setText(data.getBank_name());
            } else {

                bankNameText.setText(data.getBank_info());
            }


        }

    }

}
