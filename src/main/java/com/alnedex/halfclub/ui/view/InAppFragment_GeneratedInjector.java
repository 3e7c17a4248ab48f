/*
 * Hilt entry-point interface installed in the fragment component for InAppFragment. Hilt's
 * generated component implements injectInAppFragment to fill that fragment's injected fields.
 */
package com.alnedex.halfclub.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InAppFragment.class
)
@GeneratedEntryPoint
public interface InAppFragment_GeneratedInjector {
  void injectInAppFragment(InAppFragment inAppFragment);
}
