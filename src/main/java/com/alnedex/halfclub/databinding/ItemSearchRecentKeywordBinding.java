/*
 * Binds the item_search_recent_keyword layout: a ConstraintLayout root with a delete image and a
 * keyword text. The inflate methods create the layout and pass its root to bind. bind looks up the
 * image first and the text second, and throws with the first missing ID. The returned object only
 * holds the root and those two views.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

public final class ItemSearchRecentKeywordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the ID iv_item_search_recent_delete among the root's descendants. It is never null
     * once the binding exists.
     */
    @NonNull
    public final ImageView ivItemSearchRecentDelete;

    @NonNull
    public final TextView tvItemSearchRecentKeyword;

    /**
     * Called only after both lookups have succeeded.
     */
    private ItemSearchRecentKeywordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemSearchRecentDelete,
            @NonNull TextView tvItemSearchRecentKeyword) {
        this.rootView = rootView;
        this.ivItemSearchRecentDelete = ivItemSearchRecentDelete;
        this.tvItemSearchRecentKeyword = tvItemSearchRecentKeyword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchRecentKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRecentKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so bind always gets the layout root. A
        // requested attach is done by addView, which throws NullPointerException when parent is
        // null.
        View root = inflater.inflate(R.layout.item_search_recent_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRecentKeywordBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id holds the current lookup's ID. If both views are missing, the message names
        // iv_item_search_recent_delete, since that one is tried first.
        missingId: {
            id = R.id.iv_item_search_recent_delete;
            ImageView ivItemSearchRecentDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivItemSearchRecentDelete == null) {
                break missingId;
            }

            id = R.id.tv_item_search_recent_keyword;
            TextView tvItemSearchRecentKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSearchRecentKeyword == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups. A root of another type throws
            // ClassCastException, not the missing-view exception.
            return new ItemSearchRecentKeywordBinding((ConstraintLayout) rootView,
                    ivItemSearchRecentDelete, tvItemSearchRecentKeyword);
        }
        // getResourceName converts the failed ID into package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
