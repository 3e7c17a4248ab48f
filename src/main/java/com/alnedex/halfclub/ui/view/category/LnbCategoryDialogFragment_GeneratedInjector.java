/*
 * Hilt entry point, installed in the fragment component, through which Hilt fills the injected
 * fields of an LnbCategoryDialogFragment.
 */
package com.alnedex.halfclub.ui.view.category;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = LnbCategoryDialogFragment.class
)
@GeneratedEntryPoint
public interface LnbCategoryDialogFragment_GeneratedInjector {
    void injectLnbCategoryDialogFragment(LnbCategoryDialogFragment fragment);
}
