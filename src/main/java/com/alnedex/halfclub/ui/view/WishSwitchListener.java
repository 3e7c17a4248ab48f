package com.alnedex.halfclub.ui.view;

import com.alnedex.halfclub.data.model.Wish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 callback that receives the login check's result. A true result adds a Wish built from
 * keyword to the main view model; false does nothing here.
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
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // result must be a non-null Boolean, since a null value throws when it is unboxed.
                boolean loggedIn = (Boolean) result;  // Cast and unbox
                if (loggedIn) {
                    // keyword must parse as an int. A non-numeric keyword throws
                    // NumberFormatException out of invoke.
                    Wish wishData = new Wish(Integer.parseInt(this.keyword));
                    activity.getMainViewModel().addWish(wishData);
                }
                return unit;
            }
            default: {
                boolean loggedIn = (Boolean) result;  // Cast and unbox
                if (loggedIn) {
                    Wish wishData = new Wish(Integer.parseInt(this.keyword));
                    activity.getMainViewModel().addWish(wishData);
                }
                return unit;
            }
        }
    }
}
