// Stand-in for Baichuan's product detail page (not served): names the item to show.
package com.alibaba.baichuan.android.trade.page;

public class AlibcDetailPage extends AlibcBasePage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        return "AlibcDetailPage{" + itemId + "}";
    }
}
