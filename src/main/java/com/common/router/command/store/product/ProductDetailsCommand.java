/*
 * Routes product-centre requests to one of four store screens. The static block registers this
 * command under four numeric type codes and four paths, typeConvertPath maps each code to its
 * path, and start switches on path() to pick the screen. Each go method builds an explicit Intent
 * from the request's activity, copies fields of the request data into extras and starts it through
 * the request.
 */
package com.common.router.command.store.product;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.entity.ProductDetailsCommandEntity;
import com.module.store.product.classify.ProductClassifyActivity;
import com.module.store.product.detail.ProductDetailsActivity;
import com.module.store.product.list.ProductListActivity;
import com.module.store.product.search.ProductSeachActivity;


/**
 * 商品中心路由
 */
public class ProductDetailsCommand extends Command<ProductDetailsCommandEntity> {

    static {
        // Codes and paths are registered separately, so each code here also needs a case in
        // typeConvertPath that gives a path start handles.
        register(ProductDetailsCommand.class, ProductDetailsCommandEntity.class,
                new int[]{4018,
                        4019,
                        4020,
                        4023});
        register(ProductDetailsCommand.class, ProductDetailsCommandEntity.class,
                new String[]{
                        "/product/detail",
                        "/product/list",
                        "/product/classify",
                        "/product/search"});
    }

    @Override
    public void start() {
        // Any path other than the four registered ones falls to default and opens nothing.
        switch (path()) {
            case "/product/detail":
                goProductDetail();
                break;
            case "/product/list":
                goProductList();
                break;
            case "/product/classify":
                goProductClassify();
                break;
            case "/product/search":
                goProductSearch();
                break;
            default:
                break;
        }
    }


    @Override
    @NonNull
    protected String typeConvertPath() {
        // Starts empty so a type with no case below returns an empty path rather than null,
        // keeping the @NonNull contract; for example 4020 gives "/product/classify", which start
        // sends to goProductClassify.
        String path = "";
        switch (getType()) {
            case 4018:
                path = "/product/detail";
                break;
            case 4020:
                path = "/product/classify";
                break;
            case 4019:
                path = "/product/list";
                break;
            case 4023:
                path = "/product/search";
                break;
        }
        return path;
    }

    /**
     * 商品详情
     */
    private void goProductDetail() {
        Intent intent = new Intent(request.getActivity(), ProductDetailsActivity.class);
        // Product id and SKU id travel as two separate extras under these literal keys.
        intent.putExtra("product_detail_id", request.getData().getPid());
        intent.putExtra("product_detail_sku_id", request.getData().getSkuid());
        request.startActivity(intent);
    }

    /**
     * 商品列表
     */
    private void goProductList() {
        Intent intent = new Intent(request.getActivity(), ProductListActivity.class);
        intent.putExtra(ProductListActivity.INTENT_KEY, request.getData().getParams());
        // goProductSearch uses the same "PRESET_WORD_KEY" key, so both screens receive the preset
        // word under one name.
        intent.putExtra("PRESET_WORD_KEY", request.getData().getPresetWord());
        request.startActivity(intent);
    }

    /**
     * 商品分类
     */
    private void goProductClassify() {
        Intent intent = new Intent(request.getActivity(), ProductClassifyActivity.class);
        intent.putExtra("CATEGORY_ID_KEY", request.getData().getCategoryId());
        request.startActivity(intent);
    }

    /**
     * 商品搜索
     */
    private void goProductSearch() {
        Intent intent = new Intent(request.getActivity(), ProductSeachActivity.class);
        intent.putExtra("PRESET_WORD_KEY", request.getData().getPresetWord());
        intent.putExtra("SEARCH_WORD_KEY", request.getData().getSearchWord());
        request.startActivity(intent);
    }
}
