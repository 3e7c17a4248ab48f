/*
 * Binds the item_holder_p013 layout: a ConstraintLayout root holding two included layouts, a
 * header and a more button, plus a LinearLayout for products. inflate builds the tree and hands it
 * to bind, which looks up the three children by id in order and wraps each include in its own
 * binding. A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemHolderP013Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutHeaderTitleBinding incHeader;

    /**
     * Like incHeader, this is a nested binding built in bind from the include's View, not the View
     * itself.
     */
    @NonNull
    public final LayoutMoreButtonBinding incMore;

    @NonNull
    public final LinearLayout llProductContainer;

    /**
     * Only bind calls this, after all three children have been found.
     */
    private ItemHolderP013Binding(@NonNull ConstraintLayout rootView,
                                  @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LayoutMoreButtonBinding incMore,
                                  @NonNull LinearLayout llProductContainer) {
        this.rootView = rootView;
        this.incHeader = incHeader;
        this.incMore = incMore;
        this.llProductContainer = llProductContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHolderP013Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHolderP013Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself; the optional parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.item_holder_p013, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHolderP013Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Breaking out of this block skips the return and goes to the error lines; with incHeader
        // present but incMore missing, the error names incMore and llProductContainer is never
        // looked up.
        missingId:
        {
            id = R.id.incHeader;
            View incHeader = ViewBindings.findChildViewById(rootView, id);
            if (incHeader == null) {
                break missingId;
            }
            LayoutHeaderTitleBinding binding_incHeader = LayoutHeaderTitleBinding.bind(incHeader);

            id = R.id.incMore;
            View incMore = ViewBindings.findChildViewById(rootView, id);
            if (incMore == null) {
                break missingId;
            }
            // The header binding is already built when this lookup runs, so it is discarded if a
            // later child turns out to be missing.
            LayoutMoreButtonBinding binding_incMore = LayoutMoreButtonBinding.bind(incMore);

            id = R.id.llProductContainer;
            LinearLayout llProductContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProductContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the view given to bind is a
            // ConstraintLayout.
            return new ItemHolderP013Binding((ConstraintLayout) rootView, binding_incHeader,
                    binding_incMore, llProductContainer);
        }
        // id still holds the failed lookup here, and its resource name is put into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
