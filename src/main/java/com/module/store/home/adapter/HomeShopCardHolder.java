/*
 * Binds a shop-card row of the home list. Money, button text and tint, tip lines and an icon come
 * from the item's shop card, and tapping the whole row opens the card's jump target. setData fills
 * the views or resets them to placeholders, and the click listener reads the same bound item
 * through the data field.
 */
package com.module.store.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.bi.BiEvent;
import com.base.page.BaseRvViewHolder;
import com.common.BuriedPointCount;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;
import com.main.app.R;
import com.module.store.api.respbean.HomeListBean;
import com.module.store.api.respbean.HomeShopCardBean;

public class HomeShopCardHolder extends BaseRvViewHolder<HomeListBean> {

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

    public HomeShopCardHolder(Page page, ViewGroup parent) {
        super(page, inflateRv(page, parent, R.layout.store_home_item_ui_shopcard));
    }

    @Override
    public void setData(HomeListBean homeListBean) {
        super.setData(homeListBean);
        HomeShopCardBean cardBean = homeListBean.getShopCard();
        // mutate gives this view its own copy of the drawable, so recoloring it does not tint
        // other views that share the background resource. The cast requires the button's
        // background to be a GradientDrawable.
        GradientDrawable tvCardBtnBackground = (GradientDrawable) tvCardBtn.getBackground().mutate();

        if (cardBean != null) {
            tvMoney.setText(cardBean.getMoney());
            tvCardBtn.setText(cardBean.getBtnText());
            tvCardTips.setText(cardBean.getSubtitle());
            GlideImageLoader.loadImageView(pageContext, cardBean.getTitleIcon(), cardIcon);
            tvCardBtnBackground.setColor(getColor(cardBean.getBtnTextColor()));
            cardSubTitle.setText(cardBean.getTips());
        } else {
            tvMoney.setText("0");
            tvCardBtn.setText("");
            tvCardTips.setText("");
            cardSubTitle.setText("");
            cardIcon.setImageDrawable(null);
            tvCardBtnBackground.setColor(pageContext.context().getResources().getColor(R.color.theme_color));
        }

    }

    /**
     * Parses a color string from the card and falls back to the theme color on any failure.
     * '#FF5500' parses, while null or 'FF5500' (no '#') throws and yields the theme color.
     */
    private int getColor(String colorStr) {
        int color;
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
            color = ContextCompat.getColor(pageContext.context(), R.color.theme_color);
        }
        return color;

    }

    @Override
    protected void initLisenter() {
        super.initLisenter();
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BiEvent.Builder("homepage").setClickType("click").setBottonType("button").setBottonTitle("免费开通").send(pageContext);
                BuriedPointCount.sendEvent(R.array.bpc_home_apply,null,null,"");
                // Both analytics events are sent on every tap, but the jump happens only when the
                // bound item has a shop card.
                if (data.getShopCard() != null) {
                    toJumpStr(data.getShopCard().getJump());
                }
            }
        });
    }
}
