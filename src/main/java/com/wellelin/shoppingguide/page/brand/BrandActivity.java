/*
 * Shows a brand page whose data a BrandPresenterImpl loads. The presenter reaches the title, top
 * image, tab layout and view pager through the BrandView getters, and it reports state through
 * showLoading, hideLoading, showError and showEmpty. initView reads the title extra, inflates the
 * tab strip into the tab frame and calls presenter.loadData, and the retry button repeats that
 * call. The view pager and floating-button views live in static fields reached through static
 * getters, and onDestroy clears them only while they still belong to this instance. The share icon
 * fetches share content, and a dialog's choice then decides how it is shared.
 */
package com.wellelin.shoppingguide.page.brand;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app1485015.R;
import com.wellelin.shoppingguide.base.BaseFgActivity;
import com.wellelin.shoppingguide.share.ShareManager;
import com.wellelin.shoppingguide.page.brand.presenter.BrandPresenter;
import com.wellelin.shoppingguide.page.brand.presenter.BrandPresenterImpl;
import com.wellelin.shoppingguide.util.common.ClipboardHelper;
import com.wellelin.shoppingguide.util.common.DensityUtil;
import com.wellelin.shoppingguide.util.stat.report.StatisticsUtil;
import com.wellelin.shoppingguide.widget.HackyViewPager;
import com.wellelin.shoppingguide.widget.toast.CopySuccessToast;
import com.wellelin.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.StatusBarHelper;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.share.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class BrandActivity extends BaseFgActivity implements BrandView {
    /**
     * Created in initPresenter. initView and the retry listener both call loadData on it, so
     * initPresenter must run before initView.
     */
    private BrandPresenter presenter;
    /* base_title */
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    /* 品牌头部 */
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    /**
     * Not bound by id. initView looks it up inside the tab strip it inflates into tab, so it stays
     * null until initView has run, and getTabLayout returns null before then.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Overwritten in initView, so this default is lost once the intent has been read; a missing
     * intent_title extra leaves it null.
     */
    private String title = "Title" ;

    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Public and static, so other classes can reach the pager without a reference to the activity.
     * onCreate assigns it and onDestroy clears it, so it holds the pager of the most recently
     * created instance, or null once that instance is destroyed.
     */
    public static HackyViewPager viewPager;

    /* 需要设置的控件 */
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;

    /**
     * Floating-button views shared the same way as viewPager. onCreate fills them from this
     * instance's layout, the static getters hand them out, and they can be null before onCreate or
     * after onDestroy.
     */
    private static TextView numCurrentText;
    private static TextView numTotalText;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static RelativeLayout floatBtnLayout;

    @OnClick(R.id.image_share)
    void share() {
        // The callback opens the share dialog with the content it receives, so nothing is shown
        // until the request answers.
        ShareManager.getInstance().requestShareContent(getApplicationContext(), ShareManager.SHARE_TYPE,
                ShareManager.SHARE_SOURCE, "4", "BrandColumn", shareContentBean -> showShareDialog(shareContentBean));
    }

    /**
     * Returns null if no BrandActivity has run onCreate, or if the instance that last set it has
     * been destroyed, so callers must check.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getNumCurrentText() {
        return numCurrentText;
    }

    public static TextView getNumTotalText() {
        return numTotalText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandPresenterImpl(this);
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must have bound the @Bind fields by the time it returns, because
        // llTitleBar, linear_brand_top_base and img_top_bar are used below without null checks.
        super.onCreate(savedInstanceState);
        /* viewPager 控件 */
        viewPager = findViewById(R.id.viewpager);

        // Each new instance overwrites these statics, so a second BrandActivity takes them over
        // from the first; onDestroy relies on this when it decides whether to clear them.
        numCurrentText = findViewById(R.id.tv_float_btn_num_current);
        numTotalText = findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);

        StatusBarHelper.fitTitleBar(BrandActivity.this, llTitleBar, true);
        // 头部高度加上状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the heights stay as laid out. On 21 and above, both header views grow
            // by the status bar height; for example, a 180 px header with a 72 px status bar
            // becomes 252 px. This assumes the layout gives them fixed pixel heights.
            int statusHeight = DensityUtil.getStatusBarHeight();
            // The cast requires the header's parent to be a RelativeLayout; any other parent
            // throws ClassCastException here.
            RelativeLayout.LayoutParams topBaseParams =
                    (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            topBaseParams.height += statusHeight;
            // Changing the params object alone does not relayout the view; setLayoutParams applies
            // the new height.
            linear_brand_top_base.setLayoutParams(topBaseParams);

            RelativeLayout.LayoutParams topBarImageParams =
                    (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            // The background image gets the same increase as the header, so the two keep matching
            // heights.
            topBarImageParams.height += statusHeight;
            img_top_bar.setLayoutParams(topBarImageParams);
        }
    }

    @Override
    protected void initTopBar() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        // The activity itself is the back button's listener, and onClick routes the tap to goBack,
        // which finishes the page.
        linear_left_back.setOnClickListener(this);
        // The retry button is wired before loadData runs, so an error from the first load can
        // already be retried.
        setRetryListener();
        /* tabLayout 控件 */
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_brand, tab, false));
        // tab.findViewById works only after the addView above. The inflate passes false, so the
        // strip is attached once, by addView, while still taking its layout params from tab.
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        // getTabLayout returns tabLayout, so the load starts only after tabLayout has been
        // assigned.
        presenter.loadData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //Stat 记录
        StatisticsUtil.recordPageResume(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the static views unless a newer page has already taken them.
        if (viewPager == findViewById(R.id.viewpager)) {
            // This is an identity comparison. If a newer BrandActivity's onCreate replaced
            // viewPager, the two differ and that instance's views are left in place; otherwise
            // every static view is cleared so that none outlives this page.
            viewPager = null;
            numCurrentText = numTotalText = null;
            floatNumLayout = floatToTopLayout = null;
            floatBtnLayout = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener here; any other id falls through
        // to default and does nothing.
        switch (view.getId()) {
            /* base_title */
            case R.id.linear_left_back:
                //返回
                goBack();
                break;

            default:
                break;
        }
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        // Returns the shared static pager, which belongs to a newer instance once another
        // BrandActivity has run onCreate.
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }

    @Override
    public void showLoading(String text) {
        // loadStatusView is null before bind and after unbind, and each of these state methods
        // then does nothing. The text argument is never shown.
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable error) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (loadStatusView != null) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // A tap on the error view's retry button runs loadData again, the same call that
            // initView makes.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadData();
                }
            });
        }
    }

    /**
     * Shows the dialog first, then attaches the listener that acts on the chosen share type. Every
     * choice except copying first loads the content image as a Bitmap with Glide, and a failed
     * load shows a toast and shares nothing.
     */
    private void showShareDialog(final ShareContentBean shareContentBean) {
        final CommonShareDialogFragment dialogFragment = CommonShareDialogFragment.newInstance();
        dialogFragment.showDialog(getActivityFragmentManager(), "CommonShareDialogFragment");
        dialogFragment.setOnShareClickListener(shareType -> {
            // Share types with no case fall to default and do nothing.
            switch (shareType) {
                //QQ
                case 1:
                    // Glide.with(this) ties the request to this activity's lifecycle, so a load
                    // still running when the page is destroyed is cancelled and onResourceReady
                    // does not fire.
                    Glide.with(this).load(shareContentBean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The loaded bitmap is passed along with the short URL, title and
                            // abstract from the share content.
                            ShareHelper.getInstance()
                                    .shareUrl(BrandActivity.this,
                                            SHARE_MEDIA.QQ,
                                            shareContentBean.
                                                    getShortUrl(),
                                            shareContentBean.getTitle(),
                                            shareContentBean
                                                    .getAbs(),
                                            resource, new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                //微信
                case 2:
                    // Same flow as the QQ case, but sends to WEIXIN.
                    Glide.with(this).load(shareContentBean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ShareHelper.getInstance()
                                    .shareUrl(BrandActivity.this,
                                            SHARE_MEDIA.WEIXIN,
                                            shareContentBean.
                                                    getShortUrl(),
                                            shareContentBean.getTitle(),
                                            shareContentBean
                                                    .getAbs(),
                                            resource, new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                case 3:
                    // This case passes the title and short URL as one string with no separator, so
                    // "Sale" and "abc" give "Saleabc", and it also passes the image URL.
                    Glide.with(this).load(shareContentBean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ShareHelper.getInstance()
                                    .shareTextAndImage(BrandActivity.this, shareContentBean
                                            .getTitle() + shareContentBean.
                                            getShortUrl(), shareContentBean
                                            .getImg());
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                //复制
                case 4:
                    // Copying needs no image, so it runs at once without Glide and places only the
                    // short URL on the clipboard.
                    ClipboardHelper.copy(shareContentBean.getShortUrl());
                    CopySuccessToast.show("");
                    break;
                //朋友圈
                case 7:
                    // Same flow as the QQ case, but sends to WEIXIN_CIRCLE.
                    Glide.with(this).load(shareContentBean.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ShareHelper.getInstance()
                                    .shareUrl(BrandActivity.this,
                                            SHARE_MEDIA.WEIXIN_CIRCLE,
                                            shareContentBean.
                                                    getShortUrl(),
                                            shareContentBean.getTitle(),
                                            shareContentBean
                                                    .getAbs(),
                                            resource, new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onResult(SHARE_MEDIA share_media) {

                                                }

                                                @Override
                                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                }

                                                @Override
                                                public void onCancel(SHARE_MEDIA share_media) {

                                                }
                                            });
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                default:
                    break;
            }
        });
    }
}
