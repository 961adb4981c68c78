/*
 * Base activity that owns one presenter for its whole life. onCreate sets the layout, binds views,
 * creates and attaches the presenter, then calls initView. onDestroy detaches the presenter,
 * disposes every registered Rx subscription and unbinds. Errors reported through BaseView show as
 * a short toast.
 */
package com.dtk.lib_base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected Context mContext;
    private P presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        // createPresenter must not return null, because attachView is called on it at once and
        // detachView is called again in onDestroy.
        presenter = createPresenter();
        presenter.attachView(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // dispose, unlike clear, makes the container refuse later additions, so a Disposable added
        // after onDestroy is disposed at once.
        disposables.dispose();
        ButterKnife.unbind(this);
    }

    public P getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return mContext;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract int getLayoutId();
}
