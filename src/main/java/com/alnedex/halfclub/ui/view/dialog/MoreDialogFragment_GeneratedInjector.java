/*
 * Hilt entry point, installed in the fragment component, through which Hilt fills the injected
 * fields of a MoreDialogFragment.
 */
package com.alnedex.halfclub.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = MoreDialogFragment.class
)
@GeneratedEntryPoint
public interface MoreDialogFragment_GeneratedInjector {
    void injectMoreDialogFragment(MoreDialogFragment fragment);
}
