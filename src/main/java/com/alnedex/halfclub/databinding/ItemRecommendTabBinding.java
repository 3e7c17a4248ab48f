/*
 * Binds the item_recommend_tab layout to typed fields. The root ConstraintLayout is exposed both
 * by getRoot and as clRoot, next to a frame, two images and a text. The inflate methods inflate
 * the layout, attach it only when asked, and pass the root to bind. bind casts the root first,
 * then looks up the four children in order and throws with the name of the first one missing.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemRecommendTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same instance as rootView, because bind casts the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flTab;

    @NonNull
    public final ImageView ivDim;

    @NonNull
    public final ImageView ivTab;

    @NonNull
    public final TextView tvForyou;

    /**
     * Private, so instances come only from bind, after all four child lookups succeed.
     */
    private ItemRecommendTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flTab, @NonNull ImageView ivDim,
            @NonNull ImageView ivTab, @NonNull TextView tvForyou) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.flTab = flTab;
        this.ivDim = ivDim;
        this.ivTab = ivTab;
        this.tvForyou = tvForyou;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent helps the inflater build LayoutParams but is not attached here, so bind gets
        // the tab's own root. When attachToParent is true, a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_recommend_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendTabBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The cast comes before any lookup. A root that is not a ConstraintLayout throws
            // ClassCastException before fl_tab is even searched, and no missing-view message is
            // produced.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.fl_tab;
            // Only descendants of the root are searched. A view with this ID that is not a
            // FrameLayout throws ClassCastException on assignment.
            FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
            if (flTab == null) {
                break missingId;
            }

            id = R.id.iv_dim;
            ImageView ivDim = ViewBindings.findChildViewById(rootView, id);
            if (ivDim == null) {
                break missingId;
            }

            id = R.id.iv_tab;
            ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
            if (ivTab == null) {
                break missingId;
            }

            id = R.id.tv_foryou;
            TextView tvForyou = ViewBindings.findChildViewById(rootView, id);
            if (tvForyou == null) {
                break missingId;
            }

            return new ItemRecommendTabBinding((ConstraintLayout) rootView, clRoot, flTab, ivDim,
                    ivTab, tvForyou);
        }
        // id holds the ID whose lookup broke out, and getResourceName renders it as
        // package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
