package com.common.router.command.cc;

/**
 * 开放平台个人信息. No route in the tree registers it; it names the intent extra that carries the
 * partner's parameters (a query string) to OpenApiPersonalDetailActivity.
 */
public final class PersonalCommand {

    public static final String extParamsKey = "extParams";

    private PersonalCommand() {
    }
}
