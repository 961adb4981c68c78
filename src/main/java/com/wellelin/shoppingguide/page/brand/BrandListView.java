/*
 * Lets the brand list presenter reach the list page's host activity, views and page values, and
 * show loading, error and empty states.
 */
package com.wellelin.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.wellelin.shoppingguide.widget.recycler.BetterRecyclerView;

public interface BrandListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * BrandListPresenterImpl builds its request path from this id, as brand/list/ followed by the
     * id.
     */
    int getPageId();

    String getPageName();

    String getPageParam1();

    String getPageParam2();

    String getFromStat();

    ImageView getBackgroundImage();

    RecyclerView getBrandRecycler();

    SwipeToLoadLayout getSwipeLayout();

    String getPageUrl();

    void showLoading(String text);

    void hideLoading();

    void showError(Throwable error);

    void showEmpty();

    void setRetryListener();
}
