/*
 * Opens the shopping cart list page from a routed request, reading no entity data.
 */
package com.common.router.command.store.shopping;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.common.router.Command;
import com.common.router.CommandEntity;
import com.module.store.cart.ShoppingCartActivity;

/**
 * 打开购物车列表页面
 */

public class ShoppingCartWindowCommand extends Command<CommandEntity> {


    static {
        // The base CommandEntity is used because start() reads no fields from the request data.
        register(ShoppingCartWindowCommand.class, CommandEntity.class, new int[]{7004});
        register(ShoppingCartWindowCommand.class, CommandEntity.class, new String[]{"/shoppingcart/window"});
    }

    @Override
    public void start() {
        //打开购物车列表页面
        Intent intent = new Intent(request.getActivity(), ShoppingCartActivity.class);
        // The Intent carries no extras, so every routed request opens the same page.
        request.startActivity(intent);
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/shoppingcart/window";
    }
}
