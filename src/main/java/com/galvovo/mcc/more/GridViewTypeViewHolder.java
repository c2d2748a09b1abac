/*
 * Shows a list of service items in a three-column grid through a MoreMainItemGvAdapter that is
 * built once in initView and refreshed by each non-empty setData.
 */
package com.galvovo.mcc.more;

import com.base.page.EasyViewHolder;
import com.module.money.lend.query.LendQueryGridView;
import com.galvovo.mcc.repository.http.entity.user.MyServeBean;
import com.common.util.Tool;
import com.framework.page.Page;

import java.util.List;

public class GridViewTypeViewHolder extends EasyViewHolder<LendQueryGridView, List<MyServeBean>> {

    private MoreMainItemGvAdapter moreMainItemGvAdapter;

    public GridViewTypeViewHolder(Page page, LendQueryGridView root) {
        super(page, root);
    }

    @Override
    protected void initView() {
        super.initView();
        // setData refreshes this adapter, so it must exist before any data arrives.
        moreMainItemGvAdapter = new MoreMainItemGvAdapter(page);
        root.setAdapter(moreMainItemGvAdapter);
    }

    @Override
    public void setData(List<MyServeBean> data) {
        super.setData(data);
        // A null or empty list leaves the adapter contents and grid layout as they were; 24 dip is
        // converted to pixels for the screen density.
        if (data != null && data.size() > 0){
            moreMainItemGvAdapter.refresh(data);
            root.setNumColumns(3);
            root.setVerticalSpacing(Tool.dip2px(page.context(),24.0F));
        }
    }
}
