/*
 * Module view that inflates its layout, binds root and recyclerView through ButterKnife, and on
 * bindData parses the module's JSON into banner data. The grid is built only when that data has at
 * least one item, and it is shown in a staggered grid. Tapping an item records a click event for
 * tracking. It then hands the item's jump target to JumpRouter, with a page source built from the
 * same event name and path.
 */
package com.wellelin.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1485015.R;
import com.wellelin.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.wellelin.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.wellelin.shoppingguide.page.index.home.obj.HomePickData;
import com.wellelin.shoppingguide.page.index.home.obj.MTopBannerData;
import com.wellelin.shoppingguide.util.route.jump.JumpRouter;
import com.wellelin.shoppingguide.util.tracking.event.click.ClickTracker;
import com.wellelin.shoppingguide.util.tracking.event.click.TrackEventBuilder;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

public class JigsawPuzzleStyle2View extends FrameLayout {

    /**
     * Application context, passed to the adapter and to the click tracker.
     */
    private Context context;
    /**
     * Cast from the view's own context, so the view must be created with an Activity context or
     * construction throws ClassCastException. JumpRouter navigates from this activity.
     */
    private Activity activity;
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;
    @Bind(R.id.root)
    LinearLayout root;

    private int position;
    private HomePickData pickData;
    private String jsonData;
    private MTopBannerData bannerData;
    private String moduleTitle;
    /**
     * Kept across bindData calls so the spacing decoration is added only once.
     */
    private GridSpacingItemDecoration itemDecoration;
    private int spanCount;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);
        context = this.getContext().getApplicationContext();
        activity = (Activity) getContext();
    }

    /**
     * spanCount sets the column count of both the staggered grid and the decoration. data goes to
     * the adapter as it is, and the parsed banner data only decides whether anything is built.
     */
    public void bindData(HomePickData data, int spanCount) {
        this.spanCount = spanCount;
        pickData = data;
        try {
            moduleTitle = pickData.getModuleTitle();
            jsonData = pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(jsonData,
                    new TypeToken<MTopBannerData>() {
                    }.getType());
        } catch (Exception e) {
        }

        // With no parsed items the method returns before a layout manager or adapter is set, so
        // the grid keeps whatever an earlier call left in it.
        if (bannerData == null || bannerData.getBannerItemList() == null || bannerData.getBannerItemList().isEmpty()) {
            return;
        }

        // A new layout manager and adapter are made on every call, so rebinding replaces the old
        // items and click handler.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(this.spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        final DetailsStillsAdapter itemAdapter = new DetailsStillsAdapter(context);
        recyclerView.setAdapter(itemAdapter);
        // Added once, so repeated binds don't stack spacing, and the decoration keeps the
        // spanCount of the first call.
        if (itemDecoration == null) {
            itemDecoration = new GridSpacingItemDecoration(this.spanCount, 0, true);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        itemAdapter.setData(data, this.spanCount);
        itemAdapter.setOnBannerClickListener(new DetailsStillsAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(MTopBannerData.BannerItem item, int pos) {
                // When the item has no jump target, the click does nothing: no event is tracked
                // and no navigation happens.
                int jumpType = -1;
                JumpBean jumpBean = item.getJumpBean();
                if (jumpBean != null) {
                    jumpType = jumpBean.getJump_type();

                    TrackEventBuilder builder = new TrackEventBuilder();
                    builder.setAction("click");
                    // The event name is a fixed prefix plus the 1-based item position, so pos 0
                    // gives suffix 1.
                    builder.setEventName("首页轮播banner".concat(String.valueOf(pos + 1)));
                    builder.setPagePath("首页/首页顶部分类1");
                    Properties properties = new Properties();
                    // Jump type 1 is tracked as goods with its jump value under gid. Any other
                    // type is tracked as normal, with properties from appendJumpProperties.
                    if (jumpType == 1) {
                        builder.setItemType("goods");
                        properties.put("gid", jumpBean.getJump_value());
                    } else {
                        builder.setItemType("normal");
                        properties = ClickTracker.appendJumpProperties(properties, jumpBean);
                    }
                    builder.setProperties(properties);
                    ClickTracker.trackClick(context, builder.getAction(), builder.getEventName(), builder.getPagePath(), builder.getItemType(), builder.getProperties());
                    String pageName = ClickTracker.buildPageSource(false, builder.getPagePath(), builder.getEventName());
                    JumpRouter.jump(activity, jumpBean, pageName);
                }
            }
        });
    }

    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
