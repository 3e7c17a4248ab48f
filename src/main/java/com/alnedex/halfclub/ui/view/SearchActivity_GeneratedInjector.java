/*
 * Hilt entry-point interface installed in the activity component for SearchActivity. Hilt's
 * generated component implements injectSearchActivity to populate that activity's injected
 * members.
 */
package com.alnedex.halfclub.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@GeneratedEntryPoint
public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
