/*
 * Binds product entries into rows that each hold both a grid layout and a list layout, and shows
 * one of them. The mode is chosen at bind time from the layout manager last passed to
 * setLayoutManager, so after a switch the rows change only as they are rebound. Grid rows also get
 * side margins by position to space the two columns. A tap on any row hands that item's jump value
 * to toJumpStr.
 */
package com.module.store.product.list;

import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.page.BaseRVAdapter;
import com.base.page.BaseRvViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.store.api.respbean.StoreProductListBean;
import com.module.store.utils.Utils;
import com.module.store.utils.html.HtmlFont;

public class ProductListAdapter extends BaseRVAdapter<StoreProductListBean> {
    /**
     * A null manager, or any manager that is not a grid, makes rows bind in list mode.
     */
    private RecyclerView.LayoutManager layoutManager;
    public ProductListAdapter(Page page) {
        super(page);
    }

    @Override
    public BaseRvViewHolder<StoreProductListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductListHolder(parent);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public class ProductListHolder extends EasySimpleViewHolder {

        public ProductListHolder(ViewGroup parent) {
            super(parent, R.layout.store_product_list_item);
        }

        @Override
        public void setData(StoreProductListBean bean) {
            super.setData(bean);
            if (layoutManager instanceof GridLayoutManager) {
                setGone(R.id.item_product_gird_ll,true);
                setGone(R.id.item_product_list_ll,false);
                setGone(R.id.product_list_price_stages_line,false);
                handleGirdItem(bean);
            } else {
                setGone(R.id.item_product_gird_ll,false);
                setGone(R.id.item_product_list_ll,true);
                setGone(R.id.product_list_price_stages_line,true);
                handleListItem(bean);
            }
        }

        @Override
        protected void initLisenter(){
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read from the adapter's data list at the holder's position when
                    // the tap happens, not captured at bind time.
                    toJumpStr(datas.get(position).getJump());
                }
            });
        }

        /*商品条目显示处理*/
        private void handleGirdItem(StoreProductListBean item) {
            setText(R.id.item_product_gird_title_tv,HtmlFont.getHtml(page.context(),item.getName()));
            setText(R.id.product_gird_price_stages_tv,HtmlFont.getHtml(page.context(),item.getStagePrice()));
            setText(R.id.product_gird_price_stages_des_tv,HtmlFont.getHtml(page.context(),item.getStagePriceDesc()));
            // An empty stage price description also blanks the plain price; the explicit empty
            // text matters because a recycled row would otherwise keep the previous item's price.
            if (TextUtils.isEmpty(item.getStagePriceDesc())){
                setText(R.id.item_product_gird_price_tv, "");
            }else{
                setText(R.id.item_product_gird_price_tv,HtmlFont.getHtml(page.context(),item.getPrice()));
            }

            SimpleDraweeView draweeView = getView(R.id.item_product_gird_img_iv);
            Utils.fresco(draweeView,item.getShopPic());
            // Grid rows always take the non-search branch, so their height wraps content and only
            // the side margins vary.
            handleMargins(false);
        }

        private void handleListItem(StoreProductListBean item) {
            setText(R.id.item_product_list_title_tv,HtmlFont.getHtml(page.context(),item.getName()));
            setText(R.id.product_list_price_stages_tv,HtmlFont.getHtml(page.context(),item.getStagePrice()));
            setText(R.id.product_list_price_stages_des_tv,HtmlFont.getHtml(page.context(),item.getStagePriceDesc()));
            // Same rule as the grid row: no stage description means no plain price.
            if (TextUtils.isEmpty(item.getStagePriceDesc())){
                setText(R.id.item_product_list_price_tv, "");
            }else{
                setText(R.id.item_product_list_price_tv,HtmlFont.getHtml(page.context(),item.getPrice()));
            }

            SimpleDraweeView draweeView = getView(R.id.item_product_list_img_iv);
            Utils.fresco(draweeView,item.getShopPic());
        }

        private void handleMargins(boolean isSeach) {
            LinearLayout itemLl = getView(R.id.item_product_gird_ll);
            LinearLayout.LayoutParams layoutParams;
            if (isSeach) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtil.dip2px(page.context(), 125));
            } else {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Positions 0, 2 and 4 count as the left column and get 3.5dp on the right;
                // positions 1, 3 and 5 get 3.5dp on the left, so two neighbours leave a 7dp gap
                // between them.
                boolean isLeft = (getLayoutPosition() + 1) % 2 == 1;
                layoutParams.setMargins(isLeft ? 0 : ConvertUtil.dip2px(page.context(), 3.5f), 0, isLeft ? ConvertUtil.dip2px(page.context(), 3.5f) : 0, 0);
            }
            itemLl.setLayoutParams(layoutParams);
        }

        /**
         * Despite the name, true makes the view visible and false hides it with GONE; a missing id
         * makes findViewById return null, and setVisibility then throws.
         */
        void setGone(@IdRes int viewId,boolean visible) {
            View view = root.findViewById(viewId);
            view.setVisibility(visible?View.VISIBLE:View.GONE);
        }
        private void setText(@IdRes int viewId,CharSequence value){
            TextView textView = root.findViewById(viewId);
            textView.setText(value);
        }
        <T extends View> T getView(@IdRes int id) {
            // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
            // assignment, not here.
            return (T) root.findViewById(id);
        }
    }
}
