/*
 * Hilt entry point, installed in the fragment component, through which Hilt fills the injected
 * fields of a ToastF019DialogFragment.
 */
package com.alnedex.halfclub.ui.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = ToastF019DialogFragment.class
)
@GeneratedEntryPoint
public interface ToastF019DialogFragment_GeneratedInjector {
    void injectToastF019DialogFragment(ToastF019DialogFragment fragment);
}
