/*
 * Binds the item_search_result_brand layout to typed fields: two CircleImageView images, a
 * FrameLayout, two texts and a plain border view under a ConstraintLayout root. The inflate
 * methods inflate the layout, attach it only on request, and pass the root to bind. bind looks up
 * the six children in a fixed order, leaves the labeled block at the first one not found and
 * throws with its resource name. The private constructor then stores the views as final fields,
 * the only state kept.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchResultBrandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up as cv_brand_dim. It must be a CircleImageView or a subclass in the layout, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView cvBrandDim;

    @NonNull
    public final CircleImageView ivItemSearchBrandLogo;

    @NonNull
    public final FrameLayout llBrandLogo;

    @NonNull
    public final TextView tvItemSearchBrandGo;

    @NonNull
    public final TextView tvItemSearchBrandName;

    /**
     * Declared as a plain View, so any view class with the ID view_item_search_brand_border is
     * accepted without a cast failure.
     */
    @NonNull
    public final View viewItemSearchBrandBorder;

    /**
     * Only bind calls this, after all six lookups return non-null views.
     */
    private ItemSearchResultBrandBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView cvBrandDim, @NonNull CircleImageView ivItemSearchBrandLogo,
            @NonNull FrameLayout llBrandLogo, @NonNull TextView tvItemSearchBrandGo,
            @NonNull TextView tvItemSearchBrandName, @NonNull View viewItemSearchBrandBorder) {
        this.rootView = rootView;
        this.cvBrandDim = cvBrandDim;
        this.ivItemSearchBrandLogo = ivItemSearchBrandLogo;
        this.llBrandLogo = llBrandLogo;
        this.tvItemSearchBrandGo = tvItemSearchBrandGo;
        this.tvItemSearchBrandName = tvItemSearchBrandName;
        this.viewItemSearchBrandBorder = viewItemSearchBrandBorder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchResultBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
        // container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultBrandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind searches.
        // Attaching afterwards through addView requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_search_result_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultBrandBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id is set before each lookup, so the throw after this block reports the first view, in
        // this order, that was not found. For example, if only the border view is missing, the
        // message names view_item_search_brand_border.
        missingId: {
            id = R.id.cv_brand_dim;
            CircleImageView cvBrandDim = ViewBindings.findChildViewById(rootView, id);
            if (cvBrandDim == null) {
                break missingId;
            }

            id = R.id.iv_item_search_brand_logo;
            CircleImageView ivItemSearchBrandLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivItemSearchBrandLogo == null) {
                break missingId;
            }

            id = R.id.ll_brand_logo;
            // The lookup's type comes from the variable, so the view with this ID must be a
            // FrameLayout or a subclass, or ClassCastException is thrown instead of the
            // missing-view message.
            FrameLayout llBrandLogo = ViewBindings.findChildViewById(rootView, id);
            if (llBrandLogo == null) {
                break missingId;
            }

            id = R.id.tv_item_search_brand_go;
            TextView tvItemSearchBrandGo = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSearchBrandGo == null) {
                break missingId;
            }

            id = R.id.tv_item_search_brand_name;
            TextView tvItemSearchBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemSearchBrandName == null) {
                break missingId;
            }

            id = R.id.view_item_search_brand_border;
            View viewItemSearchBrandBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewItemSearchBrandBorder == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
            // throws ClassCastException.
            return new ItemSearchResultBrandBinding((ConstraintLayout) rootView, cvBrandDim,
                    ivItemSearchBrandLogo, llBrandLogo, tvItemSearchBrandGo, tvItemSearchBrandName,
                    viewItemSearchBrandBorder);
        }
        // getResourceName renders the failed numeric ID as package:type/name text for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
