/*
 * Renders a home feed in a list, with each row drawn according to the item type carried by its
 * HomeListBean. getItemViewType returns that type, and createViewHolder maps types 1 to 10 to a
 * dedicated holder; any other value falls back to a footer. Data should enter through setRelData,
 * which first marks some neighbour relations on the beans (a banner just before a card, a query
 * list just before template 10) and then passes the list to refresh. Each holder's setData reads
 * one bean. Most "more" taps go through toMoreJump, while template 9 instead re-fetches its own
 * shop list over HTTP and redraws the whole list.
 */
package com.evneren.mall.home;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galvovo.framework.http.bean.HttpError;
import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.lend.BannerViewHolder;
import com.galvovo.mcc.lend.query.LendQueryGridView;
import com.galvovo.mcc.lend.query.QueryAdapter;
import com.galvovo.mcc.repository.http.HttpApi;
import com.galvovo.mcc.repository.http.HttpCallback;
import com.galvovo.mcc.repository.http.entity.app.HomeResponseBean;
import com.galvovo.mcc.repository.http.entity.loan.HomeListBean;
import com.galvovo.mcc.repository.http.entity.loan.HomeShopBean;
import com.galvovo.mcc.repository.http.entity.loan.HomeShopCardBean;
import com.galvovo.mcc.repository.http.param.app.GuessRequestBean;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.galvovo.utils.ViewUtil;
import com.welriza.common.ui.banner.BannerLayout;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.CornerTransform;
import com.welriza.lib.image.loader.glide.GlideImageLoader;
import com.evneren.mall.utils.Utils;

import java.util.List;

public class HomeListAdapter extends EasyAdapter<HomeListBean> {


    public HomeListAdapter(Page page) {
        super(page);
    }

    /**
     * A list widget requires every value from getItemViewType to lie between 0 and this count
     * minus one. Server item types therefore have to stay below 20 to be usable as view types.
     */
    @Override
    public int getViewTypeCount() {
        return 20;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's item type taken as is, so rows of the same type share
        // recycled holders.
        HomeListBean itemBean = datas.get(position);
        return itemBean.getItemType();
    }

    /**
     * Entry point for feed data. Before refresh, it sets flags that later holders read instead of
     * looking at their neighbours.
     */
    public void setRelData(List<HomeListBean> listBeans) {
        if (listBeans != null && !listBeans.isEmpty()) {
            for (int i = 0; i < listBeans.size(); i++) {
                HomeListBean shopBean = listBeans.get(i);
                // A card (type 2) marks the banner (type 1) right before it. For example, types
                // [1, 2, 3, 10] mark item 0 as card and item 2 as having template 10.
                if (shopBean.getItemType() == 2 && i > 0) {
                    HomeListBean preListBean = listBeans.get(i - 1);
                    if (preListBean.getItemType() == 1) {
                        preListBean.setCard(true);
                    }
                }
                // The size-minus-one bound keeps i + 1 inside the list. A query list (type 3) that
                // is last in the list is never flagged.
                if (shopBean.getItemType() == 3 && i < listBeans.size() - 1) {
                    HomeListBean nextListBean = listBeans.get(i + 1);
                    if (nextListBean.getItemType() == 10) {
                        shopBean.setHasTemplate10(true);
                    }
                }
            }
        }

        // Runs for null or empty input too, so the adapter is still refreshed with whatever was
        // passed; the flags are only ever set to true here.
        refresh(listBeans);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<HomeListBean> createViewHolder(ViewGroup parent, int position) {
        EasyAdapter<HomeListBean>.EasySimpleViewHolder holder;
        // The holder is chosen from the row's type rather than from the position itself, so it
        // lines up with getItemViewType.
        switch (getItemViewType(position)) {
            case 1://图片广告栏
                holder = new ShopBannerHodler(parent);
                break;
            case 2://金额卡片
                holder = new ShopCardHolder(parent);
                break;
            case 3://查询列表
                holder = new QueryListholder(parent);
                break;
            case 4://模板4
                holder = new HomeTemplateFour(parent);
                break;
            case 5://模板5
                holder = new HomeTemplateFive(parent);
                break;
            case 6://模板6
                holder = new HomeHomeTemplateSix(parent);
                break;
            case 7://模板7
                holder = new HomeHomeTemplateSeven(parent);
                break;
            case 8://模板8
                holder = new HomeHomeTemplateEight(parent);
                break;
            case 9://模板9
                holder = new HomeHomeTemplateNine(parent);
                break;
            case 10://模板10
                holder = new HomeTemplateTen(parent);
                break;
            default:
                holder = new HomeFooterHolder(parent);
                break;
        }
        return holder;
    }


    /**
     * Uses INVISIBLE rather than GONE when there is no "more" title, so the header keeps its
     * layout space. Clearing the text stops a recycled view from showing an earlier row's title.
     */
    private void setMoreTitle(TextView textView, ImageView ivMore, HomeListBean homeBean) {
        if (homeBean.getMore() != null && !TextUtils.isEmpty(homeBean.getMore().getTitle())) {
            textView.setText(homeBean.getMore().getTitle());
            ivMore.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
            textView.setText("");
        }
    }

    /**
     * A row without a more object does nothing on tap.
     */
    private void toMoreJump(HomeListBean homeBean) {
        if (homeBean.getMore() != null) {
            toJumpStr(homeBean.getMore().getJump());
        }
    }

    /**
     * Requests the next "guess" batch for this row, sending the current index and computing the
     * next index before the call starts.
     */
    private void getGuessData(HomeListBean listBean) {
        GuessRequestBean requestBean = new GuessRequestBean();
        requestBean.setGuessIndex(listBean.getGuessIndex());
        int nextIndex=listBean.getGuessIndex() + 1;
        HttpApi.app().getHomeGuess(page, requestBean, new HttpCallback<HomeResponseBean>() {
            @Override
            public void onSuccess(int code, String message, HomeResponseBean data) {
                // The index advances and the list is replaced only when the response has a shop
                // list. A successful response without one shows a toast and leaves the row
                // unchanged.
                if (data.getShopList() != null) {
                    listBean.setGuessIndex(nextIndex);
                    listBean.setShopList(data.getShopList());
                    // Redraws every row, not just this one, so the template 9 holder rebinds with
                    // the new shop list.
                    notifyDataSetChanged();
                } else {
                    page.showToast("数据错误");
                }
            }

            @Override
            public void onFailed(HttpError error) {
                page.showToast(error.getErrMessage());
            }
        });
    }

    /**
     * Builds one tag label for the query row. Zero width with weight 1 makes all tags in the
     * horizontal layout share the row equally, and each label is one line, ellipsized at the end.
     */
    private TextView getTagText(String text) {
        TextView textView = new TextView(page.context());
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        int pading = ConvertUtil.dip2px(page.context(), 2);
        textView.setPadding(ConvertUtil.dip2px(page.context(), 7), 0, pading, 0);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(page.context(), R.color.theme_color));
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        textView.setCompoundDrawablePadding(ConvertUtil.dip2px(page.context(), 3));
        // setCompoundDrawables, unlike its intrinsic-bounds variant, draws a drawable only if its
        // bounds are already set, which getImageLeft takes care of.
        textView.setCompoundDrawables(getImageLeft(), null, null, null);
        return textView;
    }

    /**
     * Decodes the resource into a bitmap and rescales it to exactly w by h pixels, with filtering,
     * wrapped with the context's resources.
     */
    public Drawable zoomImage(int resId, int w, int h) {
        Resources res = page.context().getResources();
        Bitmap BitmapOrg = BitmapFactory.decodeResource(res, resId);
        Bitmap newBmp = Bitmap.createScaledBitmap(BitmapOrg, w, h, true);
        return new BitmapDrawable(res, newBmp);
    }

    private Drawable getImageLeft() {
        // The tag icon is scaled to 12dp square, converted to pixels for the current screen.
        int size = ConvertUtil.dip2px(page.context(), 12);
        Drawable drawleft = zoomImage(R.drawable.icon_home_query_tags, size, size);
        // Bounds come from the drawable's intrinsic size, which is what lets the compound drawable
        // in getTagText appear at all.
        drawleft.setBounds(0, 0, drawleft.getIntrinsicWidth(), drawleft.getIntrinsicHeight());
        return drawleft;
    }

    /**
     * Inflates a footer layout and binds no data. It is used for every item type outside 1 to 10.
     */
    public class HomeFooterHolder extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        public HomeFooterHolder(ViewGroup parent) {
            super(parent, R.layout.home_main_list_footer);
        }
    }

    /**
     * A titled grid whose "more" link loads a fresh batch through getGuessData instead of jumping.
     */
    public class HomeHomeTemplateNine extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.home_main_template9_gird)
        LendQueryGridView gdView;
        @BindView(R.id.home_main_template9_more_iv)
        ImageView ivMore;
        @BindView(R.id.home_main_template9_more_tv)
        TextView tvMore;
        @BindView(R.id.home_main_template9_title_tv)
        TextView tvTitle;

        /**
         * Grid adapter created once per holder with template type 9 and reused on every bind.
         */
        private HomeTemplateGridAdapter gridAdapter = new HomeTemplateGridAdapter(page, 9);

        public HomeHomeTemplateNine(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_nine);
        }

        @Override
        public void setData(HomeListBean homeBean) {
            super.setData(homeBean);
            tvTitle.setText(StringUtil.getHtml(homeBean.getTitle()));
            setMoreTitle(tvMore, ivMore, homeBean);
            gdView.setAdapter(gridAdapter);
            gridAdapter.refresh(homeBean.getShopList());
        }

        @OnClick(R.id.home_main_template9_more_ll)
        public void onViewClicked() {
            // Passes the bean bound to this holder, so the fetched list replaces that row's shop
            // list.
            getGuessData(data);
        }
    }

    /**
     * A titled section that can show a banner above a grid. The first shop item's preference list
     * decides whether the banner is used.
     */
    public class HomeHomeTemplateEight extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.home_main_template8_banner)
        BannerLayout banner;
        @BindView(R.id.home_main_template8_more_iv)
        ImageView ivMore;
        @BindView(R.id.home_main_template8_more_tv)
        TextView tvMore;
        @BindView(R.id.home_main_template8_title_tv)
        TextView tvTitle;
        @BindView(R.id.home_main_template8_gird_block)
        View vblock;
        @BindView(R.id.home_main_template8_gird)
        LendQueryGridView gdView;
        private BannerViewHolder  bannerHolder = new BannerViewHolder(page, banner);
        private HomeTemplateGridAdapter gridAdapter;

        public HomeHomeTemplateEight(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_eight);
            bannerHolder.setDefaultBannder(R.drawable.icon_home_banner);
            gridAdapter = new HomeTemplateGridAdapter(page, 8);
        }

        @Override
        public void setData(HomeListBean homeBean) {
            super.setData(homeBean);
            tvTitle.setText(StringUtil.getHtml(homeBean.getTitle()));
            setMoreTitle(tvMore, ivMore, homeBean);
            gdView.setAdapter(gridAdapter);
            // Stays true when the shop list is null or empty, so such rows take the banner branch
            // below with empty data.
            boolean hasBanner = true;
            if (homeBean.getShopList() != null && !homeBean.getShopList().isEmpty()) {
                HomeShopBean shopBean = homeBean.getShopList().get(0);
                if (shopBean.getPreference() != null && !shopBean.getPreference().isEmpty()) {
                    hasBanner = true;
                } else {
                    hasBanner = false;
                }
            }

            if (hasBanner) {
                vblock.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);
                // With a banner, the first shop item only feeds the banner and the grid gets the
                // rest. For example, 4 items give the banner item 0's preferences and the grid
                // items 1 to 3. A single item leaves both empty.
                if (homeBean.getShopList() != null&&homeBean.getShopList().size()>1) {
                    int listSize = homeBean.getShopList().size();
                    bannerHolder.setBannerDatas(homeBean.getShopList().get(0).getPreference());
                    gridAdapter.refresh(homeBean.getShopList().subList(1, listSize));
                } else {
                    bannerHolder.setBannerDatas(null);
                    gridAdapter.refresh(null);
                }
            } else {
                // Without preferences on the first item, the banner and its spacer are hidden and
                // the grid shows the whole list, including item 0.
                vblock.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
                gridAdapter.refresh(homeBean.getShopList());
            }
        }

        @OnClick(R.id.home_main_template8_more_ll)
        public void onViewClicked() {
            toMoreJump(data);
        }
    }


    /**
     * A titled grid of shop items with a "more" link, using grid template type 7.
     */
    public class HomeHomeTemplateSeven extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.home_main_template7_more_iv)
        ImageView ivMore;
        @BindView(R.id.home_main_template7_more_tv)
        TextView tvMore;
        @BindView(R.id.home_main_template7_title_tv)
        TextView tvTitle;
        @BindView(R.id.home_main_template7_gird)
        LendQueryGridView gdView;

        private HomeTemplateGridAdapter gridAdapter;

        public HomeHomeTemplateSeven(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_seven);
            gridAdapter = new HomeTemplateGridAdapter(page, 7);
        }

        @Override
        public void setData(HomeListBean homeBean) {
            super.setData(homeBean);
            tvTitle.setText(StringUtil.getHtml(homeBean.getTitle()));
            setMoreTitle(tvMore, ivMore, homeBean);
            gdView.setAdapter(gridAdapter);
            gridAdapter.refresh(homeBean.getShopList());
        }

        @OnClick(R.id.home_main_template7_more_ll)
        public void onViewClicked() {
            toMoreJump(data);
        }
    }


    /**
     * A titled section that lays out shop items in a horizontal row through HorizontalListHolder.
     */
    public class HomeHomeTemplateSix extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.home_main_template6_more_iv)
        ImageView ivMore;
        @BindView(R.id.home_main_template6_items_ll)
        LinearLayout llItems;
        @BindView(R.id.home_main_template6_more_tv)
        TextView tvMore;
        @BindView(R.id.home_main_template6_title_tv)
        TextView tvTitle;

        private HorizontalListHolder horizontalHolder;

        public HomeHomeTemplateSix(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_six);
            // Uses llItems right after the super constructor returns, so it depends on the views
            // already being bound at that point.
            horizontalHolder = new HorizontalListHolder(llItems);
        }

        @Override
        public void setData(HomeListBean homeBean) {
            super.setData(homeBean);
            tvTitle.setText(StringUtil.getHtml(homeBean.getTitle()));
            setMoreTitle(tvMore, ivMore, homeBean);
            // The full shop list, possibly null, is handed over together with the page on each
            // bind.
            horizontalHolder.setData(page, homeBean.getShopList());
        }

        @OnClick(R.id.home_main_template6_more_ll)
        public void onViewClicked() {
            toMoreJump(data);
        }
    }


    /**
     * A grid of shop items with no title or "more" link, using grid template type 5.
     */
    public class HomeTemplateFive extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.home_main_template5_gird)
        LendQueryGridView gdview;
        private HomeTemplateGridAdapter gridAdapter = new HomeTemplateGridAdapter(page, 5);

        public HomeTemplateFive(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_five);
        }

        @Override
        public void setData(HomeListBean homeBean) {
            super.setData(homeBean);
            gdview.setAdapter(gridAdapter);
            gridAdapter.refresh(homeBean.getShopList());
        }
    }

    /**
     * A banner-only row; the whole shop list is given to the banner as its images.
     */
    public class HomeTemplateTen extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.home_main_template10_banner)
        BannerLayout banner;


        private BannerViewHolder bannerHolder = new BannerViewHolder(page, banner);

        public HomeTemplateTen(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_ten);
            bannerHolder.setDefaultBannder(R.drawable.icon_home_banner);
        }

        @Override
        public void setData(HomeListBean homeBean) {
            super.setData(homeBean);
            bannerHolder.setBannerDatas(homeBean.getShopList());
        }
    }

    /**
     * A banner over a grid on a background image loaded from the bean. The first shop item's
     * preferences feed the banner and the following items feed the grid.
     */
    public class HomeTemplateFour extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.home_main_template4_banner)
        BannerLayout banner;
        @BindView(R.id.home_main_template4_more_iv)
        ImageView ivMore;
        @BindView(R.id.home_main_template4_more_tv)
        TextView tvMore;
        @BindView(R.id.home_main_template4_gird_bg)
        View gbViewBg;
        @BindView(R.id.home_main_template4_gird)
        LendQueryGridView gdView;


        private HomeTemplateGridAdapter gridAdapter;
        private BannerViewHolder bannerHolder;

        public HomeTemplateFour(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_four);
            // The scale type is set on the bound banner before the BannerViewHolder wraps it.
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            gridAdapter = new HomeTemplateGridAdapter(page, 4);
            bannerHolder = new BannerViewHolder(page, banner);
        }

        @Override
        public void setData(HomeListBean homeBean) {
            super.setData(homeBean);

            setMoreTitle(tvMore, ivMore, homeBean);
            gdView.setAdapter(gridAdapter);
            // Needs at least two shop items. Otherwise both the banner and the grid are cleared to
            // null, so no earlier row's content shows.
            if (homeBean.getShopList() != null&&homeBean.getShopList().size()>1) {
                int listSize = homeBean.getShopList().size();
                //引入bannerlayout覆盖，设置图片利用其本身的样式
                bannerHolder.setBannerDatas(homeBean.getShopList().get(0).getPreference(), new BannerLayout.ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView, int banner_defult) {
                        CornerTransform transformation = new CornerTransform(context, ConvertUtil.dip2px(context, 6));
                        //只保留部分圆角
                        transformation.setExceptCorner(false, false, true, true);
                        // GIF URLs and plain images go through different loaders, both using the
                        // same corner transform.
                        if (Utils.isGifUrl(path)) {
                            Utils.loadImageGifCorner(page, path, imageView, transformation);
                        } else {
                            Utils.loadImageCorner(page, path, imageView, transformation);
                        }
                    }
                });

                // Caps the end index at 7, so the grid holds at most 6 items. For example, 10
                // items give subList(1, 7), which is items 1 to 6, and 3 items give items 1 to 2.
                if (listSize > 7) {
                    listSize = 7;
                }
                gridAdapter.refresh(homeBean.getShopList().subList(1, listSize));
            } else {
                bannerHolder.setBannerDatas(null);
                gridAdapter.refresh(null);
            }
            //加载背景图
            GlideImageLoader.loadImageViewContent(page, homeBean.getBgImage(), new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    if (gbViewBg != null) {//回收时为空。
                        gbViewBg.setBackground(resource);
                    }
                }
            });
        }

        @OnClick(R.id.home_main_template4_more_ll)
        public void onViewClicked() {
            toMoreJump(data);
        }
    }

    /**
     * The query row: a grid of query entries whose column count follows the list size, plus an
     * optional row of tag labels.
     */
    class QueryListholder extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.lend_main_item_query_list_gv)
        LendQueryGridView queryGv;
        @BindView(R.id.query_list_tag_ll)
        LinearLayout queryTagLL;

        /**
         * Lists with up to this many entries fill the grid's columns exactly. Longer lists, and a
         * null list, switch to 5 columns.
         */
        private final int querySize = 4;

        private QueryAdapter queryAdapter;

        public QueryListholder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_query_list);
            queryAdapter = new QueryAdapter(page);
        }

        @Override
        public void setData(HomeListBean homeBean) {
            super.setData(homeBean);
            if (homeBean.getQuery_list() != null && homeBean.getQuery_list().size() <= querySize) {
                // For example, 3 entries give 4 columns and 6 entries give 5 columns, so the 6
                // entries wrap onto a second line.
                queryGv.setNumColumns(querySize);
            } else {
                queryGv.setNumColumns(5);
            }
            queryGv.setAdapter(queryAdapter);
            queryAdapter.refresh(homeBean.getQuery_list());

            if (null != homeBean.getQueryTags() && !homeBean.getQueryTags().isEmpty()) {
                queryTagLL.setVisibility(View.VISIBLE);
                // The holder is reused across binds, so old tag views are removed before new ones
                // are added to avoid duplicates.
                queryTagLL.removeAllViews();
                for (String tag : homeBean.getQueryTags()) {
                    queryTagLL.addView(getTagText(tag));
                }
            } else {
                queryTagLL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A card showing a money amount; tapping the whole row records an event and follows the card's
     * jump.
     */
    public class ShopCardHolder extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.item_more_take_cash_money)
        TextView tvMoney;

        public ShopCardHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_shop_card);
        }

        @Override
        public void setData(HomeListBean homeListBean) {
            super.setData(homeListBean);
            HomeShopCardBean cardBean = homeListBean.getShopCard();
            if (null != cardBean) {
                tvMoney.setText(cardBean.getMoney());
            } else {
                // With no card object, the amount shows the literal "0" rather than keeping the
                // text from a recycled row.
                tvMoney.setText("0");
            }
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // Reads data at click time, so the tap uses whichever bean is bound when it happens.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is sent on every tap, even when there is no card to jump to.
                    BuriedPointCount.sendEvent(R.array.bpc_home_apply, null, null, "");
                    if (null != data.getShopCard()) {
                        toJumpStr(data.getShopCard().getJump());
                    }

                }
            });
        }
    }

    /**
     * The image banner row. Its height follows the server image's aspect ratio, and its decorative
     * background shows only at the top of the list.
     */
    class ShopBannerHodler extends EasyAdapter<HomeListBean>.EasySimpleViewHolder {
        @BindView(R.id.lend_main_item_shop_banner)
        BannerLayout banner;
        @BindView(R.id.item_more_take_cash_imageBg_iv)
        ImageView bannerBg;

        BannerViewHolder bannerHolder;

        public ShopBannerHodler(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_shop_banner);
        }

        @Override
        protected void initView() {
            super.initView();
            // The banner holder is created once here and reused for every later setData on this
            // row.
            bannerHolder = new BannerViewHolder(page, banner);
            bannerHolder.setDefaultBannder(R.drawable.icon_home_banner);
            bannerHolder.setOnBannerClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //首页广告栏点击埋点
                    BuriedPointCount.sendEvent(R.array.bpc_home_banner, null, null, "");
                }
            });
        }

        @Override
        public void setData(HomeListBean lendTypeBean) {
            super.setData(lendTypeBean);
            // Both dimensions must be non-zero. Otherwise the height falls back to a fixed 115dp
            // and division by a zero width is avoided.
            if(lendTypeBean.getHeight()!=0&&lendTypeBean.getWidth()!=0){
                // For example, a 750 by 300 image on a 1080 pixel wide screen gives a scale of
                // about 0.694 and a banner height of 300 / 0.694, which is 432 pixels.
                float scale = (float) lendTypeBean.getWidth() / ViewUtil.getScreenWidth(page.context());//宽度比例
                int vh = Math.round(lendTypeBean.getHeight() / scale);//高度
                ViewGroup.LayoutParams params = banner.getLayoutParams();
                params.height = vh;
                banner.setLayoutParams(params);
            }else{
                ViewGroup.LayoutParams params = banner.getLayoutParams();
                params.height = ConvertUtil.dip2px(page.context(), 115);
                banner.setLayoutParams(params);
            }
            bannerHolder.setBannerDatas(lendTypeBean.getShopList());
            //设置头部广告栏样式
            if (position == 0) {
                if (lendTypeBean.isCard()) {
                    bannerBg.setVisibility(View.GONE);
                } else {
                    bannerBg.setVisibility(View.VISIBLE);
                }
            } else {
                bannerBg.setVisibility(View.GONE);
            }
        }
    }


}
