/*
 * Keeps a SettingActivity and, once registered as its OnContextAvailableListener, uses the
 * activity's component to inject its members the first time a context arrives.
 */
package com.alnedex.halfclub.ui.view.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/** Injects the activity once, when its context becomes available. */
class Hilt_SettingActivity$1 implements OnContextAvailableListener {

  public final SettingActivity settingActivity;

  public Hilt_SettingActivity$1(SettingActivity settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Setting the shared flag before injecting means any later callback for the same activity
    // returns without injecting again.
    if (!settingActivity.injected) {
      settingActivity.injected = true;
      ((SettingActivity_GeneratedInjector) settingActivity.generatedComponent()).injectSettingActivity(UnsafeCasts.<SettingActivity>unsafeCast(settingActivity));
    }
  }
}
