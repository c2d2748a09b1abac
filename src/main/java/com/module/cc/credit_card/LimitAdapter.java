/*
 * Displays a flat list of amount items two to a row: row p shows item 2p on the left and, if it
 * exists, item 2p+1 on the right. getCount turns the item count into a row count. setData colours
 * each tag by its lock value and hides the right tag on a short final row. A click on an unlocked
 * tag highlights it and opens a web page at the URL prefix plus that amount, and a click on a
 * locked tag shows a toast. The owning activity must call setUrl before tags are clicked.
 */
package com.module.cc.credit_card;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.cc.other.AmountListBean;
import com.common.webview.page.WebViewActivity;
import com.framework.page.Page;
import com.main.app.R;

public class LimitAdapter extends EasyAdapter<AmountListBean> {
    /**
     * Row count saved by the latest getCount call.
     */
    private int sumCount;
    private boolean isOnclick = false;
    private boolean isOnclick2 = false;
    private int type = 0;
    /**
     * Number of items shown in each row.
     */
    private final int NUMTWO = 2; //两个一排
    /**
     * Lock value that marks an amount as selectable; any other value, null included, counts as
     * locked.
     */
    private final String STRNUMZERO = "0";
    /**
     * Base URL that each clicked amount is appended to.
     */
    private String url;

    public LimitAdapter(Page page) {
        super(page);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Rounds the item count up to whole rows: 4 items give 4 % 2 == 0, so 2 rows; 5 items give 5 /
     * 2 = 2 (integer division) plus 1, so 3 rows; 0 items give 0 rows.
     */
    @Override
    public int getCount() {
        int num = datas.size();
        if (num % NUMTWO == 0) {
            sumCount = num / NUMTWO;
        } else {
            sumCount = (int) Math.floor(num / NUMTWO) + 1;
        }
        return sumCount;
    }

    @Override
    protected LimitHolder createViewHolder(ViewGroup parent, int viewType) {
        return new LimitHolder(parent);
    }

    class LimitHolder extends EasyViewHolder.AdapterViewHolder<AmountListBean> {
        @BindView(R.id.cc_lend_limit_item_list_limit_tag1_rl)
        RelativeLayout mLimitTag1Rl;
        @BindView(R.id.cc_lend_limit_item_list_limit_text1_tv)
        TextView mText1Tv;
        @BindView(R.id.cc_lend_limit_item_list_limit_tag1_tv)
        TextView mLimitTag1Tv;
        @BindView(R.id.cc_lend_limit_item_list_limit_tag2_rl)
        RelativeLayout mLimitTag2Rl;
        @BindView(R.id.cc_lend_limit_item_list_limit_text2_tv)
        TextView mText2Tv;
        @BindView(R.id.cc_lend_limit_item_list_limit_tag2_tv)
        TextView mLimitTag2Tv;


        public LimitHolder(ViewGroup parent) {
            super(LimitAdapter.this, parent, R.layout.cc_lend_limit_item_list);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();

            // The listeners read position when the click happens, so a recycled holder acts on the
            // row it currently shows.
            mLimitTag1Rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index 2p is always in range, because the row count is rounded up: for 5
                    // items, row 2 maps to item 4.
                    if (STRNUMZERO.equals(datas.get(position * NUMTWO).getLock())) {
                        // Highlights this tag and dims its neighbour before leaving the screen;
                        // setData repaints both tags when the row is bound again.
                        mLimitTag1Rl.setBackgroundResource(com.common.R.drawable.shape_blue);
                        mLimitTag2Rl.setBackgroundResource(com.common.R.drawable.shape_black);
                        mText1Tv.setTextColor(page.context().getResources().getColor(R.color.theme_color));
                        mText2Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                        mLimitTag1Tv.setTextColor(page.context().getResources().getColor(R.color.theme_color));
                        mLimitTag2Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                        Intent intent = new Intent(page.context(), WebViewActivity.class);
                        intent.putExtra("title", "");
                        // The target is the base URL followed by the selected item's amount.
                        intent.putExtra("url", url + datas.get(position * NUMTWO).getAmount());
                        page.startActivity(intent);
                    } else {
                        page.showToast("暂无法提额至" + datas.get(position * NUMTWO).getAmount() + "元");
                    }
                }
            });

            mLimitTag2Rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On a short final row the right tag has no item: with 5 items, row 2 gives
                    // 2*2+1 == 5, so the click is ignored rather than reading index 5.
                    if (position * NUMTWO + 1 != datas.size()) {
                        if (STRNUMZERO.equals(datas.get(position * NUMTWO + 1).getLock())) {
                            mLimitTag2Rl.setBackgroundResource(com.common.R.drawable.shape_blue);
                            mLimitTag1Rl.setBackgroundResource(com.common.R.drawable.shape_black);
                            mText2Tv.setTextColor(page.context().getResources().getColor(R.color.theme_color));
                            mText1Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                            mLimitTag2Tv.setTextColor(page.context().getResources().getColor(R.color.theme_color));
                            mLimitTag1Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                            Intent intent = new Intent(page.context(), WebViewActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("url", url + datas.get(position * NUMTWO + 1).getAmount());
                            page.startActivity(intent);
                        } else {
                            page.showToast("暂无法提额至" + datas.get(position * NUMTWO + 1).getAmount() + "元");
                        }
                    }
                }
            });
        }

        /**
         * Ignores the bean it is passed apart from handing it to the superclass, and instead reads
         * both items for this row from datas by position.
         */
        @Override
        public void setData(AmountListBean amountListBean) {
            super.setData(amountListBean);
            // Unlocked amounts get a black outline and label-coloured text; locked ones get an
            // ashen background and line-coloured text. This also clears any highlight a click left
            // on a recycled row.
            if (STRNUMZERO.equals(datas.get(position * NUMTWO).getLock())) {
                mLimitTag1Rl.setBackgroundResource(com.common.R.drawable.shape_black);
                mLimitTag1Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                mText1Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
            } else {
                mLimitTag1Rl.setBackgroundResource(com.common.R.drawable.shape_ashen);
                mLimitTag1Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_line_color));
                mText1Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_line_color));
                mText2Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
            }
            // Amounts are shown with the 元 suffix.
            mLimitTag1Tv.setText(datas.get(position * NUMTWO).getAmount() + "元");
            if (position * NUMTWO + 1 == datas.size()) {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the left tag stays
                // the same width as on full rows.
                mLimitTag2Rl.setVisibility(View.INVISIBLE);
            } else {
                // Visibility is set again because a holder that hid this tag on a short row can be
                // reused for a full row.
                mLimitTag2Rl.setVisibility(View.VISIBLE);
                mLimitTag2Tv.setText(datas.get(position * NUMTWO + 1).getAmount() + "元");
                if (STRNUMZERO.equals(datas.get(position * NUMTWO + 1).getLock())) {
                    mLimitTag2Rl.setBackgroundResource(com.common.R.drawable.shape_black);
                    mLimitTag2Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                    mText2Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_label_color));
                    type = 1;
                } else {
                    mLimitTag2Rl.setBackgroundResource(com.common.R.drawable.shape_ashen);
                    mLimitTag2Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_line_color));
                    mText2Tv.setTextColor(page.context().getResources().getColor(com.common.R.color.global_line_color));
                }
            }

        }
    }
}
