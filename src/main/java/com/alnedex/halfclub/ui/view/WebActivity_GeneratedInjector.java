/*
 * Hilt entry-point interface installed in the activity component for WebActivity. Hilt's generated
 * component implements injectWebActivity to fill that activity's injected fields.
 */
package com.alnedex.halfclub.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = WebActivity.class
)
@GeneratedEntryPoint
public interface WebActivity_GeneratedInjector {
  void injectWebActivity(WebActivity webActivity);
}
