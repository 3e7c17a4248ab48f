/*
 * Binds the item_product_tooltip layout to typed fields: a close image, several text views and two
 * linear layouts. The inflate methods inflate that layout, optionally add it to a parent, and hand
 * the root to bind. bind looks up the seven children one by one in field order and leaves the
 * labeled block at the first missing one, then throws with that ID's name. The only state is the
 * set of final view references filled by the private constructor.
 */
package com.alnedex.halfclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnedex.halfclub.R;

/**
 * Holds the close icon and texts of the item_product_tooltip layout. It is built only through bind,
 * so all fields are non-null.
 */
public final class ItemProductTooltipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvTooltip;

    @NonNull
    public final TextView tvTooltipTitle;

    /**
     * Looked up as ll_tool_tip1. Like every child field, it must be a LinearLayout or a subclass
     * in the layout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout llToolTip1;

    @NonNull
    public final TextView tvTooltipTitle1;

    @NonNull
    public final LinearLayout llToolTip2;

    @NonNull
    public final TextView tvTooltipSub1;

    /**
     * Stores the seven children and the root exactly as bind resolved them. No view is looked up
     * or checked here.
     */
    private ItemProductTooltipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvTooltip, @NonNull TextView tvTooltipTitle,
            @NonNull LinearLayout llToolTip1, @NonNull TextView tvTooltipTitle1,
            @NonNull LinearLayout llToolTip2, @NonNull TextView tvTooltipSub1) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTooltip = tvTooltip;
        this.tvTooltipTitle = tvTooltipTitle;
        this.llToolTip1 = llToolTip1;
        this.tvTooltipTitle1 = tvTooltipTitle1;
        this.llToolTip2 = llToolTip2;
        this.tvTooltipSub1 = tvTooltipSub1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no parent LayoutParams until it is added to
     * a container.
     */
    @NonNull
    public static ItemProductTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, because inflate would otherwise
        // return the parent and bind would search the wrong tree. The later addView throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_product_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductTooltipBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // iv_close is checked first. If several views are missing, the message names iv_close.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById checks the root's descendants only. The root itself is never
            // matched, even if it carries this ID.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_tooltip;
            TextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
            if (tvTooltip == null) {
                break missingId;
            }

            id = R.id.tv_tooltip_title;
            TextView tvTooltipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTooltipTitle == null) {
                break missingId;
            }

            // Each step first stores the ID in id and only then looks it up, so a break always
            // reports the view that failed.
            id = R.id.ll_tool_tip1;
            LinearLayout llToolTip1 = ViewBindings.findChildViewById(rootView, id);
            if (llToolTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tooltip_title1;
            TextView tvTooltipTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTooltipTitle1 == null) {
                break missingId;
            }

            id = R.id.ll_tool_tip2;
            LinearLayout llToolTip2 = ViewBindings.findChildViewById(rootView, id);
            if (llToolTip2 == null) {
                break missingId;
            }

            id = R.id.tv_tooltip_sub1;
            TextView tvTooltipSub1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTooltipSub1 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // lookups succeed.
            return new ItemProductTooltipBinding((ConstraintLayout) rootView, ivClose, tvTooltip,
                    tvTooltipTitle, llToolTip1, tvTooltipTitle1, llToolTip2, tvTooltipSub1);
        }
        // Turns the failed ID into its package:type/name form. For example, a missing
        // tv_tooltip_sub1 produces a message ending in id/tv_tooltip_sub1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
