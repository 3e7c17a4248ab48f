/*
 * Kotlin no-argument function that reports a tab choice to the holder's tab click listener: index
 * 0 sends false and any other index sends true.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSelectionFunction implements Function0 {

    public final int index;
    public final HolderP050 holder;

    public TabSelectionFunction(HolderP050 holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                holder.getOnTabClickListener().onP050TabClick(false);
                break;
            default:
                holder.getOnTabClickListener().onP050TabClick(true);
                break;
        }
        // Function0 must return an object, so the Kotlin Unit singleton stands for "no result".
        return Unit.INSTANCE;
    }
}
