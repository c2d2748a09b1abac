/*
 * Turns a list of LendTypeBean rows into the cards of a loan home list, with each row's item type
 * picking one of the inner holder classes that binds its text and images and wires its clicks.
 * setRealDatas first walks the rows to stamp analytics indexes and to copy each group header's
 * following row type and position into it, then refreshes the adapter. Product cards send clicks
 * to hanldeClickToLoan, which branches on the bean's type to a login, a dialog, a web page, an
 * activity or a confirm-loan request made by toLoan. Template cards report through
 * templateBuriedPoint and then route a jump string through CommandRequest. Listeners read the
 * holder's data field at click time, so a recycled holder acts on the row it was last bound to.
 */
package com.module.money.lend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.page.EasyAdapter;
import com.base.page.EasyViewHolder;
import com.common.BuriedPointCount;
import com.common.dialog.DialogManager;
import com.common.repository.http.HttpApi;
import com.common.repository.http.HttpCallback;
import com.common.repository.http.entity.loan.ConfirmLoanBean;
import com.common.repository.http.entity.loan.ConfirmLoanResponseBean;
import com.common.repository.http.entity.loan.LendTypeBean;
import com.common.repository.http.param.loan.ConfirmLoanRequestBean;
import com.common.router.CommandRequest;
import com.common.router.entity.UrlCommandEntity;
import com.common.util.Tool;
import com.common.webview.page.WebViewActivity;
import com.framework.http.bean.HttpError;
import com.framework.page.Page;
import com.framework.utils.StringUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.app.MyApplication;
import com.module.cc.CcActivity;
import com.module.money.lend.confirm.LendConfirmLoanActivity;
import com.module.money.lend.query.LendQueryGridView;
import com.module.money.lend.query.QueryListViewHolder;
import com.module.money.lend.record.ShopFourView;
import com.module.user.UserCenter;
import com.ui.banner.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class LendListAdapter extends EasyAdapter<LendTypeBean> {

    public LendListAdapter(Page page) {
        super(page);
    }

    @Override
    public int getViewTypeCount() {
        // Under the android.widget.Adapter contract every value getItemViewType returns must lie
        // between 0 and this count minus one, so item types up to 24 fit; a new type of 25 or more
        // needs this number raised.
        return 25;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the bean, so the bean's itemType alone decides which holder
        // createViewHolder builds for this row.
        LendTypeBean itemBean = datas.get(position);
        return itemBean.getItemType();
    }


    /**
     * 处理埋点所需的集合，统计各产品在所属模板中的序号
     */
    private List<LendTypeBean> handleNeedBuriedPointDatas(List<LendTypeBean> realDatas) {
        // A null or empty list is handed back untouched, so refresh receives exactly what the
        // caller passed.
        if (realDatas == null || realDatas.isEmpty()) return realDatas;
        int productIndex = 0; //标识除去分流产品卡片的单、多产品卡片在模板中的index
        int shuntIndex = 0;   //标识需要埋点的分流产品卡片在模板中的index

        // Both counters advance in list order, so a card's index is its rank among cards of its
        // kind in the whole list, not within its group.
        for (int i = 0; i < realDatas.size(); i++) {
            LendTypeBean typeBean = realDatas.get(i);
            switch (typeBean.getItemType()) {
                case LendTypeBean.ITEM_TYPE_GROUP:
                    // A group header borrows the type and position of the row right after it;
                    // checkTemplateMore later uses these to tell which template the header's
                    // "more" click belongs to.
                    int nextPos = i + 1;
                    // A header that is the last row has no follower and keeps whatever child type
                    // and position it already had.
                    if (nextPos < realDatas.size()) {
                        typeBean.setChildItemType(realDatas.get(nextPos).getItemType());
                        typeBean.setChildPosition(realDatas.get(nextPos).getPosition());
                    }
                    break;
                case LendTypeBean.ITEM_TYPE_SHORT_LEND:
                case LendTypeBean.ITEM_TYPE_LONG_LEND:
                case LendTypeBean.ITEM_TYPE_IMAGE_LEND:
                    // productIndex is set before it is incremented, so these cards count from 0;
                    // for rows [SHORT, GROUP, LONG, IMAGE] the indexes are 0, 1, 2.
                    typeBean.setIndex(productIndex);
                    productIndex++;
                    break;
                case LendTypeBean.ITEM_TYPE_SHUNT:
                    // shuntIndex is incremented before it is set, so shunt cards count from 1; two
                    // shunt rows get 1 and 2.
                    shuntIndex++;
                    typeBean.setIndex(shuntIndex);
            }

        }
        // The beans are changed in place and the same list object is returned.
        return realDatas;
    }

    public void setRealDatas(List<LendTypeBean> realDatas) {
        // The only path here that stamps indexes and header child data; calling refresh directly
        // would leave those fields at their previous values.
        super.refresh(handleNeedBuriedPointDatas(realDatas));
    }


    @Override
    protected EasyViewHolder.AdapterViewHolder<LendTypeBean> createViewHolder(ViewGroup parent, int position) {

        EasySimpleViewHolder holder = null;
        // The type is looked up again from the position, so holder choice always matches
        // getItemViewType for that row.
        switch (getItemViewType(position)) {
            case LendTypeBean.ITEM_TYPE_BLOCK:
                holder = new GroupBlockHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_GROUP:
                holder = new GroupTitleHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_SHORT_LEND:
                holder = new ShortLendHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_LONG_LEND:
                holder = new LongLendHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_SHUNT:
                holder = new ShuntLendHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_SHUNT_LINE:
                holder = new ShuntLendLineHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_SHOP_ROLL:
                holder = new ShopRollHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_SHOP_2:
                holder = new ShopTwoHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_SHOP_4:
                holder = new ShopFourHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_QUERY:
                holder = new QueryListholder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_IMAGE_LEND:
                holder = new LendImageHodler(parent);
                break;
            case LendTypeBean.ITEM_TYPE_WHEEL:
                holder = new WheelAdHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_IMG_THREE:
                holder = new ThreeImgHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_IMG_FOUR_TWO:
                holder = new FourTwoImgHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_IMG_FOUR_ONE:
                holder = new FourOneImgHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_IMG_FIVE:
                holder = new FiveImgHolder(parent);
                break;
            case LendTypeBean.ITEM_TYPE_IMG_SIX:
                holder = new SixImgHolder(parent);
                break;
            // The literal 17 is also used in checkTemplateMore, so both places must change
            // together.
            case 17:  //第二滚屏
                holder = new ShopRollHolder2(parent);
                break;
            case LendTypeBean.ITEM_TYPE_TEMPLATE_18:
                holder = new ItemTemplate18(parent);
                break;
            case LendTypeBean.ITEM_TYPE_TEMPLATE_19:
                holder = new ItemTemplate19(parent);
                break;
        }

        // A type that matches no case leaves holder as null, and that null is what is returned.
        return holder;
    }

    /**
     * 组头（分组标题栏目）
     */
    class GroupTitleHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_group_title_title_tv)
        TextView tvTitle;
        @BindView(R.id.lend_main_item_group_title_title_img)
        ImageView ivTitleImg;
        @BindView(R.id.lend_main_item_group_title_title_imgGo)
        ImageView ivImgGo;

        public GroupTitleHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_group_title);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            // Title comes from the argument while the other fields come from data; both refer to
            // the same bean once super.setData has run.
            tvTitle.setText((lendTypeBean.getTitle()));
            GlideImageLoader.loadImageView(page, data.getImage_url(), ivTitleImg);
            // The arrow shows only when a jump string exists; the row stays clickable either way,
            // and with an empty jump the click still reports but routes nowhere.
            if (TextUtils.isEmpty(data.getJump())) {
                ivImgGo.setVisibility(View.GONE);
            } else {
                ivImgGo.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.lend_main_item_group_title_title_root)
        public void onViewClicked() {
            // Reporting runs before routing and relies on the child type and position that
            // handleNeedBuriedPointDatas copied into this header.
            checkTemplateMore(data.getChildItemType(), data.getChildPosition());
            toJump(data.getJump());
        }
    }

    /**
     * 灰色占位块的分割线
     */
    class GroupBlockHolder extends EasySimpleViewHolder {

        public GroupBlockHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_group_block);
        }
    }

    /**
     * 短期借款
     */
    class ShortLendHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_short_lend_title_tv)
        TextView tvTitle;
        @BindView(R.id.lend_main_item_short_lend_subtitle_tv)
        TextView tvSubtitle;
        @BindView(R.id.lend_main_item_short_lend_amount_tv)
        TextView tvAmountTv;
        @BindView(R.id.lend_main_item_short_lend_time_tv)
        TextView tvTimeTv;
        @BindView(R.id.lend_main_item_short_lend_num_tv)
        TextView tvNumTv;
        /**
         * Spacer under the card whose height setBlockSize sets from the bean's bottom padding.
         */
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        public ShortLendHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_short_lend);
        }


        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            tvTitle.setText(lendTypeBean.getTitle());
            tvSubtitle.setText(lendTypeBean.getSubtitle());
            // Only the amount passes through StringUtil.getHtml, so markup in loan_amount is
            // rendered while days and rate are shown as plain text.
            tvAmountTv.setText(StringUtil.getHtml(lendTypeBean.getLoan_amount()));
            tvTimeTv.setText(lendTypeBean.getAmount_days());
            tvNumTv.setText(lendTypeBean.getApr());
            // setBlockSize doubles the value: a bottom padding of 8 gives a 16 px spacer.
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            // The listener is installed once per holder and reads data when clicked, so it always
            // acts on the row currently bound.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries the 0-based product index stamped in
                    // handleNeedBuriedPointDatas and the card title, then the click goes on to
                    // hanldeClickToLoan.
                    BuriedPointCount.sendEvent(R.array.bpc_LoanHome_loan_apply$,
                            new Object[]{data.getIndex()},
                            new Object[]{data.getTitle()});
                    hanldeClickToLoan(data);
                }
            });
        }

    }

    /**
     * 长期借款
     */
    class LongLendHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_short_lend_title_tv)
        TextView tvTitle;
        @BindView(R.id.lend_main_item_short_lend_subtitle_tv)
        TextView tvSubtitle;
        @BindView(R.id.lend_main_item_short_lend_amount_tv)
        TextView tvAmountTv;
        @BindView(R.id.lend_main_item_short_lend_time_tv)
        TextView tvTimeTv;
        @BindView(R.id.lend_main_item_short_lend_num_tv)
        TextView tvNumTv;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        public LongLendHolder(ViewGroup parent) {
            // Inflates the same layout as ShortLendHolder, which is why the view ids carry the
            // short-lend names.
            super(parent, R.layout.lend_main_item_short_lend);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            tvTitle.setText(lendTypeBean.getTitle());
            tvSubtitle.setText(lendTypeBean.getSubtitle());
            tvAmountTv.setText(StringUtil.getHtml(lendTypeBean.getLoan_amount()));
            tvTimeTv.setText(lendTypeBean.getAmount_days());
            tvNumTv.setText(lendTypeBean.getApr());
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same event and click path as the short card; long and short cards share one
                    // index counter.
                    BuriedPointCount.sendEvent(R.array.bpc_LoanHome_loan_apply$,
                            new Object[]{data.getIndex()},
                            new Object[]{data.getTitle()});
                    hanldeClickToLoan(data);
                }
            });
        }
    }

    /**
     * 分流借款
     */
    class ShuntLendHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_shunt_lend_title_tv)
        TextView tvTitle;
        @BindView(R.id.lend_main_item_shunt_lend_subtitle_tv)
        TextView tvSubtitle;
        @BindView(R.id.lend_main_item_shunt_lend_num_tv)
        TextView tvNum;
        @BindView(R.id.lend_main_item_shunt_lend_time_tv)
        TextView tvTime;
        @BindView(R.id.lend_main_item_shunt_lend_icon_iv)
        ImageView ivIcon;

        public ShuntLendHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_shunt_lend);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            tvTitle.setText(lendTypeBean.getTitle());
            tvSubtitle.setText(lendTypeBean.getSubtitle());
            // Rate and amount both pass through StringUtil.getHtml, and the amount is shown in the
            // view bound as the time field.
            tvNum.setText(StringUtil.getHtml(lendTypeBean.getApr()));
            tvTime.setText(StringUtil.getHtml(lendTypeBean.getLoan_amount()));
            GlideImageLoader.loadImageView(page, lendTypeBean.getImage_url(), ivIcon);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Template id 1 matches the shunt case in checkTemplateMore; the child
                    // position is the 1-based shunt index from handleNeedBuriedPointDatas.
                    templateBuriedPoint(1,
                            data.getPosition(),
                            data.getIndex());
                    // toJump skips an empty jump, so a shunt card without one reports the click
                    // and does nothing more.
                    toJump(data.getJump());
                }
            });
        }
    }


    /**
     * 分流借款的分割线
     */
    class ShuntLendLineHolder extends EasySimpleViewHolder {

        public ShuntLendLineHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_shunt_line);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);

            if (lendTypeBean.isFill()) {  //是否填充满
                root.setPadding(0, 0, 0, 0);
            } else {
                // Tool.dip2px turns 15 dp into pixels for a left inset; a filled line has no inset
                // at all.
                root.setPadding(Tool.dip2px(page.context(), 15), 0, 0, 0);
            }
        }
    }

    /**
     * 滚动模版
     */
    class ShopRollHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_shop_roll_banner)
        BannerLayout banner;
        @BindView(R.id.lend_main_item_shop_roll_tag_tv)
        TextView tvRollTag;
        @BindView(R.id.lend_main_item_block)
        View vBlock;


        public ShopRollHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_shop_roll);
        }


        @Override
        protected void initView() {
            super.initView();
            // The loader and the listeners below are installed once in initView and read data on
            // each callback, so they follow whatever row is bound.
            banner.setImageLoader(new BannerLayout.ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView, int defult_resourceId) {
                    // Each page image is loaded fit-centre, with defult_resourceId as the resource
                    // the loader gets for loading and fallback.
                    GlideImageLoader.loadImageViewWithLoadingAndFitCenter(page, path, imageView, defult_resourceId);
                }
            });

            banner.setDefult_resourceId(R.drawable.lend_banner_default_skin);

            banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click is counted before the empty-list guard, so it is reported even
                    // when there is nothing to route; position + 1 makes the child position
                    // 1-based.
                    templateBuriedPoint(2, data.getPosition(), position + 1);
                    if (data.getShopList() == null || data.getShopList().isEmpty()) return;
                    // The banner position indexes shopList directly, which relies on setData
                    // having fed the banner its URLs in shopList order.
                    String jumpData = data.getShopList().get(position).getJump();
                    toJump(jumpData);
                }
            });

            banner.setScrollLisenter(new BannerLayout.ScrollLisenter() {
                @Override
                public void onSelect(int position) {
                    // A missing row, a missing or empty list, or a page past the end of the list
                    // hides the tag rather than indexing out of range.
                    if (data == null || data.getShopList() == null || data.getShopList().isEmpty() || position >= data.getShopList().size()) {
                        tvRollTag.setVisibility(View.GONE);
                        return;
                    }
                    String tags = data.getShopList().get(position).getTag();
                    tvRollTag.setText(tags);
                    // A page whose tag is empty hides the tag view instead of showing a blank
                    // label.
                    tvRollTag.setVisibility(TextUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
                }
            });

        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            List<String> urls = new ArrayList<>();
            // getShopList is iterated without a null check, so this template needs a non-null shop
            // list.
            for (LendTypeBean.LendShopBean shopBean : lendTypeBean.getShopList()) {
                urls.add(shopBean.getShopPic());
            }

            // With a single page its tag is set here directly; with several pages the tag is
            // cleared and hidden, and the onSelect listener sets it per page.
            if (lendTypeBean.getShopList().size() == 1) {
                String tags = lendTypeBean.getShopList().get(0).getTag();
                tvRollTag.setText(tags);
                tvRollTag.setVisibility(TextUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
            } else {
                tvRollTag.setText("");
                tvRollTag.setVisibility(View.GONE);
            }

            // URLs are added in shopList order, so banner position n maps to shopList index n in
            // the click and scroll listeners.
            banner.setViewUrls(urls);
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

    }

    /**
     * 第二滚屏 ShopRollHolder
     */
    class ShopRollHolder2 extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_shop_roll_banner)
        BannerLayout banner;
        @BindView(R.id.lend_main_item_shop_roll_tag_tv)
        TextView tvRollTag;
        @BindView(R.id.lend_main_item_block)
        View vBlock;


        public ShopRollHolder2(ViewGroup parent) {
            // Same behaviour as ShopRollHolder but with its own layout and template id 9, which
            // matches the case for type 17 in checkTemplateMore.
            super(parent, R.layout.lend_main_item_shop_rolll_2);
        }


        @Override
        protected void initView() {
            super.initView();
            banner.setImageLoader(new BannerLayout.ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView, int defult_resourceId) {
                    GlideImageLoader.loadImageViewWithLoadingAndFitCenter(page, path, imageView, defult_resourceId);
                }
            });

            banner.setDefult_resourceId(R.drawable.lend_banner_default_skin);

            banner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Template id 9 separates this second carousel from the first one's id 2 in
                    // the reports.
                    templateBuriedPoint(9, data.getPosition(), position + 1);
                    if (data.getShopList() == null || data.getShopList().isEmpty()) return;
                    String jumpData = data.getShopList().get(position).getJump();
                    toJump(jumpData);
                }
            });

            banner.setScrollLisenter(new BannerLayout.ScrollLisenter() {
                @Override
                public void onSelect(int position) {
                    if (data == null || data.getShopList() == null || data.getShopList().isEmpty() || position >= data.getShopList().size()) {
                        tvRollTag.setVisibility(View.GONE);
                        return;
                    }
                    String tags = data.getShopList().get(position).getTag();
                    tvRollTag.setText(tags);
                    tvRollTag.setVisibility(TextUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
                }
            });

        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            List<String> urls = new ArrayList<>();
            for (LendTypeBean.LendShopBean shopBean : lendTypeBean.getShopList()) {
                urls.add(shopBean.getShopPic());
            }

            if (lendTypeBean.getShopList().size() == 1) {
                String tags = lendTypeBean.getShopList().get(0).getTag();
                tvRollTag.setText(tags);
                tvRollTag.setVisibility(TextUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
            } else {
                tvRollTag.setText("");
                tvRollTag.setVisibility(View.GONE);
            }

            banner.setViewUrls(urls);
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

    }

    /**
     * 双产品块
     */
    class ShopTwoHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_shop_two_image1_iv)
        ImageView ivImage1;
        @BindView(R.id.lend_main_item_shop_two_image2_iv)
        ImageView ivImage2;
        @BindView(R.id.lend_main_item_shop_two_tag1_tv)
        TextView tvTag1;
        @BindView(R.id.lend_main_item_shop_two_tag2_tv)
        TextView tvTag2;
        @BindView(R.id.lend_main_item_block)
        View vBlock;


        public ShopTwoHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_shop_two);
        }

        /**
         * Instance constant set when the holder is created; the click guards below use the literal
         * 2, which must stay equal to it.
         */
        final int SHOP_COUNT = 2;

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);

            // Any count other than exactly two blanks both cells; a list of three items shows
            // neither product.
            if (lendTypeBean.getShopList() == null || lendTypeBean.getShopList().size() != SHOP_COUNT) {
                tvTag1.setText("");
                tvTag2.setText("");
                tvTag1.setVisibility(View.GONE);
                tvTag2.setVisibility(View.GONE);
                // Both images are loaded from an empty URL, which replaces the images of the row
                // previously bound to this holder.
                GlideImageLoader.loadImageViewCrop(page, "", ivImage1);
                GlideImageLoader.loadImageViewCrop(page, "", ivImage2);
            } else {
                LendTypeBean.LendShopBean shopOneBean = lendTypeBean.getShopList().get(0);
                LendTypeBean.LendShopBean shopTwoBean = lendTypeBean.getShopList().get(1);
                tvTag1.setText(shopOneBean.getTag());
                tvTag2.setText(shopTwoBean.getTag());
                // Each tag is hidden on its own when empty, so one card may show a tag while the
                // other does not.
                tvTag1.setVisibility(TextUtils.isEmpty(shopOneBean.getTag()) ? View.GONE : View.VISIBLE);
                tvTag2.setVisibility(TextUtils.isEmpty(shopTwoBean.getTag()) ? View.GONE : View.VISIBLE);
                GlideImageLoader.loadImageViewCrop(page, shopOneBean.getShopPic(), ivImage1);
                GlideImageLoader.loadImageViewCrop(page, shopTwoBean.getShopPic(), ivImage2);
            }

            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        @OnClick({R.id.lend_main_item_shop_two_image1_iv, R.id.lend_main_item_shop_two_image2_iv})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.lend_main_item_shop_two_image1_iv:
                    // The click is counted before the guard, so a tap on a blanked cell is still
                    // reported but routes nowhere.
                    templateBuriedPoint(3, data.getPosition(), 1);
                    if (data.getShopList() == null || data.getShopList().size() != 2) return;
                    toJump(data.getShopList().get(0).getJump());
                    break;
                case R.id.lend_main_item_shop_two_image2_iv:
                    templateBuriedPoint(3, data.getPosition(), 2);
                    if (data.getShopList() == null || data.getShopList().size() != 2) return;
                    toJump(data.getShopList().get(1).getJump());
                    break;
            }
        }
    }

    /**
     * 小图四产品块holder
     */
    class ShopFourHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_shop_four_cell1)
        ShopFourView cell1;
        @BindView(R.id.lend_main_item_shop_four_cell2)
        ShopFourView cell2;
        @BindView(R.id.lend_main_item_shop_four_line)
        View lineView;
        @BindView(R.id.lend_main_item_shop_four_cell3)
        ShopFourView cell3;
        @BindView(R.id.lend_main_item_shop_four_cell4)
        ShopFourView cell4;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        /**
         * Shop-list positions of the four cells: 0 and 1 form the top row, 2 and 3 the bottom row.
         */
        private static final int SHOP_INDEX_0 = 0;
        private static final int SHOP_INDEX_1 = 1;
        private static final int SHOP_INDEX_2 = 2;
        private static final int SHOP_INDEX_3 = 3;

        public ShopFourHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_shop_four);
        }

        @Override
        protected void initView() {
            super.initView();
            // Each cell receives the page once, before any data is bound.
            cell1.init(page);
            cell2.init(page);
            cell3.init(page);
            cell4.init(page);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            // All four cells are cleared first so a recycled holder shows nothing left over from
            // its previous row.
            cell1.setData(null);
            cell2.setData(null);
            cell3.setData(null);
            cell4.setData(null);
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
            // The dividing line starts hidden and is shown only once a third item exists.
            lineView.setVisibility(View.GONE);
            if (data.getShopList() != null && data.getShopList().size() > SHOP_INDEX_0) {
                cell1.setData(data.getShopList().get(SHOP_INDEX_0));
            }
            if (data.getShopList() != null && SHOP_INDEX_1 < data.getShopList().size()) {
                cell2.setData(data.getShopList().get(SHOP_INDEX_1));
            }
            if (data.getShopList() != null && SHOP_INDEX_2 < data.getShopList().size()) {
                lineView.setVisibility(View.VISIBLE);
                cell3.setData(data.getShopList().get(SHOP_INDEX_2));
            }
            // Without a fourth item the line is hidden again and cell3 cleared: with 3 items cell3
            // is filled at first and then emptied, so the bottom row appears only with 4 or more
            // items, and items past the fourth are ignored.
            if (data.getShopList() != null && SHOP_INDEX_3 < data.getShopList().size()) {
                cell4.setData(data.getShopList().get(SHOP_INDEX_3));
            } else {
                lineView.setVisibility(View.GONE);
                cell3.setData(null);
            }
        }

        @OnClick({R.id.lend_main_item_shop_four_cell1, R.id.lend_main_item_shop_four_cell2, R.id.lend_main_item_shop_four_cell3, R.id.lend_main_item_shop_four_cell4})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.lend_main_item_shop_four_cell1:
                    // Template id 4 with a 1-based slot number; the click is reported before the
                    // guard checks that the slot has an item.
                    templateBuriedPoint(4, data.getPosition(), 1);
                    if (data.getShopList() == null || data.getShopList().size() <= SHOP_INDEX_0) return;
                    toJump(data.getShopList().get(SHOP_INDEX_0).getJump());
                    break;
                case R.id.lend_main_item_shop_four_cell2:
                    templateBuriedPoint(4, data.getPosition(), 2);
                    if (data.getShopList() == null || SHOP_INDEX_1 >= data.getShopList().size()) return;
                    toJump(data.getShopList().get(SHOP_INDEX_1).getJump());
                    break;
                case R.id.lend_main_item_shop_four_cell3:
                    templateBuriedPoint(4, data.getPosition(), 3);
                    if (data.getShopList() == null || SHOP_INDEX_2 >= data.getShopList().size()) return;
                    toJump(data.getShopList().get(SHOP_INDEX_2).getJump());
                    break;
                case R.id.lend_main_item_shop_four_cell4:
                    templateBuriedPoint(4, data.getPosition(), 4);
                    if (data.getShopList() == null || SHOP_INDEX_3 >= data.getShopList().size()) return;
                    toJump(data.getShopList().get(SHOP_INDEX_3).getJump());
                    break;
            }
        }
    }

    /**
     * 常用查询列表
     */
    class QueryListholder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_query_list_gv)
        LendQueryGridView queryGv;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        /**
         * Field initialisers run after the superclass constructor returns, so this helper is built
         * once per holder with queryGv as it stands at that point.
         */
        private QueryListViewHolder queryViewHolder = new QueryListViewHolder(page, queryGv);


        public QueryListholder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_query_list);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            // The query list and the row's list position go to the helper, which fills the grid.
            queryViewHolder.setData(lendTypeBean.getQuery_list());
            queryViewHolder.setTemplatePos(data.getPosition());
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
            // Color.parseColor throws on a null or unrecognised string; any exception falls back
            // to the global white colour.
            try {
                queryGv.setBackgroundColor(Color.parseColor(lendTypeBean.getBgColor()));
            } catch (Exception e) {
                queryGv.setBackgroundColor(page.context().getResources().getColor(com.common.R.color.global_white_color));
            }
        }
    }

    /**
     * 轮播广告
     */
    class WheelAdHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_wheel_ad_vf)
        ViewFlipper AdFlipper;
        @BindView(R.id.lend_main_item_wheel_ad_img)
        ImageView ivAdImg;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        /**
         * Built once per holder, like the query helper, from AdFlipper as it stands after the
         * superclass constructor.
         */
        private LendWheelViewHolder wheelViewHolder = new LendWheelViewHolder(page, AdFlipper);

        public WheelAdHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_wheel_ad);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            // The shop list and the row position are handed over together, so the flipper's own
            // click reporting can use the position.
            wheelViewHolder.setData(lendTypeBean.getShopList(), data.getPosition());
            GlideImageLoader.loadImageViewCrop(page, lendTypeBean.getImage_url(), ivAdImg);
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }
    }

    /**
     * 3图模版
     */
    class ThreeImgHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_three_img1)
        ImageView ivImg1;
        @BindView(R.id.lend_main_item_three_img2)
        ImageView ivImg2;
        @BindView(R.id.lend_main_item_three_img3)
        ImageView ivImg3;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        public ThreeImgHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_three_img);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            List<LendTypeBean.LendShopBean> shopBeans = lendTypeBean.getShopList();
            // setImageByDefalut tolerates a null or short list, so fewer than three items leave
            // the extra cells with an empty URL.
            setImageByDefalut(0, ivImg1, shopBeans);
            setImageByDefalut(1, ivImg2, shopBeans);
            setImageByDefalut(2, ivImg3, shopBeans);
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        @OnClick({R.id.lend_main_item_three_img1, R.id.lend_main_item_three_img2, R.id.lend_main_item_three_img3})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.lend_main_item_three_img1:
                    // Template id 3 is shared with the two-product, five-image and six-image
                    // cards, matching their grouping in checkTemplateMore.
                    templateBuriedPoint(3, data.getPosition(), 1);
                    // The index overload of toJump swallows a missing list entry and routes even
                    // when no jump was found.
                    toJump(0, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img2:
                    // Here routing runs before reporting, the reverse of the first image; both
                    // calls complete in the same click.
                    toJump(1, data.getShopList());
                    templateBuriedPoint(3, data.getPosition(), 2);
                    break;
                case R.id.lend_main_item_three_img3:
                    toJump(2, data.getShopList());
                    templateBuriedPoint(3, data.getPosition(), 3);
                    break;
            }
        }
    }

    /**
     * 4图模版
     */
    class FourTwoImgHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_three_img1)
        ImageView ivImg1;
        @BindView(R.id.lend_main_item_three_img2)
        ImageView ivImg2;
        @BindView(R.id.lend_main_item_three_img3)
        ImageView ivImg3;
        @BindView(R.id.lend_main_item_three_img4)
        ImageView ivImg4;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        public FourTwoImgHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_four_two_img);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            List<LendTypeBean.LendShopBean> shopBeans = lendTypeBean.getShopList();
            // Cells fill in shop-list order, so slot n shows and opens the item at index n - 1.
            setImageByDefalut(0, ivImg1, shopBeans);
            setImageByDefalut(1, ivImg2, shopBeans);
            setImageByDefalut(2, ivImg3, shopBeans);
            setImageByDefalut(3, ivImg4, shopBeans);
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        @OnClick({R.id.lend_main_item_three_img1, R.id.lend_main_item_three_img2, R.id.lend_main_item_three_img3, R.id.lend_main_item_three_img4})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.lend_main_item_three_img1:
                    // Template id 5 matches ITEM_TYPE_IMG_FOUR_TWO in checkTemplateMore; the case
                    // order in this switch has no effect.
                    templateBuriedPoint(5, data.getPosition(), 1);
                    toJump(0, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img2:
                    templateBuriedPoint(5, data.getPosition(), 2);
                    toJump(1, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img4:
                    templateBuriedPoint(5, data.getPosition(), 4);
                    toJump(3, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img3:
                    templateBuriedPoint(5, data.getPosition(), 3);
                    toJump(2, data.getShopList());
                    break;
            }
        }
    }

    /**
     * 4图模版
     */
    class FourOneImgHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_three_img1)
        ImageView ivImg1;
        @BindView(R.id.lend_main_item_three_img2)
        ImageView ivImg2;
        @BindView(R.id.lend_main_item_three_img3)
        ImageView ivImg3;
        @BindView(R.id.lend_main_item_three_img4)
        ImageView ivImg4;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        public FourOneImgHolder(ViewGroup parent) {
            // Binds the same image ids as FourTwoImgHolder with a different layout and reports
            // template id 6.
            super(parent, R.layout.lend_main_item_four_one_img);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            List<LendTypeBean.LendShopBean> shopBeans = lendTypeBean.getShopList();
            setImageByDefalut(0, ivImg1, shopBeans);
            setImageByDefalut(1, ivImg2, shopBeans);
            setImageByDefalut(2, ivImg3, shopBeans);
            setImageByDefalut(3, ivImg4, shopBeans);
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        @OnClick({R.id.lend_main_item_three_img1, R.id.lend_main_item_three_img4, R.id.lend_main_item_three_img3, R.id.lend_main_item_three_img2})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.lend_main_item_three_img1:
                    // Template id 6 matches ITEM_TYPE_IMG_FOUR_ONE in checkTemplateMore.
                    templateBuriedPoint(6, data.getPosition(), 1);
                    toJump(0, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img2:
                    templateBuriedPoint(6, data.getPosition(), 2);
                    toJump(1, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img4:
                    templateBuriedPoint(6, data.getPosition(), 4);
                    toJump(3, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img3:
                    templateBuriedPoint(6, data.getPosition(), 3);
                    toJump(2, data.getShopList());
                    break;
            }
        }
    }

    /**
     * 5图模版
     */
    class FiveImgHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_three_img1)
        ImageView ivImg1;
        @BindView(R.id.lend_main_item_three_img2)
        ImageView ivImg2;
        @BindView(R.id.lend_main_item_three_img3)
        ImageView ivImg3;
        @BindView(R.id.lend_main_item_three_img4)
        ImageView ivImg4;
        @BindView(R.id.lend_main_item_three_img5)
        ImageView ivImg5;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        public FiveImgHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_five_img);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            List<LendTypeBean.LendShopBean> shopBeans = lendTypeBean.getShopList();
            setImageByDefalut(0, ivImg1, shopBeans);
            setImageByDefalut(1, ivImg2, shopBeans);
            setImageByDefalut(2, ivImg3, shopBeans);
            setImageByDefalut(3, ivImg4, shopBeans);
            setImageByDefalut(4, ivImg5, shopBeans);
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        @OnClick({R.id.lend_main_item_three_img1, R.id.lend_main_item_three_img2, R.id.lend_main_item_three_img3,
                R.id.lend_main_item_three_img4, R.id.lend_main_item_three_img5})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.lend_main_item_three_img1:
                    // The five-image card reports under template id 3, the same as the three- and
                    // six-image cards.
                    templateBuriedPoint(3, data.getPosition(), 1);
                    toJump(0, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img2:
                    templateBuriedPoint(3, data.getPosition(), 2);
                    toJump(1, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img4:
                    templateBuriedPoint(3, data.getPosition(), 4);
                    toJump(3, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img3:
                    templateBuriedPoint(3, data.getPosition(), 3);
                    toJump(2, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img5:
                    templateBuriedPoint(3, data.getPosition(), 5);
                    toJump(4, data.getShopList());
                    break;
            }
        }
    }

    /**
     * 六图模版
     */
    class SixImgHolder extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_three_img1)
        ImageView ivImg1;
        @BindView(R.id.lend_main_item_three_img2)
        ImageView ivImg2;
        @BindView(R.id.lend_main_item_three_img3)
        ImageView ivImg3;
        @BindView(R.id.lend_main_item_three_img4)
        ImageView ivImg4;
        @BindView(R.id.lend_main_item_three_img5)
        ImageView ivImg5;
        @BindView(R.id.lend_main_item_three_img6)
        ImageView ivImg6;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        public SixImgHolder(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_six_img);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            List<LendTypeBean.LendShopBean> shopBeans = lendTypeBean.getShopList();
            setImageByDefalut(0, ivImg1, shopBeans);
            setImageByDefalut(1, ivImg2, shopBeans);
            setImageByDefalut(2, ivImg3, shopBeans);
            setImageByDefalut(3, ivImg4, shopBeans);
            setImageByDefalut(4, ivImg5, shopBeans);
            setImageByDefalut(5, ivImg6, shopBeans);
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        @OnClick({R.id.lend_main_item_three_img1, R.id.lend_main_item_three_img2, R.id.lend_main_item_three_img3, R.id.lend_main_item_three_img4,
                R.id.lend_main_item_three_img5, R.id.lend_main_item_three_img6})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.lend_main_item_three_img1:
                    // The six-image card also reports template id 3, with slots 1 to 6 mapping to
                    // shop-list indexes 0 to 5.
                    templateBuriedPoint(3, data.getPosition(), 1);
                    toJump(0, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img2:
                    templateBuriedPoint(3, data.getPosition(), 2);
                    toJump(1, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img4:
                    templateBuriedPoint(3, data.getPosition(), 4);
                    toJump(3, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img3:
                    templateBuriedPoint(3, data.getPosition(), 3);
                    toJump(2, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img5:
                    templateBuriedPoint(3, data.getPosition(), 5);
                    toJump(4, data.getShopList());
                    break;
                case R.id.lend_main_item_three_img6:
                    templateBuriedPoint(3, data.getPosition(), 6);
                    toJump(5, data.getShopList());
                    break;
            }
        }
    }


    /**
     * 纯图模板
     */
    class LendImageHodler extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_image_lend_large_iv)
        ImageView ivLarge;
        @BindView(R.id.lend_main_item_image_lend_smalll_iv)
        ImageView ivSmalll;
        @BindView(R.id.lend_main_item_block)
        View vBlock;

        public LendImageHodler(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_image_lend);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            // Exactly one of the two image views is shown and only that one is loaded; the other
            // is hidden.
            if (lendTypeBean.isLargeImage()) {
                ivLarge.setVisibility(View.VISIBLE);
                ivSmalll.setVisibility(View.GONE);
                GlideImageLoader.loadImageView(page, lendTypeBean.getImage_url(), ivLarge);
            } else {
                ivLarge.setVisibility(View.GONE);
                ivSmalll.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageView(page, lendTypeBean.getImage_url(), ivSmalll);
            }
            // This card type counts as a product in handleNeedBuriedPointDatas, so its index
            // shares the counter with short and long cards.
            setBlockSize(vBlock, lendTypeBean.getBottomPadding());
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the fixed label "H5" where the text cards send their title; the index
                    // still comes from the shared product counter.
                    BuriedPointCount.sendEvent(R.array.bpc_LoanHome_loan_apply$,
                            new Object[]{data.getIndex()},
                            new Object[]{"H5"});
                    hanldeClickToLoan(data);
                }
            });
        }
    }

    /**
     * 模版18
     */
    class ItemTemplate18 extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_short_lend_title_tv)
        TextView tvTitle;
        @BindView(R.id.lend_main_item_short_lend_subtitle_tv)
        TextView tvSubtitle;
        @BindView(R.id.lend_main_item_short_lend_amount_tv)
        TextView tvAmountTv;
        @BindView(R.id.lend_main_item_short_lend_time_tv)
        TextView tvTimeTv;
        @BindView(R.id.lend_main_item_short_lend_num_tv)
        TextView tvNumTv;
        @BindView(R.id.lend_main_item_logo_iv)
        ImageView ivLogo;
        @BindView(R.id.lend_main_item_sure_tv)
        TextView tvSure;
        @BindView(R.id.lend_main_item_short_lend_subtitle2_tv)
        TextView tvSubtitle2;

        public ItemTemplate18(ViewGroup parent) {
            super(parent, R.layout.lend_main_item_template_18);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            tvTitle.setText(lendTypeBean.getTitle());
            // The subtitle view is hidden when its text is empty, unlike the short and long cards,
            // which always show it.
            tvSubtitle.setVisibility(TextUtils.isEmpty(lendTypeBean.getSubtitle()) ? View.GONE : View.VISIBLE);
            tvSubtitle.setText(lendTypeBean.getSubtitle());
            tvAmountTv.setText(StringUtil.getHtml(lendTypeBean.getLoan_amount()));
            tvTimeTv.setText(lendTypeBean.getAmount_days());
            tvNumTv.setText(lendTypeBean.getApr());
            tvSubtitle2.setVisibility(TextUtils.isEmpty(lendTypeBean.getSubtitle2()) ? View.GONE : View.VISIBLE);
            tvSubtitle2.setText(lendTypeBean.getSubtitle2());
            // The logo view is hidden when no logo URL is present, but the load call still runs
            // with that value.
            ivLogo.setVisibility(!TextUtils.isEmpty(data.getProduct_logo()) ? View.VISIBLE : View.GONE);
            GlideImageLoader.loadImageView(page, data.getProduct_logo(), ivLogo);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Template 18 takes the same event and loan path as the short and long cards;
                    // it has no spacer and is not given a product index.
                    BuriedPointCount.sendEvent(R.array.bpc_LoanHome_loan_apply$,
                            new Object[]{data.getIndex()},
                            new Object[]{data.getTitle()});
                    hanldeClickToLoan(data);
                }
            });
        }
    }

    /**
     * 模版19
     */
    class ItemTemplate19 extends EasySimpleViewHolder {

        @BindView(R.id.lend_main_item_short_lend_title_tv)
        TextView tvTitle;
        @BindView(R.id.lend_main_item_short_lend_subtitle_tv)
        TextView tvSubtitle;
        @BindView(R.id.lend_main_item_short_lend_amount_tv)
        TextView tvAmountTv;
        @BindView(R.id.lend_main_item_short_lend_time_tv)
        TextView tvTimeTv;
        @BindView(R.id.lend_main_item_short_lend_num_tv)
        TextView tvNumTv;
        @BindView(R.id.lend_main_item_logo_iv)
        ImageView ivLogo;
        @BindView(R.id.lend_main_item_sure_tv)
        TextView tvSure;
        @BindView(R.id.lend_main_item_short_lend_subtitle2_tv)
        TextView tvSubtitle2;

        public ItemTemplate19(ViewGroup parent) {
            // Same binding and click behaviour as ItemTemplate18 with its own layout.
            super(parent, R.layout.lend_main_item_template_19);
        }

        @Override
        public void setData(LendTypeBean lendTypeBean) {
            super.setData(lendTypeBean);
            tvTitle.setText(lendTypeBean.getTitle());
            tvSubtitle.setVisibility(TextUtils.isEmpty(lendTypeBean.getSubtitle()) ? View.GONE : View.VISIBLE);
            tvSubtitle.setText(lendTypeBean.getSubtitle());
            tvAmountTv.setText(StringUtil.getHtml(lendTypeBean.getLoan_amount()));
            tvTimeTv.setText(lendTypeBean.getAmount_days());
            tvNumTv.setText(lendTypeBean.getApr());
            tvSubtitle2.setVisibility(TextUtils.isEmpty(lendTypeBean.getSubtitle2()) ? View.GONE : View.VISIBLE);
            tvSubtitle2.setText(lendTypeBean.getSubtitle2());
            ivLogo.setVisibility(!TextUtils.isEmpty(data.getProduct_logo()) ? View.VISIBLE : View.GONE);
            GlideImageLoader.loadImageView(page, data.getProduct_logo(), ivLogo);
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the same loan-apply event and then goes through hanldeClickToLoan.
                    BuriedPointCount.sendEvent(R.array.bpc_LoanHome_loan_apply$,
                            new Object[]{data.getIndex()},
                            new Object[]{data.getTitle()});
                    hanldeClickToLoan(data);
                }
            });
        }
    }

    /**
     * 利用Glide设置ImageView
     */
    private void setImageByDefalut(final int index, final ImageView imageView, List<LendTypeBean.LendShopBean> shopBeans) {
        // Stays empty when the list is null or the index is out of range, since the catch swallows
        // either failure.
        String url = "";
        try {
            url = shopBeans.get(index).getShopPic();
        } catch (Exception e) {
        }
        // The load runs in every case, so a cell with no item still has its previous image
        // replaced.
        GlideImageLoader.loadImageViewFitCenter(page, url, imageView);
    }

    /**
     * 超链接跳转
     */
    private void toJump(int index, List<LendTypeBean.LendShopBean> shopBeans) {
        // Defaults to empty when the list is null or shorter than index + 1.
        String jump = "";
        try {
            jump = shopBeans.get(index).getJump();
        } catch (Exception e) {
        }
        // Unlike the String overload, this one routes even when no jump string was found.
        new CommandRequest(jump)
                .setPage(page)
                .router();
    }

    /**
     * 超链接跳转
     */
    private void toJump(String jumpString) {
        // An empty or null jump string stops here, so nothing is routed.
        if (TextUtils.isEmpty(jumpString)) return;
        new CommandRequest(jumpString)
                .setPage(page)
                .router();
    }


    /**
     * 设置占位块高度
     */
    private void setBlockSize(View vblock, int pxHeight) {
        // Relies on the spacer already having layout params from its inflated layout.
        ViewGroup.LayoutParams lp = vblock.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The value is doubled before use as pixels: a bottom padding of 10 gives a 20 px spacer,
        // and 0 collapses it.
        lp.height = pxHeight * 2;
        vblock.setLayoutParams(lp);
    }

    /**
     * 点击，发起跳转事件
     */
    private void hanldeClickToLoan(LendTypeBean data) {
        // The bean's type picks the action; a type outside 0 to 6 does nothing, and since nothing
        // follows the switch, return and break end the method the same way.
        switch (data.getType()) {
            case 0:
                UserCenter.instance().toLogin(page);
                break;
            case 1:
                // Loan type 2 shows a dialog with the tips; any other loan type opens CcActivity
                // directly with the product type as the certification type.
                if (data.getLoanType() == 2) {
                    DialogManager.showToCCDialog(page, data.getTips(), data.getProduct_type());
                    return;
                } else {
                    Intent intent = new Intent(page.context(), CcActivity.class);
                    intent.putExtra("certification_auth_type", data.getProduct_type());
                    page.startActivity(intent);
                    return;
                }
            case 2:
                DialogManager.showSureialog(page.context(), data.getTips());
                break;
            case 3:
                // URLUtil.isNetworkUrl accepts only http and https URLs; any other URL falls
                // through and the click does nothing.
                if (URLUtil.isNetworkUrl(data.getUrl())) {
                    Intent intent = new Intent(page.activity(), WebViewActivity.class);
                    // The web page opens with an empty title extra and the bean's URL.
                    intent.putExtra("title", "");
                    intent.putExtra("url", data.getUrl());
                    page.startActivity(intent);
                    return;
                }
                break;
            case 4:
                DialogManager.showNoRepayment(page, data.getTips());
                break;
            case 5:
                // Requests a loan of the bean's loan type with money and period both 0, plus the
                // bean's location.
                toLoan(data.getLoanType(), 0, 0, data.getLocation());
                break;
            case 6://短贷点击事件
                DialogManager.showToShortLoan(page.activity(), data.getTips(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's confirm button requests a loan with the fixed loan type 3
                        // instead of the bean's own loan type.
                        toLoan(3, 0, 0, data.getLocation());
                    }
                });
                break;
        }
    }

    /**
     * 去借款
     */
    private void toLoan(final int loanType, final int money, final int period, String location) {

        ConfirmLoanRequestBean requestBean = new ConfirmLoanRequestBean();
        requestBean.setMoney(money);
        requestBean.setPeriod(period);
        requestBean.setLoanType(loanType);
        requestBean.setLocation(location);
        // The card type is fixed at 1 for every request made here.
        requestBean.setCard_type(1);
        // The loading indicator shows before the request, and each callback hides it first so
        // neither outcome leaves it on screen.
        MyApplication.loadingDefault(page.activity());
        HttpApi.loan().getConfirmLoan(page, requestBean, new HttpCallback<ConfirmLoanResponseBean>() {

            @Override
            public void onSuccess(int code, String message, ConfirmLoanResponseBean data) {
                // Inside this callback data is the response, not the clicked bean.
                ViewUtil.hideLoading();
                // A non-empty URL in the response is routed as a URL command of type 2103, and the
                // confirm screen is not opened.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    UrlCommandEntity commandEntity = new UrlCommandEntity();
                    commandEntity.setType(2103);
                    commandEntity.setUrl(data.getUrl());
                    commandEntity.request().setPage(page).router();
                } else {
                    // Without a URL or an item the method stops after hiding the loading
                    // indicator, and nothing further is shown.
                    if (data.getItem() == null) return;
                    Intent intent = new Intent(page.activity(), LendConfirmLoanActivity.class);
                    ConfirmLoanBean confirmBean = data.getItem();
                    // The confirm screen reads the loan type under "tagLoanType" and the confirm
                    // bean under "BEAN".
                    intent.putExtra("tagLoanType", loanType);
                    intent.putExtra("BEAN", confirmBean);
                    page.startActivity(intent);
                }
            }


            @Override
            public void onFailed(HttpError error) {
                ViewUtil.hideLoading();
                if (error.getErrCode() == 6) { // 6- 短期正在还款
                    DialogManager.showNoRepayment(page, error.getErrMessage());
                } else if (error.getErrCode() == 5) { // 5- 长期正在还款
                    DialogManager.showSureialog(page.activity(), error.getErrMessage());
                } else if (error.getErrCode() == 1004) {
                    DialogManager.showToAuthPersionInfo(page, error.getErrMessage());
                } else {
                    page.showToast(error.getErrMessage());
                }
            }
        });
    }

    /**
     * 统计模板点击-参数：点击的是哪个模板，模板在列表中的位置，模板中产品在自身区域的位置
     *
     * @param templateId 模板ID
     * @param gourpPos   模板在列表中的位置
     * @param childPos   模板中产品在自身区域的位置
     */
    public static void templateBuriedPoint(int templateId, int gourpPos, int childPos) {
        // templateId goes into both argument arrays, and the label joins positions with an
        // underscore: template 3, row 5, slot 2 gives "5_2".
        BuriedPointCount.sendEvent(R.array.bpc_LoanHome_Template$, new Object[]{templateId}, new Object[]{templateId}, gourpPos + "_" + childPos);
    }

    /**
     * 点击“更多”时按所属模板统计
     */
    private void checkTemplateMore(int childItemType, int groupPos) {
        // Types not listed here, such as the short, long and image cards or templates 18 and 19,
        // send no "more" event; the ids match those the card clicks report.
        switch (childItemType) {  //点击的是“更多”按钮，那么childItemType则具体是哪个模板
            case LendTypeBean.ITEM_TYPE_SHUNT:           //分流
                templateMoreBuriedPoint(1, groupPos);
                break;
            case LendTypeBean.ITEM_TYPE_SHOP_ROLL:           //滚动
                templateMoreBuriedPoint(2, groupPos);
                break;
            case LendTypeBean.ITEM_TYPE_SHOP_2:           //双产品
            case LendTypeBean.ITEM_TYPE_IMG_THREE:          //3图
            case LendTypeBean.ITEM_TYPE_IMG_SIX:          //6图
            case LendTypeBean.ITEM_TYPE_IMG_FIVE:          //5图，这几个type指向的都是一个统计码
                // These four template types report under one id 3, the same id their card clicks
                // use.
                templateMoreBuriedPoint(3, groupPos);
                break;
            case LendTypeBean.ITEM_TYPE_SHOP_4:           //小产品
                templateMoreBuriedPoint(4, groupPos);
                break;
            case LendTypeBean.ITEM_TYPE_WHEEL:          //轮播
                templateMoreBuriedPoint(7, groupPos);
                break;
            case LendTypeBean.ITEM_TYPE_IMG_FOUR_TWO:          //4图模板
                templateMoreBuriedPoint(5, groupPos);
                break;
            case LendTypeBean.ITEM_TYPE_IMG_FOUR_ONE:          //4图模板
                templateMoreBuriedPoint(6, groupPos);
                break;
            case LendTypeBean.ITEM_TYPE_QUERY:           //常用查询
                templateMoreBuriedPoint(8, groupPos);
                break;
            case 17:          //自动轮播-第二滚屏
                templateMoreBuriedPoint(9, groupPos);
                break;
        }
    }

    /**
     * 统计模板“更多”点击
     *
     * @param templateId 模板ID
     * @param gourpPos   模板在列表中的位置
     */
    private void templateMoreBuriedPoint(int templateId, int gourpPos) {
        // The label is just the group position as text, so a header whose following row is at
        // position 7 reports "7".
        BuriedPointCount.sendEvent(R.array.bpc_LoanHome_Template_More$, new Object[]{templateId}, new Object[]{templateId}, gourpPos + "");
    }
}
