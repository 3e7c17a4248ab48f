/*
 * Handles clicks on the brand filter screen according to a fixed mode. Modes 0 and 1 switch the
 * fragment to the Korean or English word list, clear the search field and word selection, and
 * rebuild the word views and the brand list. Any other mode only clears the search field and the
 * word selection. The two-argument constructor always picks this reset-only branch.
 */
package com.alnedex.halfclub.ui.view.filter;

import android.view.View;

import com.alnedex.halfclub.databinding.FragmentFilterBrandBinding;

/**
 * 필터 관련 클릭 리스너
 */
public final class BrandFilterClickListener implements android.view.View.OnClickListener {
    public final BrandFilterFragment fragment;
    public final FragmentFilterBrandBinding binding;
    public final int mode;

    public BrandFilterClickListener(FragmentFilterBrandBinding binding, BrandFilterFragment fragment) {
        // 검색창 초기화 모드
        this.mode = 2;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // mode is final, so each listener instance always runs the same branch; any value other
        // than 0 or 1 falls into default.
        switch (mode) {
            case 0: {
                // 한글 필터 선택
                fragment.wordType = "wordKr";
                // wordType is assigned before this call and before refreshBrandList, which
                // receives it as its argument.
                fragment.refreshWordTypeColors();
                fragment.selectedWordIndex = -1;
                // The container's child views and the fragment's wordViews list are emptied
                // together, before addWordViews is called with the new titles.
                binding.llWordContainer.removeAllViews();
                fragment.wordViews.clear();

                // 검색창 초기화
                binding.etSearchInput.setText("");
                binding.etSearchInput.clearFocus();

                fragment.addWordViews(fragment.getWordKrTitles());
                fragment.refreshBrandList(fragment.wordType);
                break;
            }

            case 1: {
                // 영문 필터 선택
                fragment.wordType = "wordEn";
                fragment.refreshWordTypeColors();
                fragment.selectedWordIndex = -1;
                binding.llWordContainer.removeAllViews();
                fragment.wordViews.clear();

                // 검색창 초기화
                binding.etSearchInput.setText("");
                binding.etSearchInput.clearFocus();

                fragment.addWordViews(fragment.getWordEnTitles());
                fragment.refreshBrandList(fragment.wordType);
                break;
            }

            default: {
                // 검색창 초기화
                binding.etSearchInput.setText("");
                binding.etSearchInput.clearFocus();

                // 단어 선택 해제 후 스타일 갱신
                fragment.selectedWordIndex = -1;
                fragment.refreshWordStyles();
                break;
            }
        }
    }

    public BrandFilterClickListener(BrandFilterFragment fragment, FragmentFilterBrandBinding binding, int mode) {
        this.fragment = fragment;
        this.binding = binding;
        this.mode = mode;
    }
}
