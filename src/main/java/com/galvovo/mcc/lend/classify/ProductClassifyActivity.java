/*
 * Shows a grid of product categories. initView logs a page-view event and attaches an empty
 * ProductClassifyAdapter to the grid, and initListener makes the toolbar's left button navigate
 * back. loadData requests the category list, then hands its items to the adapter or shows the
 * error text as a toast. The adapter field is shared between these steps, so the success callback
 * relies on initView having created it.
 */
package com.galvovo.mcc.lend.classify;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.BaseActivity;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.entity.app.ClassifyBean;
import com.galvovo.mcc.repository.http.param.BaseRequestBean;
import com.galvovo.mcc.repository.http.param.HttpLoadingCall;
import com.galvovo.mcc.ui.title.ToolBarTitleView;

public class ProductClassifyActivity extends BaseActivity {

    @BindView(R.id.title)
    ToolBarTitleView title;
    @BindView(R.id.lend_product_classify_gridview)
    GridView gridview;

    ProductClassifyAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.lend_product_classify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BuriedPointCount.sendEvent(R.array.bpc_shop_classify_page,null,null,"");
        adapter = new ProductClassifyAdapter(this);
        gridview.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void loadData() {
        HttpApi.app().getProductClassify(this, new BaseRequestBean(),
                new HttpLoadingCall<ClassifyBean>(this) {
                    @Override
                    public void success(int code, String message, ClassifyBean data) {
                        // Passes the returned item list to the adapter that initView created.
                        adapter.refresh(data.getItem());
                    }
                    @Override
                    public void failed(HttpError error) {
                        // On failure the grid keeps whatever it already showed, and the user sees
                        // the server's error message.
                        showToast(error.getErrMessage());
                    }
                });
    }
}
