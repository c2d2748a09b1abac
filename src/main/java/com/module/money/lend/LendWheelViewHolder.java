/*
 * Fills a ViewFlipper with one single-line text per shop and starts it rotating only when there is
 * more than one line. shopList mirrors the flipper's children by index. Because of that, the click
 * listener, set once in the constructor, can map the shown child back to its shop. It then reports
 * the click with the template position from the last setData and routes the shop's jump command
 * from the page.
 */
package com.module.money.lend;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.common.repository.http.entity.loan.LendTypeBean;
import com.common.router.CommandRequest;
import com.framework.page.Page;
import com.framework.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rolling ad lines of the loan home (template 11): one line per shop, flipping every few
 * seconds; a tap routes the line on show and counts the click for the template.
 */
public class LendWheelViewHolder {

    /**
     * Statistic id of the rolling template, as checkTemplateMore sends it for the group's "more".
     */
    private static final int TEMPLATE_ID_WHEEL = 7;
    /**
     * Milliseconds between flips, so each line stays for three seconds.
     */
    private static final int FLIP_INTERVAL = 3000;

    private final Page page;
    private final ViewFlipper flipper;
    private final List<LendTypeBean.LendShopBean> shopList = new ArrayList<>();
    /**
     * Position of the template in the list; every setData refreshes it, and each click sends it.
     */
    private int templatePos;

    public LendWheelViewHolder(Page page, ViewFlipper flipper) {
        this.page = page;
        this.flipper = flipper;
        flipper.setFlipInterval(FLIP_INTERVAL);
        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = LendWheelViewHolder.this.flipper.getDisplayedChild();
                // With no shops the flipper still reports child 0, and this bound check rejects
                // it.
                if (index < 0 || index >= shopList.size()) return;
                LendListAdapter.templateBuriedPoint(TEMPLATE_ID_WHEEL, templatePos, index);
                String jump = shopList.get(index).getJump();
                // A shop without a jump is still counted but opens nothing.
                if (!TextUtils.isEmpty(jump)) {
                    new CommandRequest<>(jump).setPage(LendWheelViewHolder.this.page).router();
                }
            }
        });
    }

    public void setData(List<LendTypeBean.LendShopBean> shops, int templatePos) {
        this.templatePos = templatePos;
        // Flipping stops and the old lines and shops are removed before the new list is copied,
        // which keeps child index and shop index aligned. A null list leaves the flipper empty.
        flipper.stopFlipping();
        flipper.removeAllViews();
        shopList.clear();
        if (shops != null) {
            shopList.addAll(shops);
        }
        for (LendTypeBean.LendShopBean shop : shopList) {
            flipper.addView(createLine(shop));
        }
        // A single line stays still instead of flipping onto itself.
        if (shopList.size() > 1) {
            flipper.startFlipping();
        }
    }

    private TextView createLine(LendTypeBean.LendShopBean shop) {
        TextView textView = new TextView(page.context());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // A blank description leaves just the name; otherwise two spaces join them, e.g. name A
        // and description B give "A  B".
        String text = TextUtils.isEmpty(shop.getDescribe()) ? shop.getName() : shop.getName() + "  " + shop.getDescribe();
        textView.setText(StringUtil.getHtml(text));
        return textView;
    }
}
