// Stand-in for MagicIndicator's SimplePagerTitleView (not served): a centred one-line TextView
// shown in the selected colour when its page is selected, else in the normal colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends android.widget.TextView implements IPagerTitleView {

    protected int mSelectedColor = Color.BLACK;
    protected int mNormalColor = Color.GRAY;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // No ellipsis is set, so text too long for one line is cut off. MagicIndicator's
        // SimplePagerTitleView also ends such text with an ellipsis.
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setTextColor(mNormalColor);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return getPaddingLeft();
        }
        return getCompoundPaddingLeft() + (int) layout.getLineLeft(0);
    }

    @Override
    public int getContentRight() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return getWidth() - getPaddingRight();
        }
        return getCompoundPaddingLeft() + (int) layout.getLineRight(0);
    }
}
