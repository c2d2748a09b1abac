/*
 * Price sort tag with up and down arrows whose direction toggles on repeated clicks. A click on an
 * unselected tag selects it pointing up and reports sortTags[1]. Each later click flips the
 * direction and reports sortTags[0] for down or sortTags[1] for up. setSelect draws the arrows and
 * the label color from isSelect and isTop. A key reaches the listener only when sortTags holds
 * exactly two entries.
 */
package com.module.store.product.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.main.app.R;

import java.util.List;

/**
 * 筛选中价格筛选情况
 */
public class SortPriceTag extends FrameLayout {

    private boolean isSelect;
    @BindView(R.id.product_list_seachtag_price_name)
    TextView tvName;
    @BindView(R.id.product_list_seachtag_price_top)
    ImageView ivTop;
    @BindView(R.id.product_list_seachtag_price_bottom)
    ImageView ivBottom;

    /**
     * Direction of the current selection; setSelect(false) clears it, and the click handler sets
     * it back to true before selecting again.
     */
    private boolean isTop = true;
    private SelectSortTagLisenter selectSortTagLisenter;
    private List<String> sortTags;
    /**
     * sortTags must have exactly this many entries, with the down key at 0 and the up key at 1.
     */
    private final int TAGS_SIZE = 2;
    private final int TOP_TAG_INDEX = 1;//向上
    private final int BOTTOM_TAG_INDEX = 0;//向下


    public SortPriceTag(@NonNull Context context) {
        super(context);
        View contentView = inflate(getContext(), R.layout.store_product_list_seachtag_price, null);
        addView(contentView);
        ButterKnife.bind(this);
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Example: clicks on an unselected tag report index 1, then 0, then 1; isTop is
                // set before setSelect so that the up arrow is the one drawn.
                if (!isSelect) {
                    isTop = true;
                    setSelect(true);
                    selectSortTag(TOP_TAG_INDEX);
                } else {
                    isTop = !isTop;
                    int index = !isTop ? BOTTOM_TAG_INDEX : TOP_TAG_INDEX;
                    selectSortTag(index);
                }
            }
        });
    }

    public void setText(String text) {
        tvName.setText(text);
    }

    /**
     * 设置tag对应的类型,size为2，底部为0，顶部为1
     */
    public void setSortTags(List<String> sortTags) {
        this.sortTags = sortTags;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * 设置选择
     */
    public void setSelect(boolean select) {
        // Three states: selected pointing up (blue up arrow), selected pointing down (blue down
        // arrow), and unselected (both arrows gray).
        isSelect = select;
        if (isSelect && isTop) {
            ivTop.setImageResource(R.drawable.ic_top_bule);
            ivTop.setColorFilter(ContextCompat.getColor(getContext(), R.color.theme_color));
            ivBottom.setImageResource(R.drawable.ic_bottom_gray);
            ivBottom.clearColorFilter();
        } else if (isSelect) {
            ivTop.setImageResource(R.drawable.ic_top_gray);
            ivTop.clearColorFilter();
            ivBottom.setImageResource(R.drawable.ic_bottom_blue);
            ivBottom.setColorFilter(ContextCompat.getColor(getContext(), R.color.theme_color));
        } else {
            ivTop.setImageResource(R.drawable.ic_top_gray);
            ivTop.clearColorFilter();
            ivBottom.setImageResource(R.drawable.ic_bottom_gray);
            ivBottom.clearColorFilter();
            // Deselecting also clears the direction, so isTop no longer shows the last pick.
            isTop = false;
        }

        int color = isSelect ? R.color.theme_color : com.common.R.color.color_333333;
        color = ContextCompat.getColor(getContext(), color);
        tvName.setTextColor(color);

    }

    public void setSelectSortTagLisenter(SelectSortTagLisenter selectSortTagLisenter) {
        this.selectSortTagLisenter = selectSortTagLisenter;
    }

    private void selectSortTag(int index) {
        // On bad data the error is logged and nothing is reported, although the arrows already
        // show the new state.
        if (sortTags == null || sortTags.size() != TAGS_SIZE || index >= TAGS_SIZE) {
            Log.e("SortPriceTag", "sortTags数据错误");
            return;
        }

        if (selectSortTagLisenter != null) {
            selectSortTagLisenter.selectSortTag(sortTags.get(index));
        }

    }
}
