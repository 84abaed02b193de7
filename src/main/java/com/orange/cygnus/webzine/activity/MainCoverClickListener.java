/*
 * On a click, calls openBookPageAndClose on MainCoverActivity and then records a "cover_click"
 * event through MobclickAgent.
 */
package com.orange.cygnus.webzine.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MainCoverClickListener implements View.OnClickListener {

    final MainCoverActivity activity;
    MainCoverClickListener(MainCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openBookPageAndClose();
        MobclickAgent.onEvent(activity, "cover_click");
    }
}
