/*
 * Drives the product detail top bar: it binds the title, back, cart and more views, wires the back
 * and cart clicks, and recolors the bar as the page scrolls. A caller feeds scroll distances into
 * changeIconAndBgColor. That method turns each distance into a 0–100 rate, a background color
 * string and a white-or-not choice. handleTitleIcon then applies the visibility, background and
 * icons together. setShowWhite sets a flag that makes every later call use the white state,
 * whatever the distance.
 */
package com.module.store.product.detail.toolbar;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.bi.BiEvent;
import com.common.router.CommandEntity;
import com.framework.page.Page;
import com.main.app.R;
import com.module.user.UserCenter;
import com.util.CommonUtil;

public class ToolBarHolder {
    private View rootView;
    @BindView(R.id.product_detail_title_tv)
    TextView titleText;
    @BindView(R.id.product_detail_back_img)
    ImageView backImg;     //返回按钮
    @BindView(R.id.product_detail_shopping_img)
    ImageView shoppingImg;  //购物车按钮
    @BindView(R.id.product_detail_more_img)
    ImageView moreImg;
    @BindView(R.id.product_detail_header_line)
    View lineView;
    private boolean isShowWhite = false;
    private Page page;

    public ToolBarHolder(LinearLayout layout, Page page) {
        this.page = page;
        this.rootView = layout;
        // Views must be bound before initLisenter runs, because it sets listeners on backImg and
        // shoppingImg, which are null until then.
        ButterKnife.bind(this,rootView);
        initLisenter();
    }

    public void initLisenter() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BiEvent.Builder("spu")
                        .setClickType("click")
                        .setBottonType("button")
                        .setBottonTitle("返回")
                        .send(ToolBarHolder.this.page);
                ToolBarHolder.this.page.activity().finish();
            }
        });

        shoppingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BiEvent.Builder("spu")
                        .eventId("goods")
                        .setClickType("click")
                        .setBottonType("button")
                        .setBottonTitle("右上角购物车")
                        .send(ToolBarHolder.this.page);
                // A logged-out user is sent to login and the cart route is not opened; the event
                // above is sent in both cases.
                if(!UserCenter.instance().getLoginStatus()){
                    UserCenter.instance().toLogin(ToolBarHolder.this.page);
                }else {
                    CommandEntity entity = new CommandEntity();
                    entity.setPath("/shoppingcart/window");
                    entity.request().setPage(ToolBarHolder.this.page).router();
                }
            }
        });
    }

    public void setShowWhite(boolean showWhite) {
        isShowWhite = showWhite;
    }

    public void changeIconAndBgColor(int distance) {
        if(isShowWhite){
            handleTitleIcon(true, "#ffffff");
        }else{
            //根据滑动距离计算一个从0到1的数字，距离与数字的关系如下:
            //当距离为240时，数字为1。当距离为0时，数字为0。当距离为120时，转换距离为1/2
            int rate = getDistanceRate(distance);
            float decimalRate = rate / 100f;
            String color = getColorByRate(decimalRate);
            // The white state starts just past 90: distance 218 gives 21800/240 = 90 and keeps the
            // tinted bar, while 219 gives 91 and switches to white.
            boolean isWhite = rate > 90 ;
            handleTitleIcon(isWhite,color);
        }
    }

    public void handleTitleIcon(boolean isWhilte, String colorStr) {
        if (isWhilte) {
            lineView.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            // The white state uses a fixed color resource, so colorStr is ignored on this branch.
            rootView.setBackgroundResource(com.common.R.color.global_white_color);
        } else {
            lineView.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            // colorStr must be in a format Color.parseColor accepts, otherwise it throws
            // IllegalArgumentException.
            rootView.setBackgroundColor(Color.parseColor(colorStr));
        }
        int backicon = isWhilte ? R.drawable.product_detail_back_icon : R.drawable.product_detail_back_black_icon;
        int shoppingIcon = isWhilte ? R.drawable.product_detail_shopping_icon : R.drawable.product_detail_shopping_black_icon;
        int moreIcon = isWhilte ? R.drawable.product_detail_more_icon : R.drawable.product_detail_more_black_icon;
        backImg.setImageResource(backicon);
        shoppingImg.setImageResource(shoppingIcon);
        moreImg.setImageResource(moreIcon);
    }

    public String getColorByRate(float rate) {
        // Only the part before FFFFFF comes from CommonUtil.colorTransparency; the RGB part is
        // fixed.
        return "#" + CommonUtil.colorTransparency(rate) + "FFFFFF";
    }

    public int getDistanceRate(int distance) {
        // Integer division truncates: distance 120 gives 12000/240 = 50, distance 300 gives 125
        // and is clamped to 100 below, and a negative distance ends at 0.
        int rate = distance * 100/240;
        if (rate > 100) {
            rate = 100;
        }
        if (rate < 0) {
            rate = 0;
        }
        return rate;
    }

    /**
     * moreImg gets no listener in this class; callers reach it through this getter.
     */
    public ImageView getMoreImg() {
        return moreImg;
    }
}
