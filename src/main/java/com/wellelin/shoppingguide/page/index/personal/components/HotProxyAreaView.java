/*
 * Shows personal-page entries as a grid that never scrolls, with each cell bound by the nested
 * adapter to an image and a label. Its column count follows the list size. Data goes through
 * setNewData or setNewDataLocked into the adapter and then into setSpanCount. The flag set by
 * setNewDataLocked makes setNewData a no-op until setNewDataLocked is called again with false.
 * Clicks go to the adapter's listener, and getItem maps a clicked position back to its entry.
 */
package com.wellelin.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1485015.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.utils.StringUtils;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HotProxyAreaView extends RecyclerView {
    /**
     * Created in the field initializer, which runs before the constructor calls initView, so
     * setAdapter there always gets a non-null adapter.
     */
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    private ScrollerGridLayoutManager layoutManager;

    /**
     * Written only by setNewDataLocked, so the lock can be lifted only by calling that method with
     * false.
     */
    private boolean dataLocked = false;

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.shape_personal_list_bac);
        addItemDecoration(new SpacesItemDecoration(5, false));
        // Starts with three columns, and every data update then resets the count to the list size.
        layoutManager = new ScrollerGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        // Scrolling is off in the layout manager and for nested scrolling, so the grid itself
        // never scrolls. With default span sizes all entries fit in one row, because the column
        // count equals the entry count.
        layoutManager.setScrollEnabled(false);
        setNestedScrollingEnabled(false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public PersonalTkConfigBean getItem(int position) {
        return adapter.getItem(position);
    }

    /**
     * Ignored while locked. data must be non-null, since its size becomes the span count: three
     * entries give three columns, and an empty list keeps one.
     */
    public void setNewData(List<PersonalTkConfigBean> data) {
        if (!dataLocked) {
            adapter.setNewData(data);
            setSpanCount(data.size());
        }
    }

    /**
     * Applies data even while locked and then stores the new lock state. Passing true shows this
     * list and blocks later setNewData calls. data must be non-null.
     */
    public void setNewDataLocked(List<PersonalTkConfigBean> data, boolean locked) {
        dataLocked = locked;
        adapter.setNewData(data);
        setSpanCount(data.size());
    }

    public void setSpanCount(int  spanCount) {
        // GridLayoutManager rejects span counts below one, so an empty list (size 0) becomes 1
        // column.
        layoutManager.setSpanCount(Math.max(spanCount, 1));
    }

    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        /**
         * A non-empty image URL is loaded with Glide. Otherwise an earlier load is cleared and the
         * local resource id is set as the background. The label falls back to the name when the
         * text is empty.
         */
        protected void bindItem(BaseViewHolder helper, PersonalTkConfigBean item) {
            AppCompatImageView imageView = helper.getView(R.id.imageView);
            if (!StringUtils.isEmpty(item.getImg())) {
                Glide.with(imageView.getContext()).load(item.getImg()).into(imageView);
            } else {
                Glide.clear(imageView);
                imageView.setBackgroundResource(item.getImgResourceId());
            }
            if (StringUtils.isEmpty(item.getText())) {
                helper.setText(R.id.tv_label, item.getName());
            } else {
                helper.setText(R.id.tv_label, item.getText());
            }
        }

        /**
         * Called by BaseQuickAdapter for each row it binds, and all binding is done in bindItem.
         */
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean item) {
            bindItem(helper, item);
        }
    }
}
