/*
 * Module view with four image slots, filled in order from the banner items parsed from the
 * module's JSON. Construction inflates the layout and ButterKnife binds the slots. Each bindData
 * call then parses, loads up to four images and sets one click listener per filled slot. A tap
 * records a click event whose name ends in the slot's 1-based number. It then passes the item's
 * jump target to JumpRouter, with a page source built from the same path and event name.
 */
package com.wellelin.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1485015.R;
import com.wellelin.shoppingguide.page.index.home.obj.HomePickData;
import com.wellelin.shoppingguide.page.index.home.obj.MTopBannerData;
import com.wellelin.shoppingguide.util.route.jump.JumpRouter;
import com.wellelin.shoppingguide.util.tracking.event.click.ClickTracker;
import com.wellelin.shoppingguide.util.tracking.event.click.TrackEventBuilder;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.imageview.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class JigsawPuzzleStyle4View extends FrameLayout {

    /**
     * Application context, used to load images and to record clicks.
     */
    private Context context;
    /**
     * Cast from the view's context, so creating the view outside an Activity throws
     * ClassCastException. JumpRouter navigates from this activity.
     */
    private Activity activity;
    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;
    @Bind(R.id.img4)
    SuperDraweeView img4;
    @Bind(R.id.root)
    LinearLayout root;

    private int position;
    private HomePickData pickData;
    private String jsonData;
    private MTopBannerData bannerData;
    private String moduleTitle;

    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4, this, true);
        ButterKnife.bind(this);
        context = this.getContext().getApplicationContext();
        activity = (Activity) getContext();
    }

    /**
     * position is only stored, and slot placement comes from the order of the parsed list.
     */
    public void bindData(HomePickData data, int position) {
        this.position = position;
        pickData = data;
        // Parse errors are swallowed. If parsing throws, bannerData is cleared, as for a module
        // with no items.
        try {
            moduleTitle = pickData.getModuleTitle();
            jsonData = pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(jsonData,
                    new TypeToken<MTopBannerData>() {
                    }.getType());
        } catch (Exception e) {
            bannerData = null;
        }

        // A null banner list or an empty one leaves every slot as an earlier call set it.
        if (bannerData == null || bannerData.getBannerItemList() == null || bannerData.getBannerItemList().isEmpty()) {
            return;
        }

        List<SuperDraweeView> imgList = new ArrayList<>();
        imgList.add(img1);
        imgList.add(img2);
        imgList.add(img3);
        imgList.add(img4);

        // Loops over every item but binds only indices below four. Six items fill img1 to img4 and
        // drop the last two; three items leave img4 as it was.
        for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
            if (i < imgList.size()) {
                final int index = i;
                final MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);
                ImageLoader.with(context).load(item.getBannerImgUrl(), imgList.get(index), 0.0F);
                // Each bind replaces the slot's earlier listener, so a tap follows the newest
                // item.
                imgList.get(i).setOnClickListener(v -> {
                            int jumpType = -1;
                            JumpBean jumpBean = item.getJumpBean();
                            // Without a jump target a tap does nothing, not even tracking.
                            if (jumpBean != null) {
                                jumpType = jumpBean.getJump_type();

                                TrackEventBuilder builder = new TrackEventBuilder();
                                builder.setAction("click");
                                // The captured index gives 1-based numbering: img1 is 1 and img4
                                // is 4.
                                builder.setEventName("首页轮播banner".concat(String.valueOf(index + 1)));
                                builder.setPagePath("首页/首页顶部分类1");
                                Properties properties = new Properties();
                                // Type 1 is tracked as goods, with gid set to the jump value.
                                // Every other type is tracked as normal, with properties from
                                // appendJumpProperties.
                                if (jumpType == 1) {
                                    builder.setItemType("goods");
                                    properties.put("gid", jumpBean.getJump_value());
                                } else {
                                    builder.setItemType("normal");
                                    properties = ClickTracker.appendJumpProperties(properties, jumpBean);
                                }
                                builder.setProperties(properties);
                                ClickTracker.trackClick(context, builder.getAction(), builder.getEventName(), builder.getPagePath(), builder.getItemType(), builder.getProperties());
                                // Tracking runs before navigation, and the page source reuses the
                                // same path and event name.
                                String pageName = ClickTracker.buildPageSource(false, builder.getPagePath(), builder.getEventName());
                                JumpRouter.jump(activity, jumpBean, pageName);
                            }
                        }
                );
            }
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inflated root layout rather than this FrameLayout.
        root.setBackgroundColor(color);
    }
}
