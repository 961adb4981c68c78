/*
 * Turns a JumpBean into an ACTION_VIEW intent on its jump value and starts it from the given
 * activity, adding jump_type and page_source extras for the receiver.
 */
package com.wellelin.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dtk.lib_base.entity.JumpBean;

public class JumpRouter {
    /** Opens the jump's value as a link, telling the target the jump type and the page it came from. */
    public static void jump(Activity activity, JumpBean jumpBean, String pageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpBean.getJump_value()));
        intent.putExtra("jump_type", jumpBean.getJump_type());
        intent.putExtra("page_source", pageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("JumpRouter", "no app opens " + jumpBean.getJump_value(), e);
        }
    }
}
