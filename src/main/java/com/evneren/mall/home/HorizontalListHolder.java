/*
 * Fills a given LinearLayout with one tappable card per shop bean and hides the layout when there
 * are none. setData stores the page and rebuilds the children from scratch. getItemView inflates
 * each card, loads its rounded picture, sets its HTML-formatted texts, and routes a tap to the
 * bean's jump command.
 */
package com.evneren.mall.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.main.app.R;
import com.common.router.CommandRequest;
import com.module.store.api.respbean.HomeShopBean;
import com.framework.utils.StringUtil;
import com.framework.page.Page;
import com.lib.image.loader.glide.GlideImageLoader;

import java.util.List;

/*
    第六类： 横向列表
 */
public class HorizontalListHolder {

    private LinearLayout scrollView;
    private Page page;

    public HorizontalListHolder(LinearLayout scrollView) {
        this.scrollView = scrollView;
    }

    public void setData(Page page, List<HomeShopBean> shopBeanList) {
        // page is stored before the empty check because getItemView and the click handlers read
        // it.
        this.page = page;
        if (shopBeanList == null || shopBeanList.isEmpty()) {
            scrollView.setVisibility(View.GONE);
            // On null or empty input the old children stay attached and are only hidden.
            return;
        }
        // Removing the old children first stops repeated calls from stacking cards.
        scrollView.removeAllViews();
        scrollView.setVisibility(View.VISIBLE);
        for (HomeShopBean shopBean : shopBeanList) {
            scrollView.addView(getItemView(shopBean));
        }
    }

    private View getItemView(HomeShopBean homeShopBean) {
        // Inflated with no parent, so the root's layout params from XML are dropped and addView
        // gives the card LinearLayout's defaults.
        View itemView = LayoutInflater.from(page.context()).inflate(R.layout.home_template_six_item, null);
        ImageView ivShopPic = itemView.findViewById(R.id.home_gt6_pic_iv);
        TextView tvName = itemView.findViewById(R.id.home_gt6_name_tv);
        TextView tvDes = itemView.findViewById(R.id.home_gt6_desc_tv);
        TextView tvPrice = itemView.findViewById(R.id.home_gt6_price_tv);
        TextView tvPriceDesc = itemView.findViewById(R.id.home_gt6_priceDes_tv);

        GlideImageLoader.loadImageCorner(page, homeShopBean.getShopPic(), ivShopPic, R.drawable.icon_home_6_ph);
        tvName.setText(StringUtil.getHtml(homeShopBean.getName()));
        tvDes.setText(StringUtil.getHtml(homeShopBean.getDescribe()));
        tvPrice.setText(StringUtil.getHtml(homeShopBean.getPrice()));
        tvPriceDesc.setText(StringUtil.getHtml(homeShopBean.getPriceDesc()));

        // Both texts follow one rule keyed on the price description, so a shop that has a
        // description but no price description hides both.
        if (TextUtils.isEmpty(homeShopBean.getPriceDesc())){
            tvDes.setVisibility(View.GONE);
            tvPriceDesc.setVisibility(View.GONE);
        }else{
            tvDes.setVisibility(View.VISIBLE);
            tvPriceDesc.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                new CommandRequest<>(homeShopBean.getJump()).setPage(page).router();
            }
        });
        return itemView;
    }


}
