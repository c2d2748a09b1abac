// Stand-in for Baichuan's trade page base (not served).
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
}
