// Stand-in for Baichuan's payment result (not served): the orders a payment covered.
package com.alibaba.baichuan.android.trade.model;

import java.util.List;

public class AlibcPayResult {
    public List<String> paySuccessOrders;
}
