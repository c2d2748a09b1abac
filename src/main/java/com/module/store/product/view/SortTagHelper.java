/*
 * Builds a row of sort tags inside a LinearLayout from a list of beans and keeps one of them
 * marked as selected. addSortTags fills the row once, creating a normal or price view for each
 * bean according to its type. A click on a view goes back through setSelectSortTag, which records
 * the index, passes the sort key to the outside listener, then calls resetSortTags. resetSortTags
 * re-marks every child by comparing its position with selectIndex. Each view's tag holds the bean
 * type so that resetSortTags knows which class to cast the child to.
 */
package com.module.store.product.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.module.store.api.respbean.SortTagsBean;

import java.util.List;

/**
 * 用来帮助筛选tag
 */
public class SortTagHelper {

    private Context context;
    private LinearLayout sortContents;
    private List<SortTagsBean> tagsBeans;
    /**
     * Defaults to 0, so the first built view starts selected unless setSelectIndex is called
     * before addSortTags.
     */
    private int selectIndex = 0;//点击的tab节点
    private SelectSortTagLisenter selectSortTagLisenter;

    public SortTagHelper(Context context, LinearLayout sortContents) {
        this.sortContents = sortContents;
        this.context = context;
    }

    public void setSelectSortTagLisenter(SelectSortTagLisenter selectSortTagLisenter) {
        this.selectSortTagLisenter = selectSortTagLisenter;
    }

    /**
     * 只有在还没有tag数据时才添加tag
     */
    public void addSortTags(List<SortTagsBean> tagsBeans) {
        // Once a non-empty list is stored, later calls do nothing, so new data is not shown; a
        // null or empty list lets the next call rebuild the row.
        if (this.tagsBeans == null || this.tagsBeans.isEmpty()) {
            this.tagsBeans = tagsBeans;
            sortContents.removeAllViews();
            if (tagsBeans == null || tagsBeans.isEmpty()) {
                // INVISIBLE keeps the row's space in the layout, unlike GONE.
                sortContents.setVisibility(View.INVISIBLE);
                return;
            }
            sortContents.setVisibility(View.VISIBLE);
            for (int i = 0; i < tagsBeans.size(); i++) {
                SortTagsBean bean = tagsBeans.get(i);
                // Each bean's tabIndex is the position its view takes among the children.
                // resetSortTags compares child positions with selectIndex, which is set from
                // tabIndex. Beans whose type is neither 0 nor 1 get no view.
                int viewIndex = sortContents.getChildCount();
                // Example: with selectIndex 0 and bean types 0, 2, 1, the first bean gets index 0
                // and is selected, and the second gets index 1 but no view. The third also gets
                // index 1 because the child count is still 1.
                bean.setSelect(selectIndex == viewIndex);
                bean.setTabIndex(viewIndex);
                if (bean.getType() == 0) {
                    sortContents.addView(getNormalTagView(bean));
                } else if (bean.getType() == 1) {
                    sortContents.addView(getPriceTagView(bean));
                }
            }
        }
    }

    /**
     * 创建普通类型的tag
     */
    private View getNormalTagView(SortTagsBean normalBean) {
        SortNormalTag normalTag = new SortNormalTag(context);
        normalTag.setGravity(Gravity.CENTER);
        // A width of 0 with weight 1 splits the row width equally among the tags.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        normalTag.setLayoutParams(params);
        // The Integer type stored here is unboxed by resetSortTags, so every child must carry it.
        normalTag.setTag(normalBean.getType());
        normalTag.setText(normalBean.getName());
        normalTag.setSortTag(normalBean.getKey());
        normalTag.setSelect(normalBean.isSelect());
        normalTag.setSelectSortTagLisenter(new SelectSortTagLisenter() {
            @Override
            public void selectSortTag(String sortTag) {
                setSelectSortTag(normalBean.getTabIndex(), sortTag);
            }
        });
        return normalTag;
    }

    /**
     * 创建价格类型的tag
     */
    private View getPriceTagView(SortTagsBean priceBean) {
        SortPriceTag priceTag = new SortPriceTag(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        priceTag.setLayoutParams(params);

        priceTag.setTag(priceBean.getType());
        priceTag.setText(priceBean.getName());
        priceTag.setSortTags(priceBean.getKeys());
        priceTag.setSelect(priceBean.isSelect());

        priceTag.setSelectSortTagLisenter(new SelectSortTagLisenter() {
            @Override
            public void selectSortTag(String sortTag) {
                setSelectSortTag(priceBean.getTabIndex(), sortTag);
            }
        });

        return priceTag;
    }

    /**
     * 设置选中的节点
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;

    }


    private void setSelectSortTag(int tabIndex, String sortTag) {
        // resetSortTags runs after the callback and reads the field, so a setSelectIndex call made
        // inside the callback decides the final highlight.
        selectIndex = tabIndex;
        if (selectSortTagLisenter != null) {
            selectSortTagLisenter.selectSortTag(sortTag);
        }
        resetSortTags();
    }

    /**
     * 重置筛选的状态
     */
    public void resetSortTags() {
        if (sortContents != null) {
            for (int i = 0; i < sortContents.getChildCount(); i++) {
                View childView = sortContents.getChildAt(i);
                // Only types 0 and 1 are ever added, matching the two casts below.
                int type = (int) childView.getTag();
                //根据tag中的type判断
                if (type == 0) {
                    ((SortNormalTag) childView).setSelect(i == selectIndex);
                } else if (type == 1) {
                    ((SortPriceTag) childView).setSelect(i == selectIndex);
                }
            }
        }
    }
}
