/*
 * Fills the third-level grid cells with an icon and a title per bean, and routes a tap on a cell
 * through CommandRequest using that bean's jump string.
 */
package com.module.store.product.classify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseRVAdapter;
import com.base.page.BaseRvViewHolder;
import com.common.router.CommandRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.framework.page.Page;
import com.main.app.R;
import com.module.store.api.respbean.ClassifyBean;
import com.module.store.utils.Utils;

public class ProductThridClassifyAdapter extends BaseRVAdapter<ClassifyBean> {
    public ProductThridClassifyAdapter(Page page) {
        super(page);
    }

    @Override
    public BaseRvViewHolder<ClassifyBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductThridClassifyHolder(parent);
    }

    public class ProductThridClassifyHolder extends BaseRVAdapter<ClassifyBean>.EasySimpleViewHolder {
        @BindView(R.id.item_lend_product_classify_thrid_icon)
        SimpleDraweeView sdIcon;
        @BindView(R.id.item_lend_product_classify_thrid_title)
        TextView tvThridTitle;

        public ProductThridClassifyHolder(ViewGroup parent) {
            super(parent, R.layout.store_product_classify_thrid);
        }

        @Override
        public void setData(ClassifyBean data) {
            super.setData(data);
            // Icon loading is handed to the store Utils.fresco helper along with the bean's icon
            // value.
            Utils.fresco(sdIcon, data.getIcon());
            tvThridTitle.setText(data.getTitle());
        }

        @Override
        protected void initLisenter() {
            // Keeps the base class's listeners before adding the cell click.
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is looked up in datas by the holder's position field when the tap
                    // happens, not captured at bind time.
                    String jumpString = datas.get(ProductThridClassifyHolder.this.position).getJump();
                    // Routing runs against the adapter's page, the same page the holder was
                    // created for.
                    new CommandRequest<>(jumpString).setPage(ProductThridClassifyAdapter.this.page).router();
                }
            });
        }
    }
}
