/*
 * Declares the save, update, query and delete operations a database wrapper offers, with update
 * and query conditions passed as raw where-strings.
 */
package com.welriza.common.repository.db;

import java.util.List;

public interface DBOperator {

	void save(Object entity);

	void update(Object entity, String strWhere);

	<T> List<T> findAll(Class<T> clazz);

	<T> List<T> findAllByWhere(Class<T> clazz, String strWhere);

	void deleteAll(Class<?> clazz);

	void delete(Object entity);

}
