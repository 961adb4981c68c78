/*
 * Shows one page of a brand list. newInstance builds it from its arguments, and a
 * BrandListPresenterImpl drives it, reading the page fields, views and stat source through the
 * BrandListView getters. initData copies the arguments into fields, loads the header image, marks
 * the fragment prepared and asks loadDataIfReady for the first request. That request runs only
 * while the fragment is visible and its list has no adapter yet. Pull-to-refresh and the error
 * view's retry each send their own request code, and loading is shown as a shimmering skeleton
 * over the status view.
 */
package com.wellelin.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1485015.R;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.wellelin.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.wellelin.shoppingguide.page.brand.presenter.BrandListPresenterImpl;
import com.wellelin.shoppingguide.util.stat.report.source.ClickTracker;
import com.wellelin.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.mvp.BaseFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class BrandCategoryListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener,
        BrandListView {
    private int page = 0;
    private BrandListPresenter presenter;

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    private String pageUrl;
    private SkeletonScreen skeletonScreen;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    private int pageId, pageIndex;
    private String pageParam1, pageParam2;
    private String fromStat;
    private String pageName;

    /**
     * The String values are stored with putSerializable but read back with getString. This works
     * because the stored objects are still Strings; getString would return null for any other
     * type.
     */
    public static BrandCategoryListFragment newInstance(int pageId, String pageName,
                                                        String pageParam1, String pageParam2, int pageIndex, String pageUrl, String statSource) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putSerializable("PAGE_STR_PARAM1", pageParam1);
        args.putSerializable("PAGE_STR_PARAM2", pageParam2);
        args.putInt("page_index", pageIndex);
        args.putSerializable("page_from_stat", statSource);
        args.putString("page_url", pageUrl);
        BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater,
                               ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list,
                container, false);

    }

    @Override
    protected void initData() {
        setRetryListener();
        // Missing arguments fall back to -1 for page_id and 1 for page_index. The stat string gets
        // pageIndex + 1, so a pageIndex of 0 gives "1" and a missing index gives "2".
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
        pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
        fromStat = ClickTracker.buildFromStat(false,
                getArguments().getString("page_from_stat"), (pageIndex + 1) + "");

        pageUrl = getArguments().getString("page_url");
        // The placeholder drawable shows until the image at pageUrl arrives.
        Glide.with(getActivity()).load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);

        // isPrepared is set only after the fields and views above are ready, because
        // loadDataIfReady checks it and may call the presenter at once.
        isPrepared = true;
        loadDataIfReady();

        // 下拉刷新回调
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // After initialization, a null pageName means the fields were never filled, so they are
        // read again from the arguments; pageUrl and fromStat are not re-read here.
        if (isInitialized) {
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageParam1 = getArguments().getString("PAGE_STR_PARAM1");
                pageParam2 = getArguments().getString("PAGE_STR_PARAM2");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {
        }
    }

    @Override
    protected void loadDataIfReady() {
        // Both flags must hold, so a call made before initData or while the fragment is hidden
        // does nothing.
        if (isVisible && isPrepared) {
            // 加载数据
            try {
                // A null adapter marks a list that is not yet set up. Once an adapter is attached,
                // later calls skip initList and the first request with code 70004, and a null
                // activity skips them as well.
                if (recyclerList.getAdapter() == null && activity != null) {
                    presenter.initList();
                    presenter.requestData(70004);
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void initPresenter() {
        presenter = new BrandListPresenterImpl(this);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends code 70001, whereas the first load sends 70004 and retry sends
        // 70002.
        presenter.requestData(70001);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageParam1() {
        return pageParam1;
    }

    @Override
    public String getPageParam2() {
        return pageParam2;
    }

    @Override
    public String getFromStat() {
        return fromStat;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecycler() {
        return recycler_brand_bac;
    }


    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void showLoading(String text) {
        // Hides any earlier skeleton before binding a new one, because skeletonScreen keeps only
        // the latest reference.
        hideLoading();
        // The skeleton runs a 1000 ms shimmer at a 30 degree angle over the status view until
        // hideLoading hides it.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable error) {
        // Each state method first clears the skeleton and shows the content, then switches to its
        // own state.
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.requestData(70002);
                }
            });
        }
    }
}
