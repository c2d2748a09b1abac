/*
 * Holds a footer view inflated from lend_main_fragment_footer with no parent and fills its title
 * and tips text views. Those views are bound through ButterKnife @BindView fields, so
 * setFooterView needs the bindings in place before it runs.
 */
package com.galvovo.mcc.lend;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.main.app.R;
import com.base.page.EasyViewHolder;
import com.framework.page.Page;

public class LendFooterHolder extends EasyViewHolder<View, Void> {
    @BindView(R.id.lend_main_fragment_footer_title)
    TextView tvTitle;
    @BindView(R.id.lend_main_fragment_footer_tips)
    TextView tvTips;

    public LendFooterHolder(Page page) {
        super(page, LayoutInflater.from(page.context()).inflate(R.layout.lend_main_fragment_footer, null));
    }

    @Override
    protected void initView() {
        super.initView();

    }

    public void setFooterView(String title, String tips){
        tvTitle.setText(title);
        tvTips.setText(tips);
    }
}
