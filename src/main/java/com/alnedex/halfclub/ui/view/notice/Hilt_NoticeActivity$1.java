/*
 * Holds a NoticeActivity and, as the OnContextAvailableListener its base constructor registers,
 * runs member injection through the activity's component on the first context delivery.
 */
package com.alnedex.halfclub.ui.view.notice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/** Injects the activity once, when its context becomes available. */
class Hilt_NoticeActivity$1 implements OnContextAvailableListener {

  public final NoticeActivity noticeActivity;

  public Hilt_NoticeActivity$1(NoticeActivity noticeActivity) {
    this.noticeActivity = noticeActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The activity's injected flag is set before injecting, so later context callbacks do nothing.
    if (!noticeActivity.injected) {
      noticeActivity.injected = true;
      ((NoticeActivity_GeneratedInjector) noticeActivity.generatedComponent()).injectNoticeActivity(UnsafeCasts.<NoticeActivity>unsafeCast(noticeActivity));
    }
  }
}
