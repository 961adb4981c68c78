/*
 * Contract for the list presenter: set the list up once, then request data by a type code.
 */
package com.wellelin.shoppingguide.page.brand.presenter;

public interface BrandListPresenter {
    void initList();

    void requestData(int type);
}
