/*
 * Supplies BankItem rows to a list through EasyAdapter, with one inner holder per row. Each holder
 * inflates the bank row layout, binds its logo and name views, and on setData loads the item's
 * logo and shows a name.
 */
package com.galvovo.mcc.ucenter.bank.password;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.repository.http.entity.cc.bank.BankItem;
import com.galvovo.utils.StringUtil;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

public class BankListAdapter extends EasyAdapter<BankItem> {

    public BankListAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<BankItem> createViewHolder(ViewGroup parent, int viewType) {
        return new BankListViewHolder(parent);
    }

    class BankListViewHolder extends EasyViewHolder.AdapterViewHolder<BankItem> {

        @BindView(R.id.ucenter_bank_list_item_bankImg)
        ImageView bankImage;
        @BindView(R.id.ucenter_bank_list_item_bankName)
        TextView bankNameText;

        private BankListViewHolder(ViewGroup parent) {
            super(BankListAdapter.this, parent, R.layout.ucenter_bank_list_item);
        }

        @Override
        public void setData(BankItem item) {
            super.setData(item);
            GlideImageLoader.loadImageView(page, data.getUrl(), bankImage);
            if (!StringUtil.isBlank(data.getBank_name())) {
                bankNameText.setText(data.getBank_name());
            } else {
                bankNameText.setText(data.getBank_info());
            }

        }
    }
}
