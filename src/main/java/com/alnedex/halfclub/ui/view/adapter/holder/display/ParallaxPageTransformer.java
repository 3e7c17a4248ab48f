/*
 * ViewPager2 page transformer that shifts each page sideways against its scroll position, scaled
 * by offset. Every pageIndex value applies the same formula.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class ParallaxPageTransformer implements ViewPager2.PageTransformer {

    public final int pageIndex;
    public final int offset;

    public ParallaxPageTransformer(int offset, int pageIndex) {
        this.pageIndex = pageIndex;
        this.offset = offset;
    }

    @Override
    public final void transformPage(View view, float position) {
        switch (this.pageIndex) {
            case 0: {
                // The int offset times the float position gives a float shift: with offset 100, a
                // page at position 0.5 moves to -50 and a page at -1 moves to 100.
                view.setTranslationX((-this.offset) * position);
                return;
            }
            case 1: {
                view.setTranslationX((-this.offset) * position);
                return;
            }
            case 2: {
                view.setTranslationX((-this.offset) * position);
                return;
            }
            default: {
                view.setTranslationX((-this.offset) * position);
                return;
            }
        }
    }
}
