/*
 * Drives one brand list page. initList builds a vertical list whose BaseQuickAdapter shows each
 * brand's name and logo, and ties the list's scrolling to BrandActivity's static counter and float
 * button views. requestData fetches brand/list/ plus the page id through ApiClient and hands the
 * result to the adapter. initList must run before requestData, because the success handler uses
 * the adapter that initList creates.
 */
package com.wellelin.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1485015.R;
import com.dtk.lib_base.entity.BrandBean;
import com.dtk.lib_base.net.ApiClient;
import com.google.gson.reflect.TypeToken;
import com.wellelin.shoppingguide.page.brand.BrandActivity;
import com.wellelin.shoppingguide.page.brand.BrandListView;

import java.util.List;

public class BrandListPresenterImpl implements BrandListPresenter {
    private final BrandListView view;
    /**
     * Null until initList runs.
     */
    private BaseQuickAdapter<BrandBean, BaseViewHolder> adapter;

    public BrandListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    /** Sets the brand list and joins BrandActivity's float buttons to its scrolling. */
    @Override
    public void initList() {
        final RecyclerView list = view.getRecyclerView();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(view.getHostActivity());
        list.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<BrandBean, BaseViewHolder>(R.layout.layout_brand_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, BrandBean item) {
                helper.setText(R.id.tv_brand_name, item.getName());
                Glide.with(view.getHostActivity()).load(item.getLogo()).into((ImageView) helper.getView(R.id.img_brand_logo));
            }
        };
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shows the 1-based position of the last visible item against the adapter's count:
                // items 0 to 4 visible out of 20 shows 5 and 20.
                BrandActivity.getNumCurrentText().setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                BrandActivity.getNumTotalText().setText(String.valueOf(adapter.getItemCount()));
                // The float buttons show only once the first item has scrolled off, that is, when
                // the first visible position is above 0.
                BrandActivity.getFloatBtnLayout().setVisibility(
                        layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                // Jumps straight to the top with no animation.
                BrandActivity.getFloatToTopLayout().setOnClickListener(v -> list.scrollToPosition(0));
            }
        });
    }

    /** 70004 is the first load and 70002 a retry, both shown as loading; 70001 is the pull to refresh. */
    @Override
    public void requestData(int type) {
        if (type == 70004 || type == 70002) {
            // Other type codes skip the loading overlay.
            view.showLoading("");
        }
        // The TypeToken subclass keeps the List<BrandBean> element type for Gson, which a plain
        // class literal would lose; doFinally stops the refresh spinner after success or error.
        ApiClient.<List<BrandBean>>get("brand/list/" + view.getPageId(), new TypeToken<List<BrandBean>>() {
        }.getType())
                .doFinally(() -> view.getSwipeLayout().setRefreshing(false))
                .subscribe(brands -> {
                    adapter.setNewData(brands);
                    // The data is set before the empty check, so an empty result also clears the
                    // old rows.
                    if (brands.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.hideLoading();
                    }
                }, view::showError);
    }
}
