/*
 * Feeds the home lend list: each HomeListBean's item type picks one of seven row holders or a
 * footer, and each holder fills its views from the bean and sends taps through toJumpStr. Callers
 * pass raw data to setRealData, which splits any type-7 bean with more than two shops into chunks
 * of two before refresh hands the list to the base adapter. getItemViewType and createViewHolder
 * both read the bean's type, so the holder class lines up with the recycled view type. Shared
 * helpers load shop images, resolve 1-based shop jumps and size the spacer block under each row.
 */
package com.galvovo.mcc.lend;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvovo.mcc.R;
import com.galvovo.mcc.common.BuriedPointCount;
import com.galvovo.mcc.common.base.EasyAdapter;
import com.galvovo.mcc.common.base.EasyViewHolder;
import com.galvovo.mcc.lend.query.LendQueryGridView;
import com.galvovo.mcc.lend.query.QueryAdapter;
import com.galvovo.mcc.repository.http.entity.loan.HomeDiscountBean;
import com.galvovo.mcc.repository.http.entity.loan.HomeListBean;
import com.galvovo.mcc.repository.http.entity.loan.HomeShopBean;
import com.galvovo.mcc.repository.http.entity.loan.HomeShopCardBean;
import com.galvovo.mcc.util.CommonUtil;
import com.galvovo.utils.ConvertUtil;
import com.galvovo.utils.StringUtil;
import com.welriza.common.ui.banner.BannerLayout;
import com.welriza.framework.Page;
import com.welriza.lib.image.loader.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LendListAdapter extends EasyAdapter<HomeListBean> {
    public LendListAdapter(Page page) {
        super(page);
    }

    @Override
    public int getViewTypeCount() {
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's own item type; createViewHolder switches on the same value.
        HomeListBean itemBean = datas.get(position);
        return itemBean.getItemType();
    }

    /**
     * Expands each type-7 bean holding more than two shops into several type-7 rows of at most two
     * shops each, keeps all other beans in their order, then refreshes the adapter with the
     * result.
     */
    public void setRealData(List<HomeListBean> listBeans) {
        //处理7模版的数据
        int count = 0;
        // The loop walks the untouched input while editing this copy, so realIndex never shifts.
        List<HomeListBean> convertBeans = new ArrayList<>(listBeans);
        for (int realIndex = 0; realIndex < listBeans.size(); realIndex++) {
            HomeListBean realListBean = listBeans.get(realIndex);
            if (realListBean.getItemType() == 7) {
                // A type-7 bean with two or fewer shops stays as a single row.
                if (realListBean.getShopList() != null && realListBean.getShopList().size() > 2) {
                    convertBeans.remove(realListBean);
                    List<HomeListBean> newListBean = convertSevenTemplate7Data(realListBean);
                    // Example: for [A, B with 5 shops, C with 3 shops], B at index 1 becomes 3
                    // rows inserted at 1 and count becomes 2; C at index 2 is removed and its 2
                    // rows go in at 2 + 2 = 4, giving [A, B0, B1, B2, C0, C1].
                    convertBeans.addAll(realIndex + count, newListBean);
                    count += newListBean.size() - 1;
                }
            }
        }
        refresh(convertBeans);
    }

    /**
     * Builds one row per group of up to two shops. Each row copies the title and bottom padding
     * and records its own index and the total, which HomeHomeTemplateSeven uses to show the title
     * only on the first row and the bottom spacer only on the last.
     */
    private List<HomeListBean> convertSevenTemplate7Data(HomeListBean realListBean) {
        int batch = 2;
        int size = realListBean.getShopList().size();
        // Group i from CommonUtil.splitList becomes row i's shop list, so the loop below relies on
        // it returning at least count groups.
        List<List<HomeShopBean>> shopBeanGroups = CommonUtil.splitList(realListBean.getShopList(), batch);
        List<HomeListBean> tempBeans = new ArrayList<>();
        // Rounds size / batch up: 5 shops gives (5 + 1) / 2 = 3 rows, and 4 shops gives 5 / 2 = 2.
        int count = (size + batch - 1) / batch;
        for (int i = 0; i < count; i++) {
            HomeListBean shopBean = new HomeListBean();
            shopBean.setSevenIndex(i);
            shopBean.setSevenCount(count);
            shopBean.setItemType(7);
            shopBean.setTitle(realListBean.getTitle());
            shopBean.setBottomPadding(realListBean.getBottomPadding());
            shopBean.setShopList(shopBeanGroups.get(i));
            tempBeans.add(shopBean);
        }
        return tempBeans;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<HomeListBean> createViewHolder(ViewGroup parent, int position) {
        EasySimpleViewHolder holder;
        // Types 1 to 7 each have their own holder; any other value, including 0, 8 and 9, gets the
        // footer.
        switch (getItemViewType(position)) {
            case 1:
                holder = new ShopBannerHodler(parent);
                break;
            case 2:
                holder = new QueryListholder(parent);
                break;
            case 3:
                holder = new ShopCardHolder(parent);
                break;
            case 4:
                holder = new HomeTemplateFour(parent);
                break;
            case 5:
                holder = new HomeTemplateFive(parent);
                break;
            case 6:
                holder = new HomeHomeTemplateSix(parent);
                break;
            case 7:
                holder = new HomeHomeTemplateSeven(parent);
                break;
            default:
                holder = new HomeFooterHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * index is 1-based. A null list or a missing position is caught and leaves the url empty, and
     * the loader is still called with that empty url on every bind.
     */
    private void setCommonImageBg(int index, ImageView imageView, List<HomeShopBean> shopBeans) {
        int i = index - 1;
        String url = "";
        try {
            url = shopBeans.get(i).getShopPic();
        } catch (Exception e) {
        }
        GlideImageLoader.loadImageViewFitCenter(page, url, imageView);
    }

    /**
     * index is 1-based like setCommonImageBg; a null list or missing shop leaves jump empty, and
     * toJumpStr still receives the empty string.
     */
    private void setCommonJump(int index, List<HomeShopBean> shopBeans) {
        int i = index - 1;
        String jump = "";
        try {
            jump = shopBeans.get(i).getJump();
        } catch (Exception e) {
        }
        toJumpStr(jump);
    }

    /**
     * pxHeight is doubled and used as raw pixels with no dp conversion: a bottom padding of 10
     * gives a 20 px block, and 0 collapses it.
     */
    private void setBlockSize(View vblock, int pxHeight) {
        ViewGroup.LayoutParams lp = vblock.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = pxHeight * 2;
        vblock.setLayoutParams(lp);
    }

    /**
     * heightDp is converted to pixels with the page's context, unlike setBlockSize, which uses its
     * value as pixels.
     */
    private void setImageParams(ImageView imageView, int heightDp) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ConvertUtil.dip2px(page.context(), heightDp);
        imageView.setLayoutParams(params);
    }

    /**
     * 底部footer的样式
     */
    public class HomeFooterHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_fragment_footer_title)
        TextView tvTitle;
        @BindView(R.id.lend_main_fragment_footer_tips)
        TextView tvTips;

        public HomeFooterHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_fragment_footer);
        }

        /**
         * Tips and title come straight from the bean; this holder also serves every item type
         * without its own case.
         */
        @Override
        public void setData(HomeListBean homeListBean) {
            super.setData(homeListBean);
            tvTips.setText(homeListBean.getTips());
            tvTitle.setText(homeListBean.getTitle());
        }
    }

    /**
     * 查询模版的样式
     */
    class QueryListholder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_query_list_gv)
        LendQueryGridView queryGv;

        @BindView(R.id.lend_main_item_query_list_bg_iv)
        ImageView ivQueryBg;

        @BindView(R.id.lend_main_item_block)
        View vBlock;

        /**
         * Set by setGridView on each bind and read right after it to choose background height and
         * spacing.
         */
        private int rows = 1;
        /**
         * One QueryAdapter per holder, attached to the grid once in the constructor; later binds
         * only refresh its data.
         */
        private QueryAdapter queryAdapter = new QueryAdapter(page);

        public QueryListholder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_query_list);
            queryGv.setAdapter(queryAdapter);
        }

        @Override
        public void setData(HomeListBean lendTypeBean) {
            super.setData(lendTypeBean);
            // Must run before the rows checks below; getQuery_list must be non-null here.
            setGridView(lendTypeBean.getQuery_list().size());
            // Query type 2 uses white text, 8 dp spacing and a taller background (266 dp for two
            // rows, 190 dp for one). Other types use grey text, 168 or 94 dp, and drop the
            // vertical spacing for a single row.
            if (lendTypeBean.getQueryType() == 2) {
                queryGv.setVerticalSpacing(ConvertUtil.dip2px(page.context(), 8));
                queryAdapter.setTextColor(Color.parseColor("#FFFFFF"));
                if (rows == 2) {
                    setImageParams(ivQueryBg, 266);
                } else {
                    setImageParams(ivQueryBg, 190);
                }
            } else {
                queryAdapter.setTextColor(Color.parseColor("#666666"));
                if (rows == 2) {
                    setImageParams(ivQueryBg, 168);
                    queryGv.setVerticalSpacing(ConvertUtil.dip2px(page.context(), 8));
                } else {
                    setImageParams(ivQueryBg, 94);
                    queryGv.setVerticalSpacing(0);
                }
            }
            queryAdapter.refresh(lendTypeBean.getQuery_list());
            // With no background image the view is hidden, and the loader is still called with an
            // empty url, as setCommonImageBg does for a missing shop.
            if (TextUtils.isEmpty(lendTypeBean.getBgImage())) {
                ivQueryBg.setVisibility(View.GONE);
                GlideImageLoader.loadImageViewFitCenter(page, "", ivQueryBg);
            } else {
                ivQueryBg.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageViewFitCenter(page, lendTypeBean.getBgImage(), ivQueryBg);
            }
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        /**
         * Sizes 0 to 3 give one row of 4 columns with empty cells left over; 4 or 5 give one row
         * with that many columns; 6 or more are treated as two rows of 5, so 7 entries fill 5 and
         * then 2.
         */
        private void setGridView(int size) {
            if (size < 4) {
                rows = 1;
                queryGv.setNumColumns(4);
            } else if (size == 4 || size == 5) {
                rows = 1;
                queryGv.setNumColumns(size);
            } else {
                rows = 2;
                queryGv.setNumColumns(5);
            }
        }
    }

    /**
     * 广告
     */
    class ShopBannerHodler extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_shop_banner)
        BannerLayout banner;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        /**
         * Created in initView and reused across binds; setData only passes it the bean's shop
         * list.
         */
        BannerViewHolder bannerHolder;

        public ShopBannerHodler(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_shop_banner);
        }

        @Override
        protected void initView() {
            super.initView();
            bannerHolder = new BannerViewHolder(page, banner);
            bannerHolder.setOnBannerClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Banner taps only log the home banner event in this listener; it triggers no
                    // jump.
                    BuriedPointCount.sendEvent(R.array.bpc_home_banner, null, null, "");
                }
            });
        }

        @Override
        public void setData(HomeListBean lendTypeBean) {
            super.setData(lendTypeBean);
            bannerHolder.setBannerDatas(lendTypeBean.getShopList());
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }
    }

    public class ShopCardHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_card_icon)
        ImageView ivIcon;

        @BindView(R.id.lend_main_item_card_btnbg)
        ImageView ivBtnbg;

        @BindView(R.id.lend_main_item_card_title)
        TextView tvTitle;

        @BindView(R.id.lend_main_item_card_subTitle)
        TextView tvSubTitle;

        @BindView(R.id.lend_main_item_card_btn)
        TextView tvBtn;

        @BindView(R.id.item_more_take_cash_money)
        TextView tvMoney;

        @BindView(R.id.item_more_take_cash_tips)
        TextView tvTips;

        @BindView(R.id.item_more_take_cash_imageBg_iv)
        ImageView ivBgIv;

        @BindView(R.id.lend_main_item_block)
        View vBlock;

        public ShopCardHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_shop_card);
        }

        @Override
        public void setData(HomeListBean homeListBean) {
            super.setData(homeListBean);
            // getShopCard must be non-null. Text and icons come from the card, while the
            // background image comes from the bean itself.
            HomeShopCardBean cardBean = homeListBean.getShopCard();
            tvTitle.setText(cardBean.getTitle());
            tvSubTitle.setText(cardBean.getSubtitle());
            tvBtn.setText(cardBean.getBtnText());
            tvMoney.setText(cardBean.getMoney());
            tvTips.setText(cardBean.getTips());
            GlideImageLoader.loadImageViewFitCenter(page, cardBean.getTitleIcon(), ivIcon);
            GlideImageLoader.loadImageViewFitCenter(page, cardBean.getBtnIcon(), ivBtnbg);
            GlideImageLoader.loadImageViewFitCenter(page, homeListBean.getBgImage(), ivBgIv);
            setBlockSize(vBlock, homeListBean.getBottomPadding());
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // The whole row is the tap target. It reads data when tapped, so it follows whichever
            // bean was bound last, logs the apply event and then jumps to the card's target.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuriedPointCount.sendEvent(R.array.bpc_home_apply, null, null, "");
                    toJumpStr(data.getShopCard().getJump());
                }
            });
        }
    }

    /**
     * 样式4
     */
    public class HomeTemplateFour extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_template_four_title_tv)
        TextView tvTitle;

        @BindView(R.id.lend_main_item_template_image1_iv)
        ImageView ivImage1;

        @BindView(R.id.lend_main_item_template_image2_iv)
        ImageView ivImage2;

        @BindView(R.id.lend_main_item_template_image3_iv)
        ImageView ivImage3;

        @BindView(R.id.lend_main_item_block)
        View vBlock;


        public HomeTemplateFour(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_four);
        }


        @Override
        public void setData(HomeListBean homeListBean) {
            super.setData(homeListBean);
            tvTitle.setText(homeListBean.getTitle());
            // Images 1 to 3 show the first three shops; with fewer shops, the later images are
            // loaded with an empty url.
            setCommonImageBg(1, ivImage1, homeListBean.getShopList());
            setCommonImageBg(2, ivImage2, homeListBean.getShopList());
            setCommonImageBg(3, ivImage3, homeListBean.getShopList());
            setBlockSize(vBlock, homeListBean.getBottomPadding());
        }

        @OnClick(value = {R.id.lend_main_item_template_image1_iv, R.id.lend_main_item_template_image2_iv, R.id.lend_main_item_template_image3_iv})
        public void onViewClicked(View view) {
            // Each image logs its own event (image 1 the core-activity event, images 2 and 3 the
            // activity event with 1 or 2) and then jumps to the shop at the same 1-based position.
            switch (view.getId()) {
                case R.id.lend_main_item_template_image1_iv:
                    BuriedPointCount.sendEvent(R.array.bpc_homeCoreActivity, null, null, "");
                    setCommonJump(1, data.getShopList());
                    break;
                case R.id.lend_main_item_template_image2_iv:
                    BuriedPointCount.sendEvent(R.array.bpc_homeActivity$, new Object[]{1}, new Object[]{1}, "");
                    setCommonJump(2, data.getShopList());
                    break;
                case R.id.lend_main_item_template_image3_iv:
                    BuriedPointCount.sendEvent(R.array.bpc_homeActivity$, new Object[]{2}, new Object[]{2}, "");
                    setCommonJump(3, data.getShopList());
                    break;
            }
        }
    }

    /**
     * 样式5
     */
    public class HomeTemplateFive extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_block)
        View vBlock;

        @BindView(R.id.lend_main_item_template_five_header1)
        HomeTemplateFiveHeaderView vHeader1;

        @BindView(R.id.lend_main_item_template_five_header2)
        HomeTemplateFiveHeaderView vHeader2;

        @BindView(R.id.lend_main_item_template_five_content1)
        HomeTemplateFiveView vContent1;

        @BindView(R.id.lend_main_item_template_five_content2)
        HomeTemplateFiveView vContent2;

        /**
         * The discount list must hold exactly this many entries to fill both tabs.
         */
        private final int Size = 2;

        public HomeTemplateFive(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_five);
            // Each header is linked to its content view once, at construction.
            vHeader1.setContent(vContent1);
            vHeader2.setContent(vContent2);
        }

        @Override
        public void setData(HomeListBean homeListBean) {
            super.setData(homeListBean);
            // Selection resets to the first header on every bind, so a recycled holder does not
            // keep the tab chosen for an earlier row.
            vHeader1.setSelect(true);
            vHeader2.setSelect(false);
            // Any other list size clears both titles and passes null content without reading
            // entries; the list itself must still be non-null for size().
            if (homeListBean.getDiscountList().size() == Size) {
                HomeDiscountBean discountBean1 = homeListBean.getDiscountList().get(0);
                HomeDiscountBean discountBean2 = homeListBean.getDiscountList().get(1);
                vHeader1.setTitle(discountBean1.getTitle());
                vHeader2.setTitle(discountBean2.getTitle());
                vContent1.setData(page, 3, discountBean1);
                vContent2.setData(page, 4, discountBean2);
            } else {
                vHeader1.setTitle("");
                vHeader2.setTitle("");
                vContent1.setData(page, 3, null);
                vContent2.setData(page, 4, null);
            }
            setBlockSize(vBlock, homeListBean.getBottomPadding());
        }


        @OnClick(value = {R.id.lend_main_item_template_five_header1, R.id.lend_main_item_template_five_header2, R.id.lend_main_item_template_five_content1, R.id.lend_main_item_template_five_content2})
        public void onViewClicked(View view) {
            // Header taps move the selection between the two tabs. Content taps jump to shops 1
            // and 2 of the bean's shop list, not of its discount list.
            switch (view.getId()) {
                case R.id.lend_main_item_template_five_header1:
                    vHeader1.setSelect(true);
                    vHeader2.setSelect(false);
                    break;
                case R.id.lend_main_item_template_five_header2:
                    vHeader1.setSelect(false);
                    vHeader2.setSelect(true);
                    break;
                case R.id.lend_main_item_template_five_content1:
                    setCommonJump(1, data.getShopList());
                    break;
                case R.id.lend_main_item_template_five_content2:
                    setCommonJump(2, data.getShopList());
                    break;
            }
        }
    }

    /**
     * 样式6
     */
    public class HomeHomeTemplateSix extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_template_six_title_iv)
        TextView tvTitle;
        @BindView(R.id.lend_main_item_template_six_more_iv)
        ImageView ivMore;
        @BindView(R.id.lend_main_item_template_six_image1_iv)
        ImageView ivImage1;
        @BindView(R.id.lend_main_item_block)
        View vBlock;
        @BindView(R.id.lend_main_item_template_six_images_ll)
        LinearLayout shmages;

        /**
         * Java runs field initializers after the super constructor returns, so this reads shmages
         * as the super constructor left it.
         */
        private HorizontalListHolder horizontalHolder = new HorizontalListHolder(shmages);

        public HomeHomeTemplateSix(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_six);
        }

        @Override
        public void setData(HomeListBean homeListBean) {
            super.setData(homeListBean);
            tvTitle.setText(homeListBean.getTitle());
            // The full shop list feeds the horizontal strip, while image 1 also shows the first
            // shop on its own.
            horizontalHolder.setData(page, homeListBean.getShopList(), true, true);
            setCommonImageBg(1, ivImage1, homeListBean.getShopList());
            setBlockSize(vBlock, homeListBean.getBottomPadding());
            // The more icon shows only when a more jump is set; tapping it opens that jump.
            if (TextUtils.isEmpty(homeListBean.getMoreJump())) {
                ivMore.setVisibility(View.GONE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
            }
            setBlockSize(vBlock, homeListBean.getBottomPadding());
        }

        @OnClick(value = {R.id.lend_main_item_template_six_image1_iv, R.id.lend_main_item_template_six_more_iv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.lend_main_item_template_six_image1_iv:
                    setCommonJump(1, data.getShopList());
                    break;
                case R.id.lend_main_item_template_six_more_iv:
                    toJumpStr(data.getMoreJump());
                    break;
            }
        }
    }

    /**
     * 样式7
     */
    public class HomeHomeTemplateSeven extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_template_seven_title_tv)
        TextView tvTitleTv;
        @BindView(R.id.lend_main_item_block)
        View vBlock;
        @BindView(R.id.lend_main_item_template_seven_title_ll)
        LinearLayout linaerTitle;
        @BindView(R.id.lend_main_item_template_seven_image1_iv)
        ImageView ivImage1;
        @BindView(R.id.lend_main_item_template_seven_image2_iv)
        ImageView ivImage2;
        @BindView(R.id.lend_main_item_template_seven_name1_tv)
        TextView tvName1;
        @BindView(R.id.lend_main_item_template_seven_price1_tv)
        TextView tvPrice1;
        @BindView(R.id.lend_main_item_template_seven_name2_iv)
        TextView tvName2;
        @BindView(R.id.lend_main_item_template_seven_price2_iv)
        TextView tvPrice2;
        @BindView(R.id.lend_main_item_template_seven_content_ll)
        LinearLayout llContent;

        public HomeHomeTemplateSeven(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_seven);
        }

        @Override
        public void setData(HomeListBean homeListBean) {
            super.setData(homeListBean);
            // Only the first chunk of a split template shows the title row; later chunks blank and
            // hide it.
            if (homeListBean.getSevenIndex() == 0) {
                tvTitleTv.setText(homeListBean.getTitle());
                linaerTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitleTv.setText("");
                linaerTitle.setVisibility(View.GONE);
            }
            // A null or empty shop list hides the content; the calls below still run and fill the
            // views with empty values.
            if (homeListBean.getShopList() == null || homeListBean.getShopList().size() == 0) {
                llContent.setVisibility(View.GONE);
            } else {
                llContent.setVisibility(View.VISIBLE);
            }
            setBlockSize(vBlock, homeListBean.getBottomPadding());
            // Shops 1 and 2 fill the left and right cells; the last chunk of an odd split has one
            // shop, so its second cell gets an empty image and empty text.
            setCommonImageBg(1, ivImage1, homeListBean.getShopList());
            setCommonImageBg(2, ivImage2, homeListBean.getShopList());
            setSevenItemData(1, tvName1, true, homeListBean.getShopList());
            setSevenItemData(1, tvPrice1, false, homeListBean.getShopList());
            setSevenItemData(2, tvName2, true, homeListBean.getShopList());
            setSevenItemData(2, tvPrice2, false, homeListBean.getShopList());
            // Only the last chunk keeps the bottom spacer. For 3 chunks, indices 0 and 1 get a 0
            // px block and index 2 gets twice the bottom padding, replacing the size set earlier
            // in this method.
            if (homeListBean.getSevenIndex() == homeListBean.getSevenCount() - 1) {
                setBlockSize(vBlock, homeListBean.getBottomPadding());
            } else {
                setBlockSize(vBlock, 0);
            }
        }

        /**
         * index is 1-based; isName picks the shop's name, otherwise its description. Any failure
         * leaves the text empty, and the result always passes through StringUtil.getHtml.
         */
        private void setSevenItemData(int index, TextView textView, boolean isName, List<HomeShopBean> shopBeans) {
            String text = "";
            try {
                if (isName) {
                    text = shopBeans.get(index - 1).getName();
                } else {
                    text = shopBeans.get(index - 1).getDescribe();
                }
            } catch (Exception e) {
            }
            textView.setText(StringUtil.getHtml(text));
        }

        @OnClick(value = {R.id.lend_main_item_template_seven_item1_ll, R.id.lend_main_item_template_seven_item2_ll})
        public void onViewClicked(View view) {
            // Cell 1 or 2 jumps to the shop at that position in this chunk's own list, so the
            // second chunk's cells reach shops 3 and 4 of the original bean.
            switch (view.getId()) {
                case R.id.lend_main_item_template_seven_item1_ll:
                    setCommonJump(1, data.getShopList());
                    break;
                case R.id.lend_main_item_template_seven_item2_ll:
                    setCommonJump(2, data.getShopList());
                    break;
            }
        }
    }
}
