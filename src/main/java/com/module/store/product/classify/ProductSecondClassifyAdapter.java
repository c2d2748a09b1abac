/*
 * Feeds the right-hand list of the category page, where each row is either a banner strip or a
 * titled section holding a three-column grid of third-level categories. The row kind comes from
 * each bean's item type: 1 builds a banner holder, and any other value builds a section holder.
 * Each section holder owns one inner ProductThridClassifyAdapter, created with the holder and
 * refreshed with the bean's third-level list on every bind.
 */
package com.module.store.product.classify;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseRVAdapter;
import com.base.page.BaseRvViewHolder;
import com.framework.page.Page;
import com.main.app.R;
import com.module.money.lend.BannerViewHolder;
import com.module.store.api.respbean.ClassifyBean;
import com.ui.banner.BannerLayout;

public class ProductSecondClassifyAdapter extends BaseRVAdapter<ClassifyBean> {

    public ProductSecondClassifyAdapter(Page page) {
        super(page);
    }

    @Override
    public int getItemViewType(int position) {
        // datas is the adapter's list from BaseRVAdapter, indexed directly by position.
        return datas.get(position).getItemType();
    }

    @Override
    public BaseRvViewHolder<ClassifyBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRvViewHolder<ClassifyBean> mViewHolder;
        switch (viewType) {
            // banner item type
            case 1:
                mViewHolder = new ProductSecondClassifyBannerHolder(parent);
                break;
            // Every type other than 1, including 0, falls through to the section holder.
            default:
                mViewHolder = new ProductSecondClassifyHolder(parent);
                break;
        }
        return mViewHolder;
    }

    public class ProductSecondClassifyHolder extends BaseRVAdapter<ClassifyBean>.EasySimpleViewHolder {
        @BindView(R.id.item_lend_product_classify_second_rv)
        RecyclerView rvSecond;
        @BindView(R.id.item_lend_product_classify_second_title)
        TextView tvSecondTitle;
        private ProductThridClassifyAdapter mAdapter;

        public ProductSecondClassifyHolder(ViewGroup parent) {
            super(parent, R.layout.store_product_classify_second);
            // Created once per holder; a recycled holder keeps it and only swaps its data in
            // setData.
            mAdapter = new ProductThridClassifyAdapter(page);
            // Three cells per row.
            rvSecond.setLayoutManager(new GridLayoutManager(page.context(), 3));
            rvSecond.setAdapter(mAdapter);
        }

        @Override
        public void setData(ClassifyBean data) {
            super.setData(data);
            tvSecondTitle.setText(data.getTitle());
            mAdapter.refresh(data.getThirdCategory());
        }
    }

    public class ProductSecondClassifyBannerHolder extends BaseRVAdapter<ClassifyBean>.EasySimpleViewHolder {
        @BindView(R.id.product_classify_second_banner_bl)
        BannerLayout banner;
        private BannerViewHolder bannerHolder;

        public ProductSecondClassifyBannerHolder(ViewGroup parent) {
            super(parent, R.layout.store_product_classify_second_banner);
            // banner is used right after the superclass constructor, so its binding has to be in
            // place by then.
            bannerHolder = new BannerViewHolder(page, banner);
        }

        @Override
        public void setData(ClassifyBean data) {
            super.setData(data);
            // A banner row shows only the bean's banners; its title and third-level list are not
            // used.
            bannerHolder.setBannerDatas(data.getBanners());
        }
    }
}
