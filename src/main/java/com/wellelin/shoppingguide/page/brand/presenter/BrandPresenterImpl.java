/*
 * Loads the brand column once and builds the page from it. The title and top image are set first.
 * If any categories come back, a FragmentPagerAdapter makes one BrandCategoryListFragment per
 * category and the tab layout is tied to the pager. The loading state always ends as empty, hidden
 * or error.
 */
package com.wellelin.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.dtk.lib_base.entity.BrandColumnBean;
import com.dtk.lib_base.net.ApiClient;
import com.wellelin.shoppingguide.page.brand.BrandCategoryListFragment;
import com.wellelin.shoppingguide.page.brand.BrandView;

import java.util.List;

public class BrandPresenterImpl implements BrandPresenter {
    private final BrandView view;

    public BrandPresenterImpl(BrandView view) {
        this.view = view;
    }

    /** Loads the brand column: title, top image, and one list page and tab per category. */
    @Override
    public void loadData() {
        view.showLoading("");
        ApiClient.<BrandColumnBean>get("brand/category", BrandColumnBean.class).subscribe(column -> {
            view.getTitleView().setText(column.getTitle());
            Glide.with(view.getBaseActivity()).load(column.getTopImg()).into(view.getTopBarImage());
            final List<BrandColumnBean.Category> categories = column.getCategories();
            // The title and image are already set when there are no categories, so the empty state
            // shows on a titled page.
            if (categories == null || categories.isEmpty()) {
                view.showEmpty();
                return;
            }
            view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getActivityFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // The pager creates fragments lazily; each one also gets its page position and
                    // the column title.
                    BrandColumnBean.Category category = categories.get(position);
                    return BrandCategoryListFragment.newInstance(category.getId(), category.getName(), category.getParam1(),
                            category.getParam2(), position, category.getUrl(), column.getTitle());
                }

                @Override
                public int getCount() {
                    return categories.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return categories.get(position).getName();
                }
            });
            // Must come after setAdapter, because setViewPager reads the adapter's count and
            // titles.
            view.getTabLayout().setViewPager(view.getViewPager());
            view.hideLoading();
        }, view::showError);
    }
}
