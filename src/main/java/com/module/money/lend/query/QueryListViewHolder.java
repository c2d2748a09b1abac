/*
 * Fills a grid of query cells from a list of query beans and handles taps on them. The owner
 * builds it with the page and the grid, calls setTemplatePos with the template's place on the
 * page, then calls setData for each new list. setData sizes the columns to the list and hands the
 * list to the adapter. Each cell's holder shows an icon, a title and an optional subtitle tag. On
 * a tap it reports the template id, template position and cell position to
 * LendListAdapter.templateBuriedPoint, then routes the query's jump through the page.
 */
package com.module.money.lend.query;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.repository.http.entity.app.NewHomeIndexResponseBean;
import com.common.router.CommandRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.framework.page.Page;
import com.main.app.R;
import com.module.money.lend.LendListAdapter;
import com.module.store.utils.Utils;

import java.util.List;

/**
 * The loan home's "common queries" grid (template 9): icon and title per query, a tap routes the
 * query's jump and counts the click for the template.
 */
public class QueryListViewHolder {

    /**
     * Statistic id of the query template, as checkTemplateMore sends it for the group's "more".
     */
    private static final int TEMPLATE_ID_QUERY = 8;
    /**
     * The column count is the item count clamped to 1..4: 3 queries give 3 columns, 6 give 4
     * columns in two rows, and an empty or null list still gets 1 column.
     */
    private static final int MAX_COLUMNS = 4;

    private final Page page;
    private final LendQueryGridView gridView;
    private final QueryAdapter adapter;
    /**
     * Position of this template on the page, sent with every click; it stays 0 until
     * setTemplatePos is called.
     */
    private int templatePos;

    public QueryListViewHolder(Page page, LendQueryGridView gridView) {
        this.page = page;
        this.gridView = gridView;
        // The adapter is created and attached once; later lists go through refresh in setData
        // instead of a new adapter.
        adapter = new QueryAdapter(page);
        gridView.setAdapter(adapter);
    }

    public void setData(List<NewHomeIndexResponseBean.QueryBean> queryList) {
        int size = queryList == null ? 0 : queryList.size();
        gridView.setNumColumns(Math.max(1, Math.min(size, MAX_COLUMNS)));
        adapter.refresh(queryList);
    }

    public void setTemplatePos(int templatePos) {
        this.templatePos = templatePos;
    }

    class QueryAdapter extends EasyAdapter<NewHomeIndexResponseBean.QueryBean> {

        QueryAdapter(Page page) {
            super(page);
        }

        @Override
        protected EasyViewHolder.AdapterViewHolder<NewHomeIndexResponseBean.QueryBean> createViewHolder(ViewGroup parent, int position) {
            return new QueryHolder(parent);
        }

        class QueryHolder extends EasyViewHolder.AdapterViewHolder<NewHomeIndexResponseBean.QueryBean> {
            private SimpleDraweeView queryImage;
            private TextView queryTitle;
            private TextView tvTag;

            QueryHolder(ViewGroup parent) {
                super(QueryAdapter.this, parent, R.layout.store_home_item_ui_query_item);
            }

            @Override
            protected void initView() {
                super.initView();
                queryImage = $(R.id.lend_query_item_query_iv);
                queryTitle = $(R.id.lend_query_item_query_tv);
                tvTag = $(R.id.lend_query_item_tag_tv);
            }

            @Override
            protected void initLisenter() {
                super.initLisenter();
                View queryItem = $(R.id.lend_query_item_query_ll);
                queryItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is counted before any routing and whether or not there is a
                        // jump, so a query with no jump is still counted; position and data are
                        // holder fields read at click time, not values captured at bind.
                        LendListAdapter.templateBuriedPoint(TEMPLATE_ID_QUERY, templatePos, position);
                        if (!TextUtils.isEmpty(data.getJump())) {
                            new CommandRequest<>(data.getJump()).setPage(page).router();
                        }
                    }
                });
            }

            @Override
            public void setData(NewHomeIndexResponseBean.QueryBean queryBean) {
                super.setData(queryBean);
                queryTitle.setText(queryBean.getQuery_title());
                Utils.fresco(queryImage, queryBean.getQuery_image());
                // INVISIBLE rather than GONE keeps the tag's space, so a cell without a subtitle
                // lays out the same as one with a subtitle.
                tvTag.setVisibility(TextUtils.isEmpty(queryBean.getQuery_subTitle()) ? View.INVISIBLE : View.VISIBLE);
                tvTag.setText(queryBean.getQuery_subTitle());
            }
        }
    }
}
