/*
 * Hilt entry-point interface installed in the fragment component for BestFragment. The component
 * Hilt generates implements injectBestFragment to fill that fragment's injected members.
 */
package com.alnedex.halfclub.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BestFragment.class
)
@GeneratedEntryPoint
public interface BestFragment_GeneratedInjector {
  void injectBestFragment(BestFragment bestFragment);
}
