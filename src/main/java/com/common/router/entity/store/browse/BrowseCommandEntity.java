package com.common.router.entity.store.browse;

import com.common.router.CommandEntity;

/**
 * 浏览记录
 */
public class BrowseCommandEntity extends CommandEntity {
}
