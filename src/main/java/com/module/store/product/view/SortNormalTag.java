/*
 * Text tag for a single sort key. A click marks it selected in the theme color and reports its key
 * to the listener, and deselecting the other tags is left to that listener.
 */
package com.module.store.product.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.common.R;
import com.framework.component.interfaces.NoDoubleClickListener;

/**
 * 筛选的普通类型的tag
 */
public class SortNormalTag extends TextView {

    /**
     * Key reported to the listener on click; it stays null if setSortTag is never called.
     */
    private String sortTag;//选择tag的类型
    private boolean isSelect;
    private SelectSortTagLisenter selectSortTagLisenter;

    public SortNormalTag(Context context) {
        super(context);
        initStyle();
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Selecting first sets isSelect to true, so the check below passes whenever a
                // listener is set.
                setSelect(true);
                if (selectSortTagLisenter != null && isSelect) {
                    selectSortTagLisenter.selectSortTag(sortTag);
                }
            }


        });
    }


    private void initStyle() {
        setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
    }

    public void setSortTag(String sortTag) {
        this.sortTag = sortTag;
    }


    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Uses the theme color when selected and color_333333 otherwise; the two colors come from
     * different R classes.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        int color = isSelect ? com.main.app.R.color.theme_color : R.color.color_333333;
        color = ContextCompat.getColor(getContext(), color);
        setTextColor(color);
    }

    public void setSelectSortTagLisenter(SelectSortTagLisenter selectSortTagLisenter) {
        this.selectSortTagLisenter = selectSortTagLisenter;
    }
}
