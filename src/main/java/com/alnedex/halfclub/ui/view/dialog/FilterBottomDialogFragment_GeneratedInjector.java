/*
 * Hilt entry point, installed in the fragment component, through which Hilt fills the injected
 * fields of a FilterBottomDialogFragment.
 */
package com.alnedex.halfclub.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = FilterBottomDialogFragment.class
)
@GeneratedEntryPoint
public interface FilterBottomDialogFragment_GeneratedInjector {
    void injectFilterBottomDialogFragment(FilterBottomDialogFragment fragment);
}
