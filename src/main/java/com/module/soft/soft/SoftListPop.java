/*
 * Popup window listing SoftBean entries through a SoftListAdapter. Tapping an entry starts the
 * activity named by its pageClass from the given page. The content view comes from the
 * app_tools_pop layout.
 */
package com.module.soft.soft;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.framework.page.Page;
import com.main.app.R;
import com.util.CommonCallBack;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SoftListPop extends BasePopupWindow {

    private SoftListAdapter mAdapter;
    /**
     * Field initializers run after super(page.context()) returns, so this lookup needs the base
     * constructor to have built the content view already.
     */
    private ListView listView = (ListView) findViewById(R.id.listView);

    public SoftListPop(final Page page, List<SoftBean> softList) {
        super(page.context());
        mAdapter= new SoftListAdapter(page);
        listView.setAdapter(mAdapter);
        // The adapter is attached before the list is loaded, and the click callback is set
        // afterwards.
        mAdapter.refresh(softList);

        mAdapter.setItemClick(new CommonCallBack<SoftBean>() {
            @Override
            public void call(SoftBean softBean) {
                page.startActivity(new Intent(page.context(), softBean.pageClass));
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.app_tools_pop);
    }
}
