/*
 * Builds a row of equal-width sort tabs inside a LinearLayout from SortTagsBean data, using a
 * SortNormalTag view for type 0 beans and a SortPriceTag view for type 1 beans. Each view stores
 * its bean type as its view tag and, when tapped, reports its sort key back to this helper. The
 * helper then records that tab's position in selectIndex, passes the key on to the registered
 * listener, and re-marks the row so that only the child at selectIndex shows as selected.
 * selectIndex is shared state, so setting it before addSortTags chooses which tab starts out
 * selected.
 */
package com.evneren.mall.product.list.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.galvovo.mcc.repository.http.entity.app.SortTagsBean;

import java.util.List;

/**
 * 筛选TAG
 *
 */

public class SortTagHelper {

    private SelectSortTagLisenter selectSortTagLisenter;

    private LinearLayout sortContents;

    private List<SortTagsBean> tagsBeans;

    private Context context;

    private int selectIndex = 0;

    public SortTagHelper(Context context, LinearLayout view) {
        this.sortContents = view;
        this.context = context;
    }

    public void setSelectSortTagLisenter(SelectSortTagLisenter selectSortTagLisenter) {
        this.selectSortTagLisenter = selectSortTagLisenter;
    }

    public void addSortTags(List<SortTagsBean> tagsBeans) {
        // The row is built only once; while a non-empty list is held, later calls change nothing.
        if (this.tagsBeans == null || this.tagsBeans.isEmpty()) {
            this.tagsBeans = tagsBeans;
            sortContents.removeAllViews();
            if (tagsBeans != null && !tagsBeans.isEmpty()) {
                sortContents.setVisibility(View.VISIBLE);
                int size = tagsBeans.size();
                for (int i = 0; i < size; i++) {
                    SortTagsBean bean = tagsBeans.get(i);
                    // Only types 0 and 1 produce a view, so tabIndex is the position the bean's view
                    // takes among the children, which resetSortTags selects by.
                    int viewIndex = sortContents.getChildCount();
                    // A bean of any other type still gets the selection flag and index the next
                    // view would take, but adds no child.
                    bean.setSelect(selectIndex == viewIndex);
                    bean.setTabIndex(viewIndex);
                    if (bean.getType() == 0) {
                        sortContents.addView(getNormalTagView(bean));
                    } else if (bean.getType() == 1) {
                        sortContents.addView(getPriceTagView(bean));
                    }
                }
            } else {
                // INVISIBLE, unlike GONE, keeps the row's space in the layout.
                sortContents.setVisibility(View.INVISIBLE);
            }
        }
    }

    private View getNormalTagView(final SortTagsBean normalBean) {
        SortNormalTag normalTag = new SortNormalTag(context);
        normalTag.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        normalTag.setLayoutParams(params);
        // resetSortTags reads this type back to know which view class to cast to.
        normalTag.setTag(normalBean.getType());
        normalTag.setText(normalBean.getName());
        normalTag.setSortTag(normalBean.getKey());
        normalTag.setSelect(normalBean.isSelect());
        normalTag.setSelectSortTagLisenter(new SelectSortTagLisenter() {
            @Override
            public void selectSortTag(String sortTag) {
                // The bean's tabIndex is read when the tap happens, so the callback reports the
                // position assigned in addSortTags.
                setSelectSortTag(normalBean.getTabIndex(), sortTag);
            }
        });
        return normalTag;
    }

    private View getPriceTagView(final SortTagsBean priceBean) {
        SortPriceTag priceTag = new SortPriceTag(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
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
     * This only stores the index; the views change on the next addSortTags build or resetSortTags
     * call.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    private void setSelectSortTag(int tabIndex, String sortTag) {
        // The listener is notified before the views are redrawn, so it runs while the previous tab
        // still shows as selected.
        selectIndex = tabIndex;
        if (selectSortTagLisenter != null) {
            selectSortTagLisenter.selectSortTag(sortTag);
        }
        resetSortTags();
    }

    public void resetSortTags() {
        if (sortContents != null) {
            SortNormalTag normalTag;
            SortPriceTag priceTag;
            int childCount = sortContents.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = sortContents.getChildAt(i);
                // the tag holds the bean type: 0 = normal tag, 1 = price tag
                int tagType = (int) childView.getTag();
                if (tagType == 0) {
                    normalTag = (SortNormalTag) childView;
                    normalTag.setSelect(i == selectIndex);
                } else if (tagType == 1) {
                    priceTag = (SortPriceTag) childView;
                    priceTag.setSelect(i == selectIndex);
                }
            }
        }
    }
}
