/*
 * Lets BrandPresenterImpl reach the brand page's activity, tab bar, pager, title and top image,
 * and switch its loading, error and empty states.
 */
package com.wellelin.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.wellelin.shoppingguide.base.BaseFgActivity;
import com.wellelin.shoppingguide.widget.HackyViewPager;

public interface BrandView {
    /**
     * Typed as BaseFgActivity so the presenter can call getActivityFragmentManager for the pager
     * adapter.
     */
    BaseFgActivity getBaseActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();

    void goBack();

    void showLoading(String text);

    void hideLoading();

    void showError(Throwable error);

    void showEmpty();

    void setRetryListener();
}
