/*
 * Binds one home-list item to a carousel banner, plus a shop card that is shown only for banner
 * type 5. Each setData call hides the card, sets the banner's height and side margins from the
 * item's banner type, fills the card when that type needs it, and then hands the item's shop list
 * to the shared BannerViewHolder. Both click handlers read the `data` field when the click
 * happens, so they always act on the item that is currently bound rather than on the one seen at
 * construction.
 */
package com.module.store.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.bi.BiEvent;
import com.base.page.BaseRvViewHolder;
import com.common.BuriedPointCount;
import com.framework.page.Page;
import com.framework.utils.ConvertUtil;
import com.framework.utils.ViewUtil;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.money.lend.BannerViewHolder;
import com.module.store.api.respbean.HomeListBean;
import com.module.store.api.respbean.HomeShopCardBean;
import com.ui.banner.BannerLayout;

/**
 * banner ui 模板，包含带卡片的模板类型
 */
public class HomeBannerHolder extends BaseRvViewHolder<HomeListBean> {
    /**
     * HomeDataConvert assigns these types: 1 for a banner without a size, 2 for a banner with
     * width and height, 3 for template type 10, 4 for a first shop that has a preference list, and
     * 5 for a leading banner followed by a card template.
     */
    public static final int BANNER_TYPE_1 = 1;
    public static final int BANNER_TYPE_2 = 2;
    public static final int BANNER_TYPE_3 = 3;
    public static final int BANNER_TYPE_4 = 4;
    public static final int BANNER_TYPE_5 = 5;//带卡片的轮播模板

    @BindView(R.id.home_item_ui_banner)
    BannerLayout banner;


    @BindView(R.id.home_item_ui_shopCard)
    View vShopCard;
    @BindView(R.id.item_more_take_cash_money)
    TextView tvMoney;
    @BindView(R.id.lend_main_item_card_btn)
    TextView tvCardBtn;
    @BindView(R.id.item_more_take_cash_tips)
    TextView tvCardTips;
    @BindView(R.id.lend_main_item_card_icon)
    ImageView cardIcon;
    @BindView(R.id.lend_main_item_card_subTitle)
    TextView cardSubTitle;


    /**
     * Wraps the bound BannerLayout and owns its page data, placeholder image and item clicks;
     * setData feeds it the shop list on every bind.
     */
    private BannerViewHolder bannerHolder;

    public HomeBannerHolder(Page page, ViewGroup parent) {
        super(page, inflateRv(page, parent, R.layout.store_home_item_ui_banner));

        bannerHolder = new BannerViewHolder(page, banner);
        bannerHolder.setDefaultBannder(R.drawable.ic_store_banner_place_holder);
        bannerHolder.setOnBannerClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only type-1 banners send the BI event and the buried-point count; clicks on
                // every other type are ignored here.
                if (data.getBannerType() == BANNER_TYPE_1) {
                    //只有类型1的轮播图才记录
                    new BiEvent.Builder("homepage")
                            .eventId("banner")//事件
                            .setClickType("click")//点击事件
                            .setBottonType("banner")//点击按钮
                            .setBannerOrderNum(String.valueOf(position))
                            .send(page);

                    BuriedPointCount.sendEvent(R.array.bpc_home_banner, null, null, "");
                }

            }
        });
    }

    @Override
    public void setData(HomeListBean data) {
        super.setData(data);
        // The holder is reused across items, so the card is hidden first and only the type-5
        // branch shows it again.
        vShopCard.setVisibility(View.GONE);
        switch (data.getBannerType()) {
            case BANNER_TYPE_1:
                setBannerHeight(dp2px(115), 0);
                break;
            case BANNER_TYPE_2: //自适应高度
                setBannerAutoHeight();
                break;
            case BANNER_TYPE_4:
                setBannerHeight(dp2px(100), dp2px(15));
                break;
            case BANNER_TYPE_5:
                vShopCard.setVisibility(View.VISIBLE);
                setBannerHeight(dp2px(115), 0);
                setShopCardData(data);
                break;
            case BANNER_TYPE_3:
            default:
                setBannerHeight(dp2px(100), 0);
                break;
        }

        bannerHolder.setBannerDatas(data.getShopList());
    }

    private void setShopCardData(HomeListBean homeListBean) {
        HomeShopCardBean cardBean = homeListBean.getShopCard();

        // mutate() gives this button its own drawable state, so changing its color does not tint
        // other views that share the same background resource; the cast assumes the background is
        // a GradientDrawable.
        GradientDrawable tvCardBtnBackground = (GradientDrawable) tvCardBtn.getBackground().mutate();
        if (cardBean != null) {
            tvMoney.setText(cardBean.getMoney());
            tvCardBtn
                    .setText(cardBean.getBtnText());
            tvCardTips
                    .setText(cardBean.getSubtitle());
            GlideImageLoader.loadImageView(
                    pageContext,
                    cardBean.getTitleIcon(),
                    cardIcon
            );

            tvCardBtnBackground.setColor(getColor(cardBean.getBtnTextColor()));

            cardSubTitle.setText(cardBean.getTips());
        } else {
            // With no card bean, every card field is reset to a default so text from a previously
            // bound item does not remain.
            tvMoney.setText("0");
            tvCardBtn
                    .setText("");
            tvCardTips
                    .setText("");
            cardSubTitle.setText("");
            cardIcon.setImageResource(R.drawable.ic_home_pop_card_logo);
            tvCardBtnBackground.setColor(pageContext.context().getResources().getColor(R.color.theme_color));
        }
    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        vShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new BiEvent.Builder("homepage")
                        .setClickType("click")//点击事件
                        .setBottonType("button")//点击按钮
                        .setBottonTitle("免费开通")
                        .send(pageContext);

                BuriedPointCount.sendEvent(R.array.bpc_home_apply, null, null, "");
                // The click is still logged when the card bean is null, but the jump is made only
                // when a card exists.
                if (data.getShopCard() != null) {
                    toJumpStr(data.getShopCard().getJump());
                }
            }
        });
    }

    /**
     * Reuses the existing layout params when there are any, sets the exact pixel height, and
     * applies `margins` only to the left and right; the cast requires a FrameLayout parent.
     */
    private void setBannerHeight(final int height, int margins) {
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        if (bannerParams == null) {
            bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        bannerParams.height = height;
        bannerParams.setMargins(margins, 0, margins, 0);
        banner.setLayoutParams(bannerParams);
    }

    private void setBannerAutoHeight() {
        if (data.getHeight() == 0 || data.getWidth() == 0) {
            setBannerHeight(dp2px(115), 0);
        } else { //计算高度 图片宽度就是屏幕的宽度
            // The image is shown at full screen width, so the height is scaled by the same ratio.
            // For example, a 750×300 image on a 1080 px screen gives scale ≈ 0.694, and vh =
            // round(300 / 0.694) = 432 px.
            float scale = (float) data.getWidth() / ViewUtil.getScreenWidth(pageContext.context());
            int vh = Math.round((float) data.getHeight() / scale);
            setBannerHeight(vh, 0);
        }

    }

    /**
     * Any exception from Color.parseColor, whether from a malformed or a null string, falls back
     * to the theme color instead of leaving the color at 0.
     */
    private int getColor(String colorStr) {
        int color = 0;
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            color = ContextCompat.getColor(pageContext.context(), R.color.theme_color);
        }
        return color;
    }

    private int dp2px(float dp) {
        return ConvertUtil.dip2px(pageContext.context(), dp);
    }


}
