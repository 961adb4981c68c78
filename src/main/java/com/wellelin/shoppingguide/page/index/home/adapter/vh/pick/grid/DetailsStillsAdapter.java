/*
 * Shows the banner items of one home module as image cells in a RecyclerView. setData parses the
 * module's JSON string into MTopBannerData with Gson, keeps its banner list and span count, and
 * refreshes. Each cell is a centre-cropped ImageView loaded with Glide.
 */
package com.wellelin.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.wellelin.shoppingguide.page.index.home.obj.HomePickData;
import com.wellelin.shoppingguide.page.index.home.obj.MTopBannerData;
import com.wellelin.shoppingguide.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/** One image per banner item of a module; a tap hands the item to the listener. */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Never null: it starts empty, and setData replaces a missing list with an empty one.
     */
    private List<MTopBannerData.BannerItem> items = new ArrayList<>();
    private int spanCount = 1;
    private OnBannerClickListener onBannerClickListener;

    public interface OnBannerClickListener {
        void onBannerClick(MTopBannerData.BannerItem item, int pos);
    }

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    public void setData(HomePickData data, int spanCount) {
        // Gson returns null for a null or empty JSON string, and the next line turns that into an
        // empty list.
        MTopBannerData bannerData = new Gson().fromJson(data.getModuleDataJsonStr(), MTopBannerData.class);
        items = bannerData == null || bannerData.getBannerItemList() == null
                ? new ArrayList<MTopBannerData.BannerItem>() : bannerData.getBannerItemList();
        // Clamped to at least 1, so the height division below never divides by zero or goes
        // negative.
        this.spanCount = Math.max(spanCount, 1);
        notifyDataSetChanged();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Cell height is 240 dp split by span count and passed to DensityUtil.dp2px: 2 spans give
        // 120 dp, 3 give 80 dp; it is fixed when the holder is created.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(240d / spanCount)));
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MTopBannerData.BannerItem item = items.get(position);
        Glide.with(context).load(item.getBannerImgUrl()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                // The adapter position is read at tap time so it stays current after items move,
                // while item is the one captured at bind.
                onBannerClickListener.onBannerClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
