/*
 * Opens the shopping cart screen using only the request's activity. It needs no data, so its
 * entity type is the base CommandEntity.
 */
package com.galvovo.mcc.common.router.command.shopping;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.galvovo.mcc.common.router.Command;
import com.galvovo.mcc.common.router.CommandEntity;
import com.evneren.mall.shopping.ShoppingCartActivity;

/**
 * 描   述：跳入购物车界面
 */
public class ShoppingCartWindowCommand extends Command<CommandEntity> {

    static {
        register(ShoppingCartWindowCommand.class, CommandEntity.class, new int[]{
                7004
        });

        register(ShoppingCartWindowCommand.class, CommandEntity.class, new String[]{
                "/shoppingcart/window"
        });
    }

    @Override
    public void start() {
        // The intent carries no extras.
        Intent intent = new Intent(request.getActivity(), ShoppingCartActivity.class);
        request.startActivity(intent);
    }

    @NonNull
    @Override
    protected String typeConvertPath() {
        return "/shoppingcart/window";
    }
}
