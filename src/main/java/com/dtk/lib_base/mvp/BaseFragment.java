/*
 * Base for fragments that build their view in a fixed order and load data when shown. onCreateView
 * inflates into rootView, binds views, creates the presenter, reads the host activity's intent and
 * runs initData, then sets isInitialized. setUserVisibleHint records visibility and calls
 * onVisible or onInvisible, and onVisible leaves the decision to load to loadDataIfReady.
 */
package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/** A fragment that loads its data once it is both prepared and visible to the user. */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity activity;
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean isInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only attach to an Activity; handleIntent later reads
        // that activity's intent.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must assign rootView here, because ButterKnife binds to it and it is
        // returned.
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        handleIntent(activity.getIntent());
        initData();
        isInitialized = true;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView, while isInitialized is false and views
        // are unbound; loadDataIfReady sees that state.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        loadDataIfReady();
    }

    protected void onInvisible() {
    }

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void loadDataIfReady();

    protected abstract void initPresenter();

    protected abstract void handleIntent(Intent intent);
}
