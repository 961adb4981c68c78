/*
 * Shows a carousel of invite posters with the user's invite code and a QR image, and lets the user
 * copy the code or share or save the invite card. initView sets up a looping, center-snapping
 * RecyclerView and asks the presenter for poster data. showPoster then stores the code and
 * download address, fills the adapter and renders the first poster, and each later page change
 * calls loadPoster for the centered poster. Sharing and saving both snapshot the layout_invite
 * card as a bitmap, so they capture whatever poster, code and QR image are shown at that moment.
 */
package com.wellelin.shoppingguide.page.personal.invite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1485015.R;
import com.wellelin.shoppingguide.page.personal.invite.adapter.InviteAdapter;
import com.wellelin.shoppingguide.page.personal.invite.contract.InviteContract;
import com.wellelin.shoppingguide.page.personal.invite.presenter.InvitePresenter;
import com.wellelin.shoppingguide.util.common.ClipboardHelper;
import com.wellelin.shoppingguide.util.common.DensityUtil;
import com.wellelin.shoppingguide.util.picload.BitmapLoader;
import com.wellelin.shoppingguide.widget.toast.ToastHelper;
import com.dtk.lib_base.config.AppConfig;
import com.dtk.lib_base.entity.InvitePosterEntity;
import com.dtk.lib_base.image.BitmapUtil;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.topbar.QMUITopBar;
import com.dtk.share.ShareManager;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public class InviteActivity extends BaseMvpActivity<InvitePresenter> implements
        InviteContract.View {

    @Bind(R.id.card_invite)
    CardView layout_invite;
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(R.id.recycerview)
    RecyclerView recycerview;
    //二维码
    @Bind(R.id.qr_img)
    AppCompatImageView qr_img;
    @Bind(R.id.image)
    ImageView image;
    /**
     * Set in showPoster; while it is empty, copyCode does nothing and loadPoster skips the code
     * text.
     */
    private String inviteCode;
    //下载地址
    private String downloadUrl;
    @Bind(R.id.top_bar)
    QMUITopBar topBar;
    @Bind(R.id.tv_invite_code)
    AppCompatTextView tv_invite_code;
    /**
     * Created in initView with no data and filled by showPoster; onPageSelected reads poster URLs
     * from it by position.
     */
    private InviteAdapter adapter;
    @Bind(R.id.layout_action)
    LinearLayout layout_action;
    @Bind(R.id.tv_share)
    AppCompatTextView tv_share;
    @Bind(R.id.tv_code)
    AppCompatTextView tv_code;

    public static Intent createIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    @OnClick(R.id.tv_share)
    void share() {
        // When sharing is enabled, the card goes through the share SDK; otherwise the same button
        // saves the card image after a storage permission check.
        if (AppConfig.isShareEnabled(getContext())) {
            shareCard();
        } else {
            checkPermissionAndSave();
        }
    }

    @OnClick({R.id.tv_copy, R.id.tv_copy1})
    void copyCode() {
        // A tap during loading, before showPoster has supplied a code, copies nothing.
        if (!TextUtils.isEmpty(inviteCode)) {
            ToastHelper.show("");
            ClipboardHelper.copy(inviteCode);
        }
    }

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter();
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle("");
        topBar.setBackgroundColor(Color.TRANSPARENT);

        adapter = new InviteAdapter(null);
        // The action row stays hidden until showPoster finds at least one poster.
        layout_action.setVisibility(View.GONE);
        if (!AppConfig.isShareEnabled(getContext())) {
            tv_share.setText("");
        }
        // Items are scaled around the center with a gap of 5 dp converted to pixels, and
        // setInfinite lets the list wrap around at both ends.
        ScaleLayoutManager layoutManager = new ScaleLayoutManager(this, DensityUtil.dp2px(5d));
        layoutManager.setInfinite(true);
        layoutManager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int position) {
                // downloadUrl is still null if this fires before showPoster, in which case
                // loadPoster skips the QR image.
                String url = adapter.getItem(position);
                loadPoster(url, downloadUrl);
            }
        });
        layoutManager.setEnableBringCenterToFront(true);
        recycerview.setLayoutManager(layoutManager);
        recycerview.setAdapter(adapter);

        /**
         * SnapHelper是用于辅助RecyclerView来实现LinearSnapHelper （如同ViewPager一般滚动)、
         * PagerSnapHelper（类似于ViewPager翻页效果）效果。
         */
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.attachToRecyclerView(recycerview);
        // The loading state lasts until showPoster or onError switches the status view.
        load_status_view.showLoading();
        getPresenter().getInvitePoster(getApplicationContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void showPoster(InvitePosterEntity entity) {
        // Success is shown even when entity is null, which leaves the card empty.
        load_status_view.showSuccess();

        if (entity != null) {

            inviteCode = entity.getInviteCode();
            tv_invite_code.setText(entity.getInviteCode());
            downloadUrl = entity.getDownloadAddress();
            // Invite info is set before setNewData so it is already in place when the new list is
            // bound.
            adapter.setInviteInfo(entity.getDownloadAddress(), entity.getInviteCode());
            adapter.setNewData(entity.getPosterList());

            // A null poster list matches neither branch, so the action row keeps its current
            // visibility; a list of three URLs shows the row and loads the first URL at once,
            // without waiting for a page change.
            if (entity.getPosterList() != null && entity.getPosterList().size() == 0) {
                layout_action.setVisibility(View.GONE);
            } else if (entity.getPosterList() != null && entity.getPosterList().size() > 0) {
                layout_action.setVisibility(View.VISIBLE);
                loadPoster(entity.getPosterList().get(0), downloadUrl);
            }

        }


    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        load_status_view.showError();
        // Retry repeats the request that initView made, without switching the status view back to
        // loading first.
        load_status_view.setRetryClickListener(v -> getPresenter().getInvitePoster(getApplicationContext()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /** 分享卡片 **/
    private void shareCard() {
        // The card is rendered at tap time; of the listener callbacks, only a failure gives
        // feedback, as a long toast with the error text.
        ShareManager.getInstance().shareImage(this, "", BitmapUtil.fromView
                (layout_invite), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(getApplicationContext(), "" + t.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        });
    }

    /** 保存卡片图片 **/
    private void checkPermissionAndSave() {
        // RxPermissions emits one value that is true only when both storage permissions are
        // granted, and the subscription is registered through addDisposable.
        addDisposable(new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        saveCardBitmap();
                    } else {
                        ToastHelper.show("");
                    }
                }));
    }

    private void saveCardBitmap() {
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                // The card is rendered on an io thread, and the bitmap is then passed to the main
                // thread for saving.
                e.onNext(BitmapUtil.fromView(layout_invite));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Quality 100 is passed to the save, and the current time in milliseconds
                        // gives each save a distinct file name.
                        BitmapUtil.save(InviteActivity.this, bitmap, 100, "dtk_invite_" +
                                System.currentTimeMillis() + ".jpg");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                }));
    }

    protected void loadPoster(String posterUrl, String ewmUrl) {

        // Glide replaces the previous poster in the card's image view on each call.
        Glide.with(this).load(posterUrl).into(image);
        if (!TextUtils.isEmpty(inviteCode)) {
            tv_code.setText(String.format("", inviteCode));
        }

        if (!TextUtils.isEmpty(ewmUrl)) {
            // The QR bitmap is fetched from ewmUrl on a new thread for each call, so every page
            // change loads it again.
            Observable.fromCallable(() -> BitmapLoader.getBitmap(ewmUrl))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            if (bitmap != null) {
                                ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                                // Re-encoding the bitmap as lossless PNG bytes lets Glide load it
                                // into qr_img like any other source; a null bitmap leaves the
                                // previous QR image in place.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
                                byte[] bytes = bStream.toByteArray();

                                Glide.with(mContext).load(bytes).into
                                        (qr_img);
                                bStream.close();
                            }
                        }
                    });
        }
    }
}
