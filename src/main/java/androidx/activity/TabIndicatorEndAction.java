package androidx.activity;

import com.alnedex.halfclub.ui.view.adapter.holder.display.HolderP050;

import kotlin.jvm.functions.Function0;

/** The end action of the tab indicator animation (the shrinker put it in this package). */
public final class TabIndicatorEndAction implements Runnable {

    public final int index;
    public final HolderP050 holder;
    public final Function0<?> endAction;

    public TabIndicatorEndAction(int index, HolderP050 holder, Function0<?> endAction) {
        this.index = index;
        this.holder = holder;
        this.endAction = endAction;
    }

    @Override
    public final void run() {
        endAction.invoke();
    }
}
