package com.common.router.entity.store.browse;

import com.common.router.entity.store.collect.CollectionOperateCommandEntity;

/**
 * 浏览记录操作: operateWay 1添加, 2删除; the same fields as a collection operation.
 */
public class BrowseOperateCommandEntity extends CollectionOperateCommandEntity {
}
