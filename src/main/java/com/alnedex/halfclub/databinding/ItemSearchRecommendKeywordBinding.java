/*
 * Binds the item_search_recommend_keyword layout, whose root is itself the only bound view: a
 * single TextView. inflate creates the layout and passes its root to bind. bind does no child
 * lookups and only casts the root.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alnedex.halfclub.R;

public final class ItemSearchRecommendKeywordBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same instance as rootView. bind passes the one cast root view for both constructor
     * arguments.
     */
    @NonNull
    public final TextView tvRecommendKeyword;

    private ItemSearchRecommendKeywordBinding(@NonNull TextView rootView,
            @NonNull TextView tvRecommendKeyword) {
        this.rootView = rootView;
        this.tvRecommendKeyword = tvRecommendKeyword;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchRecommendKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRecommendKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_recommend_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRecommendKeywordBinding bind(@NonNull View rootView) {
        // This explicit check turns a null root into a NullPointerException with the message
        // rootView. It is the only failure message bind can produce.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here. No ID is checked, so any
        // TextView root is accepted.
        TextView tvRecommendKeyword = (TextView) rootView;

        return new ItemSearchRecommendKeywordBinding((TextView) rootView, tvRecommendKeyword);
    }
}
