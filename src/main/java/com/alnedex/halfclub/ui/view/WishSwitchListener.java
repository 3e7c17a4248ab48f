package com.alnedex.halfclub.ui.view;

import com.alnedex.halfclub.data.model.Wish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 callback that receives a switch's checked state. Checking it adds a Wish built from
 * keyword to the main view model; unchecking does nothing here.
 */
public final class WishSwitchListener implements Function1 {

    public final int mode;

    public final String keyword;
    public final SearchActivity activity;

    public WishSwitchListener(String keyword, SearchActivity activity, int mode) {
        this.mode = mode;
        this.keyword = keyword;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // p1 must be a non-null Boolean, since a null value throws when it is unboxed.
                boolean checked = (Boolean) p1;  // Cast and unbox
                if (checked) {
                    // keyword must parse as an int. A non-numeric keyword throws
                    // NumberFormatException out of invoke.
                    Wish wishData = new Wish(Integer.parseInt(this.keyword));
                    activity.getMainViewModel().addWish(wishData);
                }
                return unit;
            }
            default: {
                boolean checked = (Boolean) p1;  // Cast and unbox
                if (checked) {
                    Wish wishData = new Wish(Integer.parseInt(this.keyword));
                    activity.getMainViewModel().addWish(wishData);
                }
                return unit;
            }
        }
    }
}
