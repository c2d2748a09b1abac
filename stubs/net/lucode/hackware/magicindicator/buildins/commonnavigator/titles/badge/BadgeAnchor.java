// Stand-in for MagicIndicator (not served): where a badge is placed from. CONTENT_RIGHT is the
// right edge of the inner title's content (for an x rule); CENTER_Y the vertical middle of the
// title (for a y rule).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT,
    CENTER_Y
}
