/*
 * Callback interface that hands one fetched page result to a listener.
 */
package com.module.store.product.view;

public interface PageSortListCall<T> {
    void sortList(T t);
}
