/*
 * Binds each poster image URL in the list to a poster item view, and overlays the same invite code
 * and QR bitmap on every item. Until setInviteInfo runs, convert puts null text and a null bitmap
 * on each item. Calling it later redraws every poster with the new values.
 */
package com.wellelin.shoppingguide.page.personal.invite.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1485015.R;
import com.wellelin.shoppingguide.util.picload.BitmapLoader;

import java.util.List;

/** Posters, each with the invite code and the QR code of the download address. */
public class InviteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String inviteCode;
    private Bitmap qrCode;

    public InviteAdapter(List<String> data) {
        super(R.layout.layout_invite_poster_item, data);
    }

    public void setInviteInfo(String downloadAddress, String inviteCode) {
        this.inviteCode = inviteCode;
        // The QR bitmap is encoded once here rather than per item in convert. A null address, or
        // text that BitmapLoader cannot encode, leaves the QR image empty.
        qrCode = downloadAddress == null ? null : BitmapLoader.getBitmap(downloadAddress);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(helper.itemView.getContext()).load(item).into((ImageView) helper.getView(R.id.img_poster));
        helper.setText(R.id.tv_item_code, inviteCode);
        ((ImageView) helper.getView(R.id.img_item_qr)).setImageBitmap(qrCode);
    }
}
