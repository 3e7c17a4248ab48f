/*
 * Binds the item_popular_keyword_end layout to typed view fields by the same IDs and in the same
 * order as the non-end keyword binding in this package. Only the inflated layout differs. The
 * inflate methods inflate that layout, attach it only if asked, and pass the root to bind. bind
 * resolves each required child and throws with the first ID it cannot find. The object it builds
 * only keeps final references to the found views.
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

public final class ItemPopularKeywordEndBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind stores the same instance again as clItemPopularRank.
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
     * Private so that bind, which checks every view first, is the only way to create an instance.
     */
    private ItemPopularKeywordEndBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerLine, @NonNull ConstraintLayout clItemPopularRank,
            @NonNull AppCompatImageView ivItemPopularRankUpDown,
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
     * Passes a null parent and no attaching. The root's layout_ attributes are then not turned
     * into LayoutParams until some container adds the view.
     */
    @NonNull
    public static ItemPopularKeywordEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularKeywordEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false, so inflate returns the layout root rather than the
        // parent. The parent only supplies LayoutParams here. When attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_popular_keyword_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularKeywordEndBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Each break leaves this block with id set to the lookup that just failed, which skips the
        // return and reaches the throw below.
        missingId: {
            id = R.id.center_line;
            Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            // This view is the root itself, not a child, since findChildViewById does not match
            // the root. The cast throws ClassCastException if the layout root is not a
            // ConstraintLayout, before the image, linear layout and text lookups run.
            ConstraintLayout clItemPopularRank = (ConstraintLayout) rootView;

            id = R.id.iv_item_popular_rank_up_down;
            // The lookup's result type is inferred from the variable, so a view with this ID of
            // another class fails with ClassCastException, not with the missing-view message.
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

            return new ItemPopularKeywordEndBinding((ConstraintLayout) rootView, centerLine,
                    clItemPopularRank, ivItemPopularRankUpDown, llPopularKeywordRankUpDown,
                    tvItemPopularRank, tvItemPopularRankName);
        }
        // Resolves the failed ID to a name such as package:id/center_line for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
