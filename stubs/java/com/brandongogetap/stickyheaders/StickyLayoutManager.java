// Stand-in for the stickyheaders library (not served here): a vertical LinearLayoutManager over the
// handler's adapter. It lays out and scrolls the list; header rows scroll with it (they are not pinned
// at the top), raised when elevateHeaders is on.
package com.brandongogetap.stickyheaders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import java.util.List;

public class StickyLayoutManager extends LinearLayoutManager {

    private final StickyHeaderHandler headerHandler;
    private float headerElevation;

    public StickyLayoutManager(StickyHeaderHandler headerHandler) {
        super(null, VERTICAL, false);
        this.headerHandler = headerHandler;
    }

    public void elevateHeaders(boolean elevateHeaders) {
        headerElevation = elevateHeaders ? 5f : 0f;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        List<?> data = headerHandler.getAdapterData();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            boolean header = data != null && position >= 0 && position < data.size() && data.get(position) instanceof StickyHeader;
            child.setTranslationZ(header ? headerElevation : 0f);
        }
    }
}
