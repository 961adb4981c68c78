/*
 * Fetches the invite/poster endpoint as an InvitePosterEntity and hands it to the attached view's
 * showPoster, or hands a failure to its onError. The subscription is registered through
 * addDisposable.
 */
package com.wellelin.shoppingguide.page.personal.invite.presenter;

import android.content.Context;

import com.dtk.lib_base.entity.InvitePosterEntity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.net.ApiClient;
import com.wellelin.shoppingguide.page.personal.invite.contract.InviteContract;

public class InvitePresenter extends BasePresenter<InviteContract.View> {
    public void getInvitePoster(Context context) {
        addDisposable(ApiClient.<InvitePosterEntity>get("invite/poster", InvitePosterEntity.class)
                .subscribe(entity -> getView().showPoster(entity), e -> getView().onError(e)));
    }
}
