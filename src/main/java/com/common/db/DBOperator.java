/*
 * Declares generic entity persistence: typed queries, optionally filtered by a where string, plus
 * save, update and delete operations.
 */
package com.common.db;

import java.util.List;

public interface DBOperator {

    public <T> List<T> findAll(Class<T> clazz);

    public <T> List<T> findAllByWhere(Class<T> clazz, String whereStr);

    public void save(Object entity);

    public void update(Object entity, String whereStr);

    public void delete(Object entity);

    public void deleteAll(Class<?> clazz);

}
