/*
 * Base activity that runs setup hooks in a fixed order after binding views: initPresenter,
 * initTopBar, initView with the saved state, then initData. The launch intent is already stored in
 * intent when the hooks run.
 */
package com.wellelin.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseFgActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Stored before the hooks run, so any of them can read the launch extras.
        intent = getIntent();
        initPresenter();
        initTopBar();
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreate.
        ButterKnife.unbind(this);
    }

    public FragmentManager getActivityFragmentManager() {
        return getSupportFragmentManager();
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initTopBar();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();
}
