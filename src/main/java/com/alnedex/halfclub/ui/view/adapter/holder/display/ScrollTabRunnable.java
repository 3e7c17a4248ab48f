/*
 * Smoothly scrolls the P061 holder's tab list to the holder's selected tab, reading the index only
 * when run executes, so a selection made after posting still applies.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import com.alnedex.halfclub.databinding.LayoutHolderP061Binding;

public final class ScrollTabRunnable implements Runnable {

    public final LayoutHolderP061Binding binding;
    public final HolderP061 holder;

    public ScrollTabRunnable(LayoutHolderP061Binding binding, HolderP061 holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.binding.rvTab.smoothScrollToPosition(this.holder.getSelectedTab());
    }
}
