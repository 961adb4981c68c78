/*
 * Declares the invite screen's view side, which receives the fetched poster entity from the
 * presenter.
 */
package com.wellelin.shoppingguide.page.personal.invite.contract;

import com.dtk.lib_base.entity.InvitePosterEntity;
import com.dtk.lib_base.mvp.BaseView;

public interface InviteContract {
    interface View extends BaseView {
        void showPoster(InvitePosterEntity entity);
    }
}
