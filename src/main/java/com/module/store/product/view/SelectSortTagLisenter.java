/*
 * Listener that receives the sort key of the tag the user picked.
 */
package com.module.store.product.view;

public interface SelectSortTagLisenter {

    void selectSortTag(String sortTag);
}
