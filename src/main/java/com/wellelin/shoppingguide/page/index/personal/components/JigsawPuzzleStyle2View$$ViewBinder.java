/*
 * ButterKnife binder that fills JigsawPuzzleStyle2View's root and recyclerView fields from the
 * inflated layout when ButterKnife.bind runs, and clears them again on unbind.
 */
package com.wellelin.shoppingguide.page.index.personal.components;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1485015.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
    /**
     * Both views are required, and a missing id makes findRequiredView fail.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.root = finder.castView(finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycerview, "field 'recyclerView'"), R.id.recycerview, "field 'recyclerView'");
    }

    /**
     * Nulls both fields. After this, setBackgroundColor needs root and bindData needs recyclerView
     * bound again.
     */
    @Override
    public void unbind(T target) {
        target.root = null;
        target.recyclerView = null;
    }
}
