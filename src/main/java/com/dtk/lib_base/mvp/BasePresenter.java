/*
 * Keeps a reference to its view between attachView and detachView, and collects the Rx
 * subscriptions it starts.
 */
package com.dtk.lib_base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Holds its view while attached; its requests are disposed when the view detaches. */
public class BasePresenter<V extends BaseView> {
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // clear cancels the current subscriptions but still accepts new ones, so the presenter can
        // be attached again.
        disposables.clear();
        view = null;
    }

    /**
     * Null before attachView and after detachView, so callbacks that arrive late must check it.
     */
    public V getView() {
        return view;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
