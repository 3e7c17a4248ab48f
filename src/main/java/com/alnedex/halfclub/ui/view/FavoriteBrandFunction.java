/*
 * Applies a favorite-brand toggle when called with a Boolean result. The kind given at
 * construction decides how fragment is cast: 0 expects a BestFragment, 1 a ListFragment, and any
 * other value a MoreDialogFragment. On true, isFavorite chooses between adding a FavoriteBrandInfo
 * built from the fixed code "003" and brandCode, or deleting by brandCode, on that fragment's main
 * view model. On false nothing is done, and every path returns Unit.
 */
package com.alnedex.halfclub.ui.view;

import androidx.fragment.app.Fragment;

import com.alnedex.halfclub.data.model.FavoriteBrandInfo;
import com.alnedex.halfclub.ui.view.dialog.MoreDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteBrandFunction implements Function1<Boolean, Unit> {
    public final int kind;
    public final String brandCode;
    public final boolean isFavorite;
    public final Fragment fragment;

    public FavoriteBrandFunction(String brandCode, boolean isFavorite, Fragment fragment, int kind) {
        this.kind = kind;
        this.brandCode = brandCode;
        this.isFavorite = isFavorite;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean result) {
        // Unboxing throws NullPointerException if invoke receives a null Boolean.
        boolean loggedIn = result.booleanValue();
        String code = this.brandCode;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (loggedIn) {
                    FavoriteBrandInfo favoriteBrandInfo = new FavoriteBrandInfo("003", code);
                    // The cast sits inside the true branch, so a fragment that does not match kind
                    // 0 fails with ClassCastException only when the result is true.
                    BestFragment bestFragment = (BestFragment) fragment;
                    if (this.isFavorite) {
                        bestFragment.getMainViewModel().addFavoriteBrand(favoriteBrandInfo);
                    } else {
                        bestFragment.getMainViewModel().deleteFavoriteBrand(code);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if (loggedIn) {
                    FavoriteBrandInfo favoriteBrandInfo2 = new FavoriteBrandInfo("003", code);
                    // Same flow as kind 0; only the fragment type whose view model receives the
                    // change differs.
                    ListFragment listFragment = (ListFragment) fragment;
                    if (this.isFavorite) {
                        listFragment.getMainViewModel().addFavoriteBrand(favoriteBrandInfo2);
                    } else {
                        listFragment.getMainViewModel().deleteFavoriteBrand(code);
                    }
                }
                return Unit.INSTANCE;
            default:
                if (loggedIn) {
                    FavoriteBrandInfo favoriteBrandInfo3 = new FavoriteBrandInfo("003", code);
                    // Reached for every kind other than 0 and 1, so any unlisted kind expects a
                    // MoreDialogFragment.
                    MoreDialogFragment moreDialogFragment = (MoreDialogFragment) fragment;
                    if (this.isFavorite) {
                        moreDialogFragment.getMainViewModel().addFavoriteBrand(favoriteBrandInfo3);
                    } else {
                        moreDialogFragment.getMainViewModel().deleteFavoriteBrand(code);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
