/*
 * Lets presenters pass any failure to the view, which decides how to show it.
 */
package com.dtk.lib_base.mvp;

public interface BaseView {
    void onError(Throwable e);
}
