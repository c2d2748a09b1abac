/*
 * Opens a product detail page through the Alibaba Baichuan trade SDK for command type 8001 or path
 * /alibc/bc_detail. start builds the show parameters and the extra parameters, wraps the product
 * id in a detail page, and passes all of them to AlibcTrade.show with a callback bound to the
 * request's page.
 */
package com.galvovo.mcc.common.router.command.alibc;

import android.support.annotation.NonNull;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.alibc.AlibcProductDetailCommandEntity;
import com.evneren.mall.utils.MyTradeCallback;

import java.util.HashMap;
import java.util.Map;

public class AlibcProductDetailCommand extends Command<AlibcProductDetailCommandEntity> {

    /**
     * Both fields are rebuilt on every start call that has a product id, so they hold only the
     * values of the latest launch.
     */
    private AlibcShowParams alibcShowParams;
    private Map<String,String> exParams;


    static {
        // 注册类型和类
        register(AlibcProductDetailCommand.class, AlibcProductDetailCommandEntity.class, new int[]{
                8001});
        // 注册字符命令和类
        register(AlibcProductDetailCommand.class, AlibcProductDetailCommandEntity.class, new String[]{
                "/alibc/bc_detail"});
    }

    @Override
    @NonNull
    protected String typeConvertPath() {
        return "/alibc/bc_detail";
    }

    @Override
    public void start() {
        // A null product id opens nothing and shows the user no message.
        if (request.getData().getProductId() != null){
            alibcShowParams = new AlibcShowParams(OpenType.H5, false);
            exParams = new HashMap<>();
            exParams.put("isv_code", "appisvcode");
            exParams.put("alibaba", "阿里巴巴");

            AlibcBasePage detailPage = new AlibcDetailPage(request.getData().getProductId());

            AlibcTrade.show(request.getPage().activity(), detailPage, alibcShowParams,null, exParams,
                    new MyTradeCallback(request.getPage()));
        }
    }
}
