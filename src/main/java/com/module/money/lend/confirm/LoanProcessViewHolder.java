/*
 * Renders process steps into a given LinearLayout. Each setDatas call empties the layout and hides
 * the title and layout when the list is null or empty. Otherwise it shows both and adds, per step,
 * a 14sp dark title line numbered from 1 and, when present, a 12sp grey content line.
 */
package com.module.money.lend.confirm;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.repository.http.entity.loan.ConfirmLoanBean;
import com.framework.utils.StringUtil;

import java.util.List;

/**
 * The loan process steps on the confirm page: one title and text per step, numbered in order.
 * No steps hide the section.
 */
public class LoanProcessViewHolder {

    private final Context context;
    private final TextView titleText;
    private final LinearLayout contentLayout;

    public LoanProcessViewHolder(Context context, TextView titleText, LinearLayout contentLayout) {
        this.context = context;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public void setDatas(List<ConfirmLoanBean.LoanProcessBean> processList) {
        // Views are removed before the empty check, so repeated calls never stack old steps.
        contentLayout.removeAllViews();
        if (processList == null || processList.isEmpty()) {
            titleText.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            return;
        }
        titleText.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < processList.size(); i++) {
            ConfirmLoanBean.LoanProcessBean bean = processList.get(i);
            // Numbering follows list order, e.g. the third step becomes "3. " plus its title.
            contentLayout.addView(createText((i + 1) + ". " + bean.getTitle(), "#333333", 14));
            // A blank content adds no second line, so a step takes one or two children.
            if (!StringUtil.isBlank(bean.getContent())) {
                contentLayout.addView(createText(bean.getContent(), "#999999", 12));
            }
        }
    }

    private TextView createText(String text, String color, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setText(StringUtil.getHtml(text));
        textView.setTextColor(Color.parseColor(color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // 4dp converted to pixels with the screen density, e.g. 8 px at density 2, applied above
        // and below each line.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }
}
