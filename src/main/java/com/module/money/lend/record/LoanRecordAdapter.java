/*
 * Shows loan records as list rows: logo, name, title, time, HTML status text and an arrow image,
 * all taken from a LoanRecordBean. Tapping a row sends an analytics event chosen by the record's
 * status, then opens the record's url in WebViewActivity. addDatas either replaces or appends rows
 * depending on the page number, which is how LoanRecordFragment's paging fills the list.
 */
package com.module.money.lend.record;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.BuriedPointCount;
import com.common.repository.http.entity.loan.LoanRecordBean;
import com.common.webview.page.WebViewActivity;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

import java.util.List;

public class LoanRecordAdapter extends EasyAdapter<LoanRecordBean> {

    private static final int STATUSWARTREPAY = 0;
    private static final int STATUSNOPASS = 1;
    private static final int STATUSUPLOAD = 2;
    private static final int STATUSHASREPAY = 3;
    private static final int STATUSWAITEMONEY = 4;
    private static final int STATUSMONEYGVING = 5;
    private static final int STATUSOVERDUE = 6;

    private static final int COLORCHANGE_ZERO = 0;
    private static final int COLORCHANGE_ONE = 1;


    public LoanRecordAdapter(Page page) {
        super(page);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<LoanRecordBean> createViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    /**
     * Page 1 clears the existing rows first, so a pull-down refresh replaces the list; any other
     * page appends. A null item list adds nothing, so page 1 with null leaves the list empty.
     */
    public void addDatas(int page, List<LoanRecordBean> item) {
        if (page == 1)
            datas.clear();
        if (item != null)
            datas.addAll(item);
        notifyDataSetChanged();
    }

    /**
     * One row. Its views are looked up once in initView, and setData fills them each time the row
     * is bound.
     */
    private class Holder extends EasySimpleViewHolder {

        private RelativeLayout transactionRoot;
        private ImageView transactionLogoIv;
        private TextView transactionTitleTV;
        private TextView transactionMoneyTV;
        private TextView transactionTimeTv;
        private TextView transactionStatusTv;
        private ImageView transactionArrowIv;
        private TextView transactionVipTipTv;
        private ImageView upCreditIv;

        public Holder(ViewGroup parent) {
            super(parent, R.layout.loan_record_new_item);
        }

        @Override
        protected void initView() {
            super.initView();
            transactionRoot = $(R.id.transaction_record_item_list_root);
            transactionLogoIv = $(R.id.transaction_record_item_list_logo_iv);
            transactionTitleTV = $(R.id.transaction_record_item_list_title_tv);
            transactionMoneyTV = $(R.id.transaction_record_item_list_money_tv);
            transactionTimeTv = $(R.id.transaction_record_item_list_time_tv);
            transactionStatusTv = $(R.id.transaction_record_item_list_status_tv);
            transactionArrowIv = $(R.id.transaction_record_item_list_arrow_iv);
            transactionVipTipTv = $(R.id.transaction_record_item_list_vip_tip_tv);
            upCreditIv = $(R.id.transaction_record_item_list_up_credit_iv);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            transactionRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no record is bound to the row, the user sees a reload toast and no page
                    // is opened.
                    if (data == null) {
                        page.showToast("数据为空，请重新加载");
                        return;
                    }

                    // The event is sent before navigation and is chosen by the record's status
                    // code, not by its row position.
                    buriedPoint(data.getStatus());

                    Intent intent = new Intent(page.context(), WebViewActivity.class);
                    intent.putExtra("title", "");
                    // The title extra is passed empty; only the record's url decides what the web
                    // page shows.
                    intent.putExtra("url", data.getUrl());
                    page.startActivity(intent);

                }
            });
        }

        @Override
        public void setData(LoanRecordBean transactionRecordListBean) {
            super.setData(transactionRecordListBean);

            GlideImageLoader.loadImageView(page, transactionRecordListBean.getLogoUrl(), transactionLogoIv);
            transactionTitleTV.setText(transactionRecordListBean.getName());
            // The money view shows the bean's title, while the title view shows its name.
            transactionMoneyTV.setText(transactionRecordListBean.getTitle());
            transactionTimeTv.setText(transactionRecordListBean.getTime());
            // The status text is parsed as HTML, so markup sent in it is rendered as styled text.
            transactionStatusTv.setText(Html.fromHtml(transactionRecordListBean.getText()));
            GlideImageLoader.loadImageView(page, transactionRecordListBean.getArrow_url(), transactionArrowIv);


        }
    }

    /**
     * Maps status codes 0 to 6 to seven separate events; for example, status 3 sends
     * bpc_ApplyRecord_record_go3. Any other value sends nothing.
     */
    private void buriedPoint(int position) {
        switch (position) {
            case 0:
                BuriedPointCount.sendEvent(R.array.bpc_ApplyRecord_record_go);
                break;
            case 1:
                BuriedPointCount.sendEvent(R.array.bpc_ApplyRecord_record_go1);
                break;
            case 2:
                BuriedPointCount.sendEvent(R.array.bpc_ApplyRecord_record_go2);
                break;
            case 3:
                BuriedPointCount.sendEvent(R.array.bpc_ApplyRecord_record_go3);
                break;
            case 4:
                BuriedPointCount.sendEvent(R.array.bpc_ApplyRecord_record_go4);
                break;
            case 5:
                BuriedPointCount.sendEvent(R.array.bpc_ApplyRecord_record_go5);
                break;
            case 6:
                BuriedPointCount.sendEvent(R.array.bpc_ApplyRecord_record_go6);
                break;
            default:
                break;
        }
    }
}
