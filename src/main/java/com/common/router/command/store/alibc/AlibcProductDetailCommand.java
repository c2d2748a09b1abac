/*
 * Opens an Alibaba Baichuan product detail page for requests registered under type 4001's
 * neighbour 8001 or path "/alibc/bc_detail". start builds the show, taoke and extra parameters and
 * passes them to AlibcTrade.show. A MyTradeCallback bound to the request's page receives the trade
 * outcome.
 */
package com.common.router.command.store.alibc;

import android.support.annotation.NonNull;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.common.router.Command;
import com.common.router.entity.store.alibc.AlibcProductDetailCommandEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里百川商品详情页路由处理
 */
public class AlibcProductDetailCommand extends Command<AlibcProductDetailCommandEntity>{
	
	static {
		register(AlibcProductDetailCommand.class, AlibcProductDetailCommandEntity.class, new int[]{8001});
		register(AlibcProductDetailCommand.class, AlibcProductDetailCommandEntity.class, new String[]{"/alibc/bc_detail"});
	}
	
	/**
	 * Rebuilt on every start call that has a product id; not shared between requests.
	 */
	private AlibcShowParams alibcShowParams;
	private Map<String, String> exParams;
	
	@Override
	public void start() {
		// A null product id makes start do nothing at all.
		if(request.getData().getProductId() != null){
			// Shows the detail page in H5 mode, with false as the second show option.
			alibcShowParams = new AlibcShowParams(OpenType.H5, false);
			exParams = new HashMap<>();
			exParams.put("isv_code", "appisvcode");
			exParams.put("alibaba", "阿里巴巴");
			
			AlibcBasePage alibcBasePage = new AlibcDetailPage(request.getData().getProductId());
			
			// Only the pid from the request data is set; the other two taoke values are empty
			// strings.
			AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(request.getData().getAlibcpid(), "","");
			
			AlibcTrade.show(request.getPage().activity(),alibcBasePage, alibcShowParams, alibcTaokeParams, exParams, new MyTradeCallback(request.getPage()));
			
		}
	}
	
	@NonNull
	@Override
	protected String typeConvertPath() {
		return "/alibc/bc_detail";
	}
}
