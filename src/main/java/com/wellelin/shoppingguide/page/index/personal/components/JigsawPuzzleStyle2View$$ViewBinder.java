package com.wellelin.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.umeng.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements ButterKnife.ViewBinder<T> {
    /**
     * Both views are required, and a missing id makes findRequiredView fail. root resolves through
     * the imported R, recyclerView through the app's R.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.root = finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, com.dataoke.shoppingguide.app1485015.R.id.recycerview, "field 'recyclerView'"), com.dataoke.shoppingguide.app1485015.R.id.recycerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.root = null;
        target.recyclerView = null;
    }
}
