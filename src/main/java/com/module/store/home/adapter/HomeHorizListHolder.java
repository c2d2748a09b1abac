/*
 * Shows a titled row of shop items in a horizontal RecyclerView, with an optional "more" link. The
 * constructor sets up the list and its adapter once. setData pushes the row's shop list into that
 * adapter, renders the title as HTML, and shows or hides the more link, whose click routes to the
 * row's more jump.
 */
package com.module.store.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.BaseRvViewHolder;
import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.store.api.respbean.HomeListBean;

public class HomeHorizListHolder extends BaseRvViewHolder<HomeListBean> {

    @BindView(R.id.home_item_ui_horizList_title_tv)
    TextView tvTitle;
    @BindView(R.id.home_item_ui_horizList_more_tv)
    TextView tvMore;
    @BindView(R.id.home_item_ui_horizList_more_iv)
    ImageView ivMore;
    @BindView(R.id.home_item_ui_horizList_rv)
    RecyclerView rviHorizList;
    private HomeRvTemplateGridAdapter gridAdapter;

    public HomeHorizListHolder(Page page, ViewGroup parent) {
        super(page, inflateRv(page, parent, R.layout.store_home_item_ui_horizlist));
        LinearLayoutManager manager = new LinearLayoutManager(page.context());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rviHorizList.setLayoutManager(manager);
        // The adapter is created once with mode 6 and reused; setData only refreshes its items.
        gridAdapter = new HomeRvTemplateGridAdapter(page, 6);
        rviHorizList.setAdapter(gridAdapter);
    }

    @Override
    public void setData(HomeListBean homeBean) {
        super.setData(homeBean);
        gridAdapter.refresh(homeBean.getShopList());
        tvTitle.setText(StringUtil.getHtml(homeBean.getTitle()));
        setMoreTitle(tvMore, ivMore, homeBean);
    }

    /**
     * Without a more title, both the text and the arrow become INVISIBLE rather than GONE, so the
     * header keeps its layout, and the stale text is cleared.
     */
    private void setMoreTitle(TextView textView, ImageView ivMore, HomeListBean homeBean) {
        if (homeBean.getMore() == null ||
                TextUtils.isEmpty(homeBean.getMore().getTitle())) {
            ivMore.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
            textView.setText("");
        } else {
            textView.setText(homeBean.getMore().getTitle());
            ivMore.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the text view is bound to this click; the arrow icon is not. Rows without a more object
     * ignore the click.
     */
    @OnClick(R.id.home_item_ui_horizList_more_tv)
    public void onViewClicked() {
        if (data.getMore() != null) {
            new CommandRequest<>(data.getMore().getJump()).setPage(pageContext).router();
        }
    }

}
