/*
 * Binds the item_holder_p011 layout: a ConstraintLayout root with an included header, a
 * LineIndicatorView, a NestedScrollableHost and a RecyclerView. inflate creates the tree and
 * passes its root to bind, which finds the four children by id in order. The first child not found
 * makes bind throw a NullPointerException naming it; if all four are found, they are stored in
 * public final fields through the private constructor. Any instance a caller gets therefore has no
 * null fields.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderP011Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposed as the header's own binding, built in bind from the child with id incHeader.
     */
    @NonNull
    public final LayoutHeaderTitleBinding incHeader;

    @NonNull
    public final LineIndicatorView lvProgress;

    @NonNull
    public final NestedScrollableHost nshScroll;

    @NonNull
    public final RecyclerView rvProduct;

    /**
     * Private, so instances exist only after bind has checked all four children.
     */
    private ItemHolderP011Binding(@NonNull ConstraintLayout rootView,
                                  @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LineIndicatorView lvProgress,
                                  @NonNull NestedScrollableHost nshScroll, @NonNull RecyclerView rvProduct) {
        this.rootView = rootView;
        this.incHeader = incHeader;
        this.lvProgress = lvProgress;
        this.nshScroll = nshScroll;
        this.rvProduct = rvProduct;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHolderP011Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHolderP011Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root rather than the
        // parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_holder_p011, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHolderP011Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in a fixed order and the first null breaks out here: if nshScroll is absent,
        // rvProduct is never looked up and the error names nshScroll.
        missingId:
        {
            id = R.id.incHeader;
            View incHeader = ViewBindings.findChildViewById(rootView, id);
            if (incHeader == null) {
                break missingId;
            }
            // The found include is wrapped in LayoutHeaderTitleBinding at once, so the field holds
            // that binding, not the View.
            LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

            id = R.id.lvProgress;
            LineIndicatorView lvProgress = ViewBindings.findChildViewById(rootView, id);
            if (lvProgress == null) {
                break missingId;
            }

            id = R.id.nshScroll;
            NestedScrollableHost nshScroll = ViewBindings.findChildViewById(rootView, id);
            if (nshScroll == null) {
                break missingId;
            }

            id = R.id.rvProduct;
            RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvProduct == null) {
                break missingId;
            }

            // Requires rootView to be a ConstraintLayout; any other view type fails this cast with
            // ClassCastException.
            return new ItemHolderP011Binding((ConstraintLayout) rootView, binding_incHeader, lvProgress,
                    nshScroll, rvProduct);
        }
        // Maps the id of the failed lookup back to its resource name so the exception says which
        // child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
