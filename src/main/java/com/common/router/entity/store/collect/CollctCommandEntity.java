package com.common.router.entity.store.collect;

import com.common.router.CommandEntity;

/**
 * 收藏列表
 */
public class CollctCommandEntity extends CommandEntity {
}
