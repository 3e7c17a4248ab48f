/*
 * Handles a click on one tab of the brand block. It stores the tab's position as the holder's
 * selected tab, then has the holder rebind its content with the values captured at construction.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alnedex.halfclub.data.model.BrandInfo;
import com.alnedex.halfclub.data.model.DetailList;

import java.util.ArrayList;
import java.util.List;

public final class BrandItemClickListener implements View.OnClickListener {

    public final BrandInfo brandInfo;
    public final FirebaseAnalytics analytics;
    public final List items;
    public final String title;
    public final DetailList detail;
    public final String categoryName;
    public final String sortType;
    public final String filterType;
    public final String brandId;
    public final String source;
    /**
     * Every value passed to bindContent is fixed when the listener is made, so a click replays the
     * data captured at that moment rather than reading fresh values.
     */
    public final HolderP002 holder;
    public final int position;
    public final int index;

    public BrandItemClickListener(HolderP002 holder, int position, String brandId, List items, DetailList detail, BrandInfo brandInfo, String title, String categoryName, ArrayList categoryFilterList, String sortType, String filterType, FirebaseAnalytics analytics, String source, int index) {
        this.holder = holder;
        this.position = position;
        this.brandId = brandId;
        this.items = items;
        this.detail = detail;
        this.brandInfo = brandInfo;
        this.title = title;
        this.categoryName = categoryName;
        this.sortType = sortType;
        this.filterType = filterType;
        this.analytics = analytics;
        this.source = source;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The selection is written before bindContent runs, so anything there that reads
        // selectedTab already sees the clicked tab.
        holder.selectedTab = position;
        holder.bindContent(brandId, items, detail, brandInfo, title, categoryName, sortType, filterType, analytics, source, index);
    }
}
