/*
 * Binds the item_holder_p006 layout: a ConstraintLayout root holding an included header, a
 * LineIndicatorView, a NestedScrollableHost and a ViewPager2. inflate builds the view tree and
 * hands its root to bind, which looks up the four children by id in a fixed order. The first one
 * not found makes bind throw a NullPointerException with that id's name; if all are found, the
 * private constructor stores them in public final fields.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alnedex.halfclub.R;
import com.alnedex.halfclub.ui.view.common.LineIndicatorView;
import com.alnedex.halfclub.ui.view.common.NestedScrollableHost;

public final class ItemHolderP006Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The header comes from the include with id incHeader and is kept as a
     * LayoutHeaderTitleBinding, not as a View.
     */
    @NonNull
    public final LayoutHeaderTitleBinding incHeader;

    @NonNull
    public final LineIndicatorView lvProgress;

    @NonNull
    public final NestedScrollableHost nshScroll;

    @NonNull
    public final ViewPager2 vpProduct;

    /**
     * Reached only from bind, after every view passed in has been found.
     */
    private ItemHolderP006Binding(@NonNull ConstraintLayout rootView,
                                  @NonNull LayoutHeaderTitleBinding incHeader, @NonNull LineIndicatorView lvProgress,
                                  @NonNull NestedScrollableHost nshScroll, @NonNull ViewPager2 vpProduct) {
        this.rootView = rootView;
        this.incHeader = incHeader;
        this.lvProgress = lvProgress;
        this.nshScroll = nshScroll;
        this.vpProduct = vpProduct;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHolderP006Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHolderP006Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout's root, which bind needs;
        // attaching, if wanted, happens by hand right after.
        View root = inflater.inflate(R.layout.item_holder_p006, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHolderP006Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this block with id still holding that lookup's id; e.g.
        // a missing lvProgress stops the search before nshScroll and vpProduct are tried.
        missingId:
        {
            id = R.id.incHeader;
            View incHeader = ViewBindings.findChildViewById(rootView, id);
            if (incHeader == null) {
                break missingId;
            }
            // The include's root View is turned into its own binding here and only that binding is
            // kept.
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

            id = R.id.vpProduct;
            ViewPager2 vpProduct = ViewBindings.findChildViewById(rootView, id);
            if (vpProduct == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the view given to bind is not a
            // ConstraintLayout.
            return new ItemHolderP006Binding((ConstraintLayout) rootView, binding_incHeader, lvProgress,
                    nshScroll, vpProduct);
        }
        // Reached only through a break, so id is always the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
