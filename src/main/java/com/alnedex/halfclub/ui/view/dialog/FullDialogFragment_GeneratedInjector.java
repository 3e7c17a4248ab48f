/*
 * Hilt entry point, installed in the fragment component, through which Hilt fills the injected
 * fields of a FullDialogFragment.
 */
package com.alnedex.halfclub.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = FullDialogFragment.class
)
@GeneratedEntryPoint
public interface FullDialogFragment_GeneratedInjector {
    void injectFullDialogFragment(FullDialogFragment fragment);
}
