/*
 * Builds the loan record screen. On load it requests page 1 of loan orders (20 per page, order
 * type 0) and keeps the returned link for the toolbar's right button. It turns each server tab
 * into a LoanRecordFragment stored on that tab bean. It then hands the same tab list to
 * LoanRecordTabAdapter for the ViewPager and to LoanTabPagerHelper for the indicator. When the
 * response has no items or no tab list, the tab bar and pager are hidden and the empty-record view
 * is shown instead.
 */
package com.module.money.lend.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.base.page.BaseActivity;
import com.common.BuriedPointCount;
import com.common.repository.http.HttpApi;
import com.common.repository.http.entity.loan.LoanBean;
import com.common.repository.http.entity.loan.LoanRecordBean;
import com.common.repository.http.param.HttpLoadingCall;
import com.common.repository.http.param.loan.TransactionRequestBean;
import com.common.webview.page.WebViewActivity;
import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.http.bean.HttpError;
import com.main.app.R;
import com.ui.title.ToolBarTitleView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Description 借贷记录
 */
public class LoanRecordActivity extends BaseActivity {

    @BindView(R.id.transaction_record_activity_title_toolBar)
    ToolBarTitleView titleView;
    @BindView(R.id.tabIndicator)
    MagicIndicator tablayout;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.vNoRecord)
    View vNoRecord;

    private LoanTabPagerHelper tabPagerHelper;
    private LoanRecordTabAdapter tabAdapter;

    /**
     * Set only by a successful load, so until data arrives, or when the server sends an empty
     * link, the right toolbar button does nothing.
     */
    private String linkUrl;

    @Override
    protected int getContentViewId() {
        return R.layout.loan_record_activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

        titleView.setLeftClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        titleView.setRightClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (!TextUtils.isEmpty(linkUrl)) {
                    Intent intent = new Intent(LoanRecordActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("url", linkUrl);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void loadData() {
        // Same first-page request the tab fragments make (page 1, size 20, type 0); its items are
        // handed directly to the order-type-0 tab.
        TransactionRequestBean transactionRequestBean = new TransactionRequestBean();
        transactionRequestBean.setOrderType(0);
        transactionRequestBean.setPage(1);
        transactionRequestBean.setPagsize(20);

        HttpApi.loan().getMyLoanOrders(this, transactionRequestBean, new HttpLoadingCall<LoanBean>(this) {
            @Override
            public void success(int code, String message, LoanBean data) {
                // The link is stored before the tabs are built, so the right button works even
                // when the empty view ends up showing.
                linkUrl = data.getLink_url();
                initTabFragment(data);
            }

            @Override
            public void failed(HttpError error) {
                showToast(error.getErrMessage());
            }
        });
    }

    private void initTabFragment(LoanBean bean) {
        // Any one of these (null items, empty items, null tab list) shows the empty view; an empty
        // item list does so even when the server sent tabs for other order types.
        if (bean.getItem() == null || bean.getItem().isEmpty() || bean.getTabs() == null) {
            // bar 影藏，viewpage 影藏
            tablayout.setVisibility(View.GONE);
            viewPage.setVisibility(View.GONE);
            vNoRecord.setVisibility(View.VISIBLE);
            return;
        } else {
            tablayout.setVisibility(View.VISIBLE);
            viewPage.setVisibility(View.VISIBLE);
            vNoRecord.setVisibility(View.GONE);
        }

        // With zero or one tab the indicator is hidden and only the pager shows.
        if (bean.getTabs().size() < 2) {
            tablayout.setVisibility(View.GONE);
        }

        // Reached only with a non-null but empty tab list, since null returned above; this adds a
        // default type-0 tab to the bean's own list, which the adapter and helper below then
        // share.
        if (bean.getTabs().size() == 0) {
            LoanBean.LoanTabBean loanTabBean = new LoanBean.LoanTabBean();
            loanTabBean.setOrderType(0);
            loanTabBean.setTitle("借款记录");
            bean.getTabs().add(loanTabBean);
        }
        // The screen title follows the first tab, for example the default "借款记录" when the server
        // sent no tabs.
        titleView.setTitle(bean.getTabs().get(0).getTitle());

        // Fragments must be attached to the tab beans before the adapter is created, because the
        // adapter's getItem returns getFragment from each bean.
        for (LoanBean.LoanTabBean loanTabBean : bean.getTabs()) {
            addTabFragment(loanTabBean, bean.getItem());
        }


        tabAdapter = new LoanRecordTabAdapter(getSupportFragmentManager(), bean.getTabs());
        viewPage.setAdapter(tabAdapter);
        tabPagerHelper = new LoanTabPagerHelper(this, bean.getTabs(), tablayout, viewPage);


    }

    private void addTabFragment(LoanBean.LoanTabBean tabBean, ArrayList<LoanRecordBean> item) {
        Bundle bundle = new Bundle();
        // Only a type-0 tab gets the preloaded items; every other order type is passed to its
        // fragment as 1 with no data.
        if (tabBean.getOrderType() == 0) {
            LoanRecordFragment loanRecordFragment = new LoanRecordFragment();
            bundle.putInt(LoanRecordFragment.ORDER_TYPE_KEY, 0);
            bundle.putParcelableArrayList(LoanRecordFragment.ORDER_LOAN_DATA, item);
            loanRecordFragment.setArguments(bundle);
            tabBean.setFragment(loanRecordFragment);
        } else {
            LoanRecordFragment openOrderFragment = new LoanRecordFragment();
            bundle.putInt(LoanRecordFragment.ORDER_TYPE_KEY, 1);
            openOrderFragment.setArguments(bundle);
            tabBean.setFragment(openOrderFragment);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Sends the event on every resume, not only when the screen is first created.
        BuriedPointCount.sendEvent(R.array.bpc_ApplyRecord_record);
    }
}
