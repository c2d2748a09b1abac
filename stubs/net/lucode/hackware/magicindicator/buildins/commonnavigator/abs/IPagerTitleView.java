// Stand-in for MagicIndicator (not served): a title in a CommonNavigator. The percents go from 0
// to 1 while its page leaves or enters. getContentLeft/Right bound the title's content, relative
// to the title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    int getContentLeft();

    int getContentRight();
}
