package com.module.store.api.requbean;

import com.common.repository.http.param.BaseRequestBean;

/**
 * 获取首页服务tab列表入参
 */
public class StoreTabBarListReqBean extends BaseRequestBean {


}
