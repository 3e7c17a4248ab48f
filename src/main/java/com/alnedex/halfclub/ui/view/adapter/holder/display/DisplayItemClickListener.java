/*
 * Handles a click on one tab of the display block. It records the clicked position as the holder's
 * selected tab and, when the holder has a corner list, redraws the product images for that tab.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public final class DisplayItemClickListener implements View.OnClickListener {

    public final FirebaseAnalytics analytics;
    public final String title;
    public final String categoryName;
    public final String sortType;
    public final String filterType;
    public final String source;
    public final HolderP004 holder;
    public final int position;

    public DisplayItemClickListener(HolderP004 holder, int position, String title, String categoryName, ArrayList categoryFilterList, String sortType, String filterType, FirebaseAnalytics analytics, String source) {
        this.holder = holder;
        this.position = position;
        this.title = title;
        this.categoryName = categoryName;
        this.sortType = sortType;
        this.filterType = filterType;
        this.analytics = analytics;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        int tabIndex = this.position;
        HolderP004 holderP004 = this.holder;
        holderP004.selectedTab = tabIndex;
        // When the corner list is null, only the selection is stored and nothing is redrawn.
        if (holderP004.cornerList != null) {
            // The tab index is passed along explicitly, so for position 2 the images are built for
            // tab 2.
            holderP004.bindProductImages(title, categoryName, sortType, filterType, analytics, source, tabIndex);
        }
    }
}
