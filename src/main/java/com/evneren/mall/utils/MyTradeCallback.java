/*
 * Shows toast feedback for Alibaba Baichuan trade results, using the given page's context. A cart
 * result shows a success message, and a payment result shows the list of paid orders. Each toast
 * is also passed to the GrowingIO agent after it is shown.
 */
package com.evneren.mall.utils;

import android.widget.Toast;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.ResultType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.growingio.android.sdk.agent.VdsAgent;
import com.welriza.framework.Page;

public class MyTradeCallback implements AlibcTradeCallback {

  private Page page;
  public MyTradeCallback(Page mPage) {
    page=mPage;
  }


  @Override
  public void onTradeSuccess(TradeResult result) {
    // resultType is compared with equals. Result types other than cart and pay produce no
    // feedback.
    if(result.resultType.equals(ResultType.TYPECART)){//加入购物车
      Toast toast = Toast.makeText(page.context(),"加购成功", Toast.LENGTH_SHORT);
      toast.show();
      if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
        VdsAgent.showToast(toast);
      }
    } else if(result.resultType.equals(ResultType.TYPEPAY)){//支付
      Toast toast = Toast.makeText(page.context(), "支付成功,成功订单号为" + result.payResult.paySuccessOrders, Toast.LENGTH_SHORT);
      toast.show();
      if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
        VdsAgent.showToast(toast);
      }
    }
  }

  @Override
  public void onFailure(int code, String msg) {

  }

}
