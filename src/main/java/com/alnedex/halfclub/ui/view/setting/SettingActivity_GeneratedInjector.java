/*
 * Hilt entry point installed in the activity component; its single method receives a
 * SettingActivity so that Hilt can inject that activity's members.
 */
package com.alnedex.halfclub.ui.view.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity unsafeCastUnusedTag);
}
