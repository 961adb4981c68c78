/*
 * Contract for the brand page: one call that loads the data and builds the whole page.
 */
package com.wellelin.shoppingguide.page.brand.presenter;

public interface BrandPresenter {
    void loadData();
}
