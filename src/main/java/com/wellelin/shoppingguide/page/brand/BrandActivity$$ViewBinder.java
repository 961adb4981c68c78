/*
 * Wires BrandActivity's @Bind fields and its share click to the views of a given source. bind
 * looks up each id, casts the view to the field's type and assigns it, and unbind sets the same
 * fields back to null. The activity reads these fields afterwards, so bind must run before any of
 * them is used.
 */
package com.wellelin.shoppingguide.page.brand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1485015.R;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent, naming the field through the given
        // description, so a layout without any of these views fails here rather than later.
        target.llTitleBar = finder.castView(finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'"), R.id.ll_title_bar, "field 'llTitleBar'");
        target.linear_left_back = finder.castView(finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_brand_top_base = finder.castView(finder.findRequiredView(source, R.id.linear_brand_top_base, "field 'linear_brand_top_base'"), R.id.linear_brand_top_base, "field 'linear_brand_top_base'");
        target.loadStatusView = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.img_top_bar = finder.castView(finder.findRequiredView(source, R.id.img_top_bar, "field 'img_top_bar'"), R.id.img_top_bar, "field 'img_top_bar'");
        ((View) finder.findRequiredView(source, R.id.image_share, "method 'share'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.llTitleBar = null;
        target.linear_left_back = null;
        target.linear_brand_top_base = null;
        target.loadStatusView = null;
        target.tab = null;
        target.tv_title = null;
        target.img_top_bar = null;
    }
}
