/*
 * Hilt entry-point interface installed in the fragment component for ListFragment. Hilt's
 * generated component implements injectListFragment to populate that fragment's injected fields.
 */
package com.alnedex.halfclub.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ListFragment.class
)
@GeneratedEntryPoint
public interface ListFragment_GeneratedInjector {
  void injectListFragment(ListFragment listFragment);
}
