/*
 * Supplies a brand word list as a CharSequence array read from string-array resources: mode 0
 * returns the Korean array and any other mode the English one.
 */
package com.alnedex.halfclub.ui.view.filter;

import com.alnedex.halfclub.R;

import kotlin.jvm.functions.Function0;

/**
 * 브랜드 필터 단어 목록 제공자
 */
public final class BrandFilterTextsProvider implements Function0 {
    public final BrandFilterFragment fragment;     // 브랜드 선택 화면(Fragment)
    public final int mode;

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException when the fragment is not attached, so invoke
        // must only be called while it is attached.
        switch (mode) {
            case 0: {
                // 한글 단어 목록
                return fragment.requireContext().getResources().getTextArray(R.array.brand_word_kr);
            }

            default: {
                // 영문 단어 목록
                return fragment.requireContext().getResources().getTextArray(R.array.brand_word_en);
            }
        }
    }

    public BrandFilterTextsProvider(BrandFilterFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
