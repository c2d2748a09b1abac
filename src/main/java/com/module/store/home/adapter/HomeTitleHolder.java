/*
 * Binds a title row in the store home list and either shows its title as HTML or hides the whole
 * row when the title is empty. Depending on the item type, it shows a "more" link or a refresh
 * control. Tapping "more" routes to the row's jump target. Tapping refresh asks
 * HttpApi.store().getHomeGuess for a new batch, converts it with HomeDataConvert and swaps it into
 * the adapter's shared list directly below this title. The title bean keeps the inserted rows
 * (tempBeans) and the guess index, so each refresh removes exactly the rows the previous refresh
 * added.
 */
package com.module.store.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.BaseRvViewHolder;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.router.CommandRequest;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.main.app.R;
import com.module.store.api.requbean.GuessRequestBean;
import com.module.store.api.respbean.HomeListBean;
import com.module.store.api.respbean.HomeResponseBean;
import com.module.store.api.respbean.HomeShopBean;

import java.util.List;

public class HomeTitleHolder extends BaseRvViewHolder<HomeListBean> {
    @BindView(R.id.home_item_ui_header_tv)
    TextView tvHeader;
    @BindView(R.id.home_item_ui_header_refresh_iv)
    ImageView ivRefresh;
    @BindView(R.id.home_item_ui_header_refresh_tv)
    TextView tvRefresh;
    @BindView(R.id.home_item_ui_header_more_tv)
    TextView tvMore;
    @BindView(R.id.home_item_ui_header_more_iv)
    ImageView ivMore;

    private HomeDataConvert dataConvert;
    /**
     * This adapter's data list is edited in place on refresh; if it is null, a successful response
     * only shows the error toast.
     */
    private HomeRvSpanAdapter mAdapter;

    public HomeTitleHolder(Page page, HomeRvSpanAdapter mAdapter, ViewGroup parent) {
        super(page, BaseRvViewHolder.inflateRv(page, parent, R.layout.store_home_item_ui_title));
        this.mAdapter = mAdapter;
        this.dataConvert = new HomeDataConvert();
    }

    @Override
    public void setData(HomeListBean data) {
        // The parent stores the bean in the inherited data field, which the click handlers and
        // isShowMoreTitle read later.
        super.setData(data);
        // 更多标题
        if (data.getMore() != null && !TextUtils.isEmpty(data.getMore().getTitle())) {
            tvMore.setText(data.getMore().getTitle());
        } else {
            // Holders are recycled, so the text is cleared explicitly to keep a previous row's
            // text from showing.
            tvMore.setText("");
        }
        // title 为空时，隐藏此item
        if (!TextUtils.isEmpty(data.getTitle())) {
            root.setVisibility(View.VISIBLE);
            tvHeader.setText(StringUtil.getHtml(data.getTitle()));
            // 更多或刷新按钮
            isShowMoreTitle(data);
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes no space in the list.
            root.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.home_item_ui_header_refresh_tv, R.id.home_item_ui_header_more_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_item_ui_header_more_tv:
                toMoreJump();
                break;
            case R.id.home_item_ui_header_refresh_tv:
                // Refreshes using the bean last bound by setData.
                getGuessData(data);
                break;
        }
    }

    private void toMoreJump() {
        if (data.getMore() != null) {//点击更多，跳转
            // The jump value is passed to the router unchanged, with this page as the context it
            // opens from.
            CommandRequest<String> request = new CommandRequest<>(data.getMore().getJump());
            request.setPage(pageContext).router();
        }
    }

    private void isShowMoreTitle(HomeListBean homeBean) {
        // A control appears only when a "more" title exists, so a row without one shows neither
        // control.
        boolean isNotEmpty = homeBean.getMore() != null && !TextUtils.isEmpty(homeBean.getMore().getTitle());

        // ROW4 rows get the refresh pair and every other type gets the "more" pair, so at most one
        // pair is visible.
        if (data.getItemType() == HomeUIModeType.ITEM_TYPE_TAB_ROW4) {
            showRefresh(true, isNotEmpty);
            showMoreTitle(false, isNotEmpty);
        } else {
            showRefresh(false, isNotEmpty);
            showMoreTitle(true, isNotEmpty);
        }
    }

    private void showMoreTitle(boolean show, boolean isNotEmpty) {
        this.tvMore.setVisibility((show && isNotEmpty) ? View.VISIBLE : View.GONE);
        this.ivMore.setVisibility((show && isNotEmpty) ? View.VISIBLE : View.GONE);
    }

    private void showRefresh(boolean show, boolean isNotEmpty) {
        this.tvRefresh.setVisibility((show && isNotEmpty) ? View.VISIBLE : View.GONE);
        this.ivRefresh.setVisibility((show && isNotEmpty) ? View.VISIBLE : View.GONE);
    }

    private void getGuessData(HomeListBean listBean) {
        GuessRequestBean requestBean = new GuessRequestBean();
        requestBean.setGuessIndex(listBean.getGuessIndex());

        // Computed before the request but stored only on success, so a failed call retries the
        // same index; for example, index 2 is sent and 3 is saved once rows arrive.
        final int nextIndex = listBean.getGuessIndex() + 1;

        HttpApi.store().getHomeGuess(pageContext, requestBean,
                new HttpCallback<HomeResponseBean>() {
                    @Override
                    public void onSuccess(int code, String message, HomeResponseBean obj) {
                        // On a missing list or adapter, the old batch and the index stay
                        // unchanged.
                        if (obj.getShopList() != null && mAdapter != null) {
                            listBean.setGuessIndex(nextIndex);
                            updateItems(listBean, obj.getShopList());
                        } else {
                            pageContext.showToast("数据错误");
                        }
                    }

                    @Override
                    public void onFailed(HttpError error) {
                        // A failure only shows the message; the list is not touched.
                        pageContext.showToast(error.getErrMessage());
                    }
                });
    }

    /**
     * 换一波处理
     * 把换一波数据，转成基本的 item 数据
     */
    private void updateItems(HomeListBean listBean, List<HomeShopBean> shopBeans) {
        // Read before setTempBeans replaces the old batch, so the old rows can be reported as
        // removed; for example, an old batch of 4 and a new batch of 6 remove 4 and insert 6.
        int oldSize = listBean.getTempBeans().size();
        List<HomeListBean> itemBeans = this.dataConvert.convertShopList(shopBeans, true, listBean.getItemType());
        // 1. 删除上一波数据
        mAdapter.getDatas().removeAll(listBean.getTempBeans());
        // Looked up after the removal, so the title's position is counted without the old batch;
        // for example, a title at 5 with old rows at 6 to 9 stays at 5 and new rows go in from 6.
        int titleIndex = mAdapter.getDatas().indexOf(listBean);
        // 2. 把新的一波数据插入到标题的下方
        mAdapter.getDatas().addAll(titleIndex + 1, itemBeans);
        // 3. 保存新的一波，用于下次删除
        listBean.setTempBeans(itemBeans);
        // Old rows are reported as removed and new rows as inserted, starting just below this title.
        mAdapter.notifyItemRangeRemoved(titleIndex + 1, oldSize);
        mAdapter.notifyItemRangeInserted(titleIndex + 1, itemBeans.size());
    }
}
