/*
 * Opens one of four product screens (detail, list, classification or search), chosen by the
 * request's path, and passes fields of the request entity as intent extras. The four numeric types
 * and the four paths in the static block match one to one, in the same order, and typeConvertPath
 * maps a type to its path. start dispatches on path() to one private launcher per screen. Each
 * launcher builds an explicit Intent from the request's activity and starts it through the
 * request.
 */
package com.galvovo.mcc.common.router.command.product;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.entity.ProductDetailsCommandEntity;
import com.evneren.mall.product.classify.ProductClassifyActivity;
import com.evneren.mall.product.detail.ProductDetailsActivity;
import com.evneren.mall.product.list.ProductListActivity;
import com.evneren.mall.product.seach.ProductSeachActivity;

import java.io.Serializable;

public class ProductDetailsCommand extends Command<ProductDetailsCommandEntity> {

    static {
        // Each type here pairs with the path at the same position below, and typeConvertPath uses
        // the same pairing.
        register(ProductDetailsCommand.class, ProductDetailsCommandEntity.class, new int[]{
                4018, // 商品详情页
                4019, // 商品列表
                4020, // 商品分类
                4023 // 搜索商品
        });

        register(ProductDetailsCommand.class, ProductDetailsCommandEntity.class, new String[]{
                "/product/detail",
                "/product/list",
                "/product/classify",
                "/product/search"
        });
    }

    @Override
    public void start() {
        // A path outside the four cases, including the empty string, falls to default and opens
        // nothing.
        String path = path();
        switch (path) {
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

    @NonNull
    @Override
    protected String typeConvertPath() {
        // Stays empty for an unregistered type, so 4021 returns "".
        String path = "";
        switch (getType()) {
            case 4018:
                path = "/product/detail";
                break;
            case 4019:
                path = "/product/list";
                break;
            case 4020:
                path = "/product/classify";
                break;
            case 4023:
                path = "/product/search";
                break;
            default:
                break;
        }
        return path;
    }

    private void goProductDetail() {
        Intent intent = new Intent(request.getActivity(), ProductDetailsActivity.class);
        // Both the product id and the SKU id travel as extras under fixed string keys.
        intent.putExtra("product_detail_id", request.getData().getPid());
        intent.putExtra("product_detail_sku_id", request.getData().getSkuid());
        request.startActivity(intent);
    }

    private void goProductList() {
        // 进入商品列表
        Intent intent = new Intent(request.getActivity(), ProductListActivity.class);
        // The cast throws a ClassCastException at runtime unless the entity's params object
        // implements Serializable.
        intent.putExtra(ProductListActivity.INTENT_KEY, (Serializable) request.getData().getParams());
        // The same PRESET_WORD_KEY extra is also sent by the search launcher.
        intent.putExtra("PRESET_WORD_KEY", request.getData().getPresetWord());
        request.startActivity(intent);
    }

    private void goProductClassify() {
        // 进入商品三级分类
        Intent intent = new Intent(request.getActivity(), ProductClassifyActivity.class);
        intent.putExtra("CATEGORY_ID_KEY", request.getData().getCategoryId());
        request.startActivity(intent);
    }

    private void goProductSearch() {
        // 进入商品搜索
        Intent intent = new Intent(request.getActivity(), ProductSeachActivity.class);
        // The search screen gets the preset word under the key the list screen uses, plus the
        // search word under its own key.
        intent.putExtra("PRESET_WORD_KEY", request.getData().getPresetWord());
        intent.putExtra("SEARCH_WORD_KEY", request.getData().getSearchWord());
        request.startActivity(intent);
    }

}
