/*
 * Binds the item_product_hor layout, a ConstraintLayout root holding one image and two texts, to
 * typed fields. inflate builds the view tree and passes its root to bind. bind looks up the image,
 * then the content text, then the title text. It throws on the first ID it cannot find, and
 * otherwise builds an instance holding the found views.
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

public final class ItemProductHorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView idIphIv;

    @NonNull
    public final TextView idIphTvContent;

    @NonNull
    public final TextView idIphTvTitle;

    /**
     * Only bind reaches this, so each stored view has passed a null check.
     */
    private ItemProductHorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView idIphIv,
            @NonNull TextView idIphTvContent, @NonNull TextView idIphTvTitle) {
        this.rootView = rootView;
        this.idIphIv = idIphIv;
        this.idIphTvContent = idIphTvContent;
        this.idIphTvTitle = idIphTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductHorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductHorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout root. A requested attach then
        // goes through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_product_hor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductHorBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id tracks the ID being tried, so the throw below names the first missing view in lookup
        // order. For example, with both texts missing it reports id_iph_tvContent.
        missingId: {
            id = R.id.id_iph_iv;
            ImageView idIphIv = ViewBindings.findChildViewById(rootView, id);
            if (idIphIv == null) {
                break missingId;
            }

            id = R.id.id_iph_tvContent;
            TextView idIphTvContent = ViewBindings.findChildViewById(rootView, id);
            if (idIphTvContent == null) {
                break missingId;
            }

            id = R.id.id_iph_tvTitle;
            TextView idIphTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (idIphTvTitle == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view message.
            return new ItemProductHorBinding((ConstraintLayout) rootView, idIphIv, idIphTvContent,
                    idIphTvTitle);
        }
        // getResourceName gives the package:type/name form of the failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
