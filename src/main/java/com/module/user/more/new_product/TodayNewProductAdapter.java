/*
 * Displays a list of ProductListBean items in a RecyclerView. Each row shows a logo and a tag
 * image loaded through GlideImageLoader, plus name, day-rate and limit text, and a tap routes the
 * row's jump command. The Page passed to the constructor is used both for image loading and for
 * routing. addData replaces the whole list and redraws every row, so callers pass the complete set
 * each time rather than an increment.
 */
package com.module.user.more.new_product;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.repository.http.entity.user.ProductListBean;
import com.common.router.CommandRouter;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;

import java.util.ArrayList;
import java.util.List;

public class TodayNewProductAdapter extends RecyclerView.Adapter<TodayNewProductAdapter.TadayNewProductHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first addData. addData copies the
     * elements in, so the caller's list object is not kept.
     */
    private List<ProductListBean> datas = new ArrayList<>();
    /**
     * Context for Glide loads and for router requests; the constructor stores it and the adapter
     * never replaces it.
     */
    private Page page;

    public TodayNewProductAdapter(Page pag) {
        page = pag;
    }

    @Override
    public TadayNewProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself and the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_today_new_product, parent, false);
        return new TadayNewProductHolder(view);
    }

    @Override
    public void onBindViewHolder(TadayNewProductHolder holder, final int position) {
        // Both images and all three texts are set on every bind, so a recycled holder never keeps
        // another row's content.
        GlideImageLoader.loadImageView(page, datas.get(position).getLogoUrl(), holder.logoUrl);
        holder.productName.setText(datas.get(position).getProductName());
        holder.dayRate.setText(datas.get(position).getDayRate());
        holder.limit.setText(datas.get(position).getLimit());
        GlideImageLoader.loadImageView(page, datas.get(position).getTagUrl(), holder.tagUrl);
        // A new listener is set on each bind, replacing the one from the holder's previous
        // position.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener looks up datas at click time, using the position captured when the
                // row was bound. A blank jump makes the tap do nothing; otherwise the string
                // becomes a router request tied to the page.
                if (!StringUtil.isBlank(datas.get(position).getProductJump())) {
                    CommandRouter.convert(datas.get(position).getProductJump())
                            .request()
                            .setPage(page)
                            .router();
                }
            }
        });
    }

    /**
     * Clears first and then adds all, so calling it with two items after five leaves exactly two
     * rows. A null list would make addAll throw after the old rows are already cleared.
     */
    public void addData(List<ProductListBean> data){
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // datas is set at declaration and never reassigned in this class, so the size branch is
        // the one taken.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the six row views once per inflated row, so binding does not search the view tree
     * again.
     */
    class TadayNewProductHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl;
        private final ImageView logoUrl;
        private final TextView productName;
        private final TextView dayRate;
        private final TextView limit;
        private final ImageView tagUrl;

        public TadayNewProductHolder(View item) {
            super(item);
            rl = (RelativeLayout) item.findViewById(R.id.today_new_product_item_rl);
            logoUrl = (ImageView) item.findViewById(R.id.today_new_product_item_logoUrl_iv);
            productName = (TextView) item.findViewById(R.id.today_new_product_item_productName_tv);
            tagUrl = (ImageView) item.findViewById(R.id.today_new_product_item_tagUrl_iv);
            dayRate = (TextView) item.findViewById(R.id.today_new_product_item_dayRate_tv);
            limit = (TextView) item.findViewById(R.id.today_new_product_item_limit_tv);
        }
    }
}
