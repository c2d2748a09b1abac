/*
 * Binds one home-list row that shows a grid of query tiles and an optional strip of tag labels.
 * setData picks four or five grid columns from the list size and hands the list to the single
 * HomeQueryAdapter created with the holder. It then rebuilds the tag strip from scratch, sets grid
 * padding by card style, and shows or hides two block views from the template flags. Each tag
 * label is a TextView built in code, with a small icon scaled from a drawable resource on its
 * left.
 */
package com.module.store.home.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.page.BaseRvViewHolder;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.main.app.R;
import com.module.money.lend.query.LendQueryGridView;
import com.module.store.api.respbean.HomeListBean;

public class HomeQueryListHolder extends BaseRvViewHolder<HomeListBean> {

    @BindView(R.id.home_item_ui_queryList_gv)
    LendQueryGridView queryGv;
    @BindView(R.id.home_item_ui_queryList_tag_ll)
    LinearLayout queryTagLL;
    @BindView(R.id.home_item_ui_queryList_block)
    View vBlock;
    @BindView(R.id.home_item_ui_queryList_block_fl)
    View vBlockFl;
    private HomeQueryAdapter queryAdapter;

    /**
     * Column threshold: a list longer than this gets five columns.
     */
    private final int querySize = 4;

    public HomeQueryListHolder(Page page, ViewGroup root) {
        super(page, inflateRv(page, root, R.layout.store_home_item_ui_querylist));
        queryAdapter = new HomeQueryAdapter(page);
    }

    @Override
    public void setData(HomeListBean homeBean) {
        super.setData(homeBean);
        // A null list or more than four entries gives five columns, otherwise four. For example,
        // three entries give four columns and six give five.
        if (homeBean.getQuery_list() == null || homeBean.getQuery_list().size() > querySize) {
            queryGv.setNumColumns(5);
        } else {
            queryGv.setNumColumns(4);
        }
        queryGv.setAdapter(queryAdapter);
        queryAdapter.refresh(homeBean.getQuery_list());
        if (homeBean.getQueryTags() != null && !homeBean.getQueryTags().isEmpty()) {
            queryTagLL.setVisibility(View.VISIBLE);
            // Cleared before adding so a recycled holder does not keep labels from its previous
            // bind.
            queryTagLL.removeAllViews();
            for (String tag : homeBean.getQueryTags()) {
                queryTagLL.addView(getTagText(tag));
            }
        } else {
            queryTagLL.setVisibility(View.GONE);
        }

        // Card rows get 5dp of top padding, other rows 18dp; the sides and bottom are the same in
        // both cases.
        if (data.isCard()) {
            queryGv.setPadding(toDp(4), toDp(5), toDp(4), toDp(15));
        } else {
            queryGv.setPadding(toDp(4), toDp(18), toDp(4), toDp(15));
        }

        // vBlockFl hides when isHasNextTemplate5 is true; vBlock hides when either isHasTemplate10
        // or isHasNextTemplate5 is true.
        vBlockFl.setVisibility(homeBean.isHasNextTemplate5()?View.GONE:View.VISIBLE);
        vBlock.setVisibility(homeBean.isHasTemplate10() || homeBean.isHasNextTemplate5()?View.GONE:View.VISIBLE);
    }

    private int toDp(int size) {
        return ConvertUtil.dip2px(pageContext.context(), size);
    }

    private TextView getTagText(String string) {
        TextView textView = new TextView(pageContext.context());
        // Zero width with weight 1 makes the labels share the strip width equally, and a single
        // line with an end ellipsis trims text that does not fit.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        int pading = ConvertUtil.dip2px(pageContext.context(), 2f);
        textView.setPadding(ConvertUtil.dip2px(pageContext.context(), 7f), 0, pading, 0);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(pageContext.context(), R.color.theme_color));
        textView.setText(string);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView.setCompoundDrawablePadding(ConvertUtil.dip2px(pageContext.context(), 3f));
        textView.setCompoundDrawables(getImageLeft(), null, null, null);
        return textView;
    }

    private Drawable getImageLeft() {
        int size = ConvertUtil.dip2px(pageContext.context(), 12f);
        Drawable drawleft = zoomImage(R.drawable.ic_home_query_tags, size, size);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set here or
        // the icon would not show.
        drawleft.setBounds(0, 0, drawleft.getIntrinsicWidth(), drawleft.getIntrinsicHeight());
        return drawleft;
    }

    /**
     * Decodes the resource into a new bitmap and scales it to w by h pixels, so each call, and
     * thus each tag label, allocates its own bitmaps.
     */
    public Drawable zoomImage(int resId, int w, int h) {
        Resources res = pageContext.context().getResources();

        Bitmap BitmapOrg = BitmapFactory.decodeResource(res, resId);
        Bitmap newBmp = Bitmap.createScaledBitmap(BitmapOrg, w, h, true);

        return new BitmapDrawable(res, newBmp);
    }
}
