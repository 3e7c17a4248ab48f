/*
 * Hilt entry-point interface installed in the activity component for MainFullActivity. Hilt's
 * generated component implements injectMainFullActivity to populate that activity's injected
 * members.
 */
package com.alnedex.halfclub.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainFullActivity.class
)
@GeneratedEntryPoint
public interface MainFullActivity_GeneratedInjector {
  void injectMainFullActivity(MainFullActivity mainFullActivity);
}
