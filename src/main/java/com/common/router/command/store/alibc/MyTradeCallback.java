/*
 * Receives trade outcomes from the Alibaba Baichuan SDK and, on success, shows a short toast in
 * the given page's context for a cart add or a payment.
 */
package com.common.router.command.store.alibc;

import android.widget.Toast;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.ResultType;
import com.alibaba.baichuan.android.trade.model.TradeResult;
import com.framework.page.Page;

public class MyTradeCallback implements AlibcTradeCallback {
	/**
	 * Supplies the Context for the success toasts.
	 */
	private Page page;
	public MyTradeCallback(Page page){
		this.page = page;
	}
	
	@Override
	public void onFailure(int code, String msg) {
		//交易失败回调
	}
	
	@Override
	public void onTradeSuccess(TradeResult tradeResult) {
		//交易成功回调
		if (tradeResult.resultType.equals(ResultType.TYPECART)) {
			Toast.makeText(page.context(), "加购成功", Toast.LENGTH_SHORT).show();
		} else if (tradeResult.resultType.equals(ResultType.TYPEPAY)) {
			Toast.makeText(page.context(), "支付成功,成功订单号为" + tradeResult.payResult.paySuccessOrders, Toast.LENGTH_SHORT).show();
		}
	}
}
