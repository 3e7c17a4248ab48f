/*
 * Binds the views of the item_popular_keyword layout to typed fields so callers reach them without
 * their own ID lookups. Both inflate methods end in bind, and bind can also be given a root that
 * was inflated elsewhere. bind looks up each child by ID in a fixed order, stops at the first one
 * not found and throws with that ID's resource name. Only when every lookup succeeds does it call
 * the private constructor. The result holds final view references and no other state.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemPopularKeywordBinding implements ViewBinding {
    /**
     * The inflated root. getRoot returns it, and it is the same object as clItemPopularRank,
     * because bind casts the root instead of looking that view up.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline centerLine;

    @NonNull
    public final ConstraintLayout clItemPopularRank;

    @NonNull
    public final AppCompatImageView ivItemPopularRankUpDown;

    @NonNull
    public final LinearLayout llPopularKeywordRankUpDown;

    @NonNull
    public final TextView tvItemPopularRank;

    @NonNull
    public final TextView tvItemPopularRankName;

    /**
     * Only bind calls this, after each lookup has returned non-null, so every field is set once to
     * a view that was found.
     */
    private ItemPopularKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline centerLine,
            @NonNull ConstraintLayout clItemPopularRank, @NonNull AppCompatImageView ivItemPopularRankUpDown,
            @NonNull LinearLayout llPopularKeywordRankUpDown, @NonNull TextView tvItemPopularRank,
            @NonNull TextView tvItemPopularRankName) {
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.clItemPopularRank = clItemPopularRank;
        this.ivItemPopularRankUpDown = ivItemPopularRankUpDown;
        this.llPopularKeywordRankUpDown = llPopularKeywordRankUpDown;
        this.tvItemPopularRank = tvItemPopularRank;
        this.tvItemPopularRankName = tvItemPopularRankName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no LayoutParams from the root's layout_ attributes until
     * the view is added to a container.
     */
    @NonNull
    public static ItemPopularKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting LayoutParams. attachToRoot
        // stays false so the call returns the layout root itself, which bind needs; attaching is
        // done separately by addView. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_popular_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularKeywordBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id always holds the last ID tried, so after any break it names exactly the view whose
        // lookup returned null.
        missingId: {
            id = R.id.center_line;
            // findChildViewById is generic, so a view with this ID but of another type throws
            // ClassCastException on assignment instead of breaking out.
            Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only below the root, so the root itself is
            // cast here. A root that is not a ConstraintLayout throws ClassCastException at this
            // point, after center_line was found but before the other lookups.
            ConstraintLayout clItemPopularRank = (ConstraintLayout) rootView;

            id = R.id.iv_item_popular_rank_up_down;
            AppCompatImageView ivItemPopularRankUpDown = ViewBindings.findChildViewById(rootView, id);
            if (ivItemPopularRankUpDown == null) {
                break missingId;
            }

            id = R.id.ll_popular_keyword_rank_up_down;
            LinearLayout llPopularKeywordRankUpDown = ViewBindings.findChildViewById(rootView, id);
            if (llPopularKeywordRankUpDown == null) {
                break missingId;
            }

            id = R.id.tv_item_popular_rank;
            TextView tvItemPopularRank = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPopularRank == null) {
                break missingId;
            }

            id = R.id.tv_item_popular_rank_name;
            TextView tvItemPopularRankName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemPopularRankName == null) {
                break missingId;
            }

            return new ItemPopularKeywordBinding((ConstraintLayout) rootView, centerLine,
                    clItemPopularRank, ivItemPopularRankUpDown, llPopularKeywordRankUpDown,
                    tvItemPopularRank, tvItemPopularRankName);
        }
        // getResourceName turns the numeric ID into its package:type/name form. For example, a
        // failed tv_item_popular_rank lookup gives a message ending in id/tv_item_popular_rank.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
