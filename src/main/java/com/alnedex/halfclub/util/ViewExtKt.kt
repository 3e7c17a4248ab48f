/*
 * Provides extension helpers that load an image URL into a view through Glide, each with its own
 * scale mode and placeholder or error drawable. Also provides a debounced click setter and a
 * shipping-label setter. Each load is tied to the view's context through Glide.with and starts a
 * new request into that view.
 */
package com.alnedex.halfclub.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alnedex.halfclub.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alnedex.halfclub.data.model.BestProductDTO
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Scales with centerInside and shows img_default_170 on failure. There is no loading placeholder.
 */
public inline fun CircleImageView.loadCircleImage(url: String) {
  Glide.with(context).load(url).centerInside().error(R.drawable.img_default_170).into(this)
}

public inline fun ImageView.loadImageWithPlaceholder(url: String) {
  Glide.with(context).load(url).placeholder(R.drawable.no_image).centerCrop().error(R.drawable.noimage_md).into(this)
}

public inline fun ImageView.loadImageCenterCropResized(
  url: String?,
  width: Int,
  height: Int,
  noinline onReady: (Any?) -> Unit,
) {
  // override sets the decode size to width by height, and centerCrop then fills that size.
  // noimage_md shows while the image loads.
  Glide.with(context).load(url).override(width, height).centerCrop().placeholder(R.drawable.noimage_md)
    .listener(object : RequestListener<Drawable> {
      override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
      ): Boolean {
        // onReady hears only about failures, with false. A successful load never calls it.
        onReady(false)
        // Returning false lets Glide handle the failure on the view itself.
        return false
      }

      override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
      ): Boolean {
        // Returning false lets Glide put the loaded drawable into the view.
        return false
      }
    })
    .into(this)
}

public inline fun ImageView.loadRoundedImage(
  url: String,
  radius: Float,
  radiusUnit: String,
) {
  // "DP" radii are converted to pixels; any other unit is taken as pixels.
  val radiusPx: Int = if (radiusUnit == "DP") {
    Utils.dpToPx(context, radius)
  } else {
    // toInt truncates, so a radius of 8.7 px becomes 8.
    radius.toInt()
  }
  // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped image.
  Glide.with(context).load(url).placeholder(R.drawable.no_image).transform(CenterCrop(), RoundedCorners(radiusPx)).into(this)
}

public inline fun ImageView.loadCenterImage(url: String) {
  Glide.with(context).load(url).centerInside().error(R.drawable.noimage_md).into(this)
}

public inline fun View.setOnSingleClickListener(noinline onClick: (View) -> Unit) {
  // Each call creates its own OnSingleClickListener, so the 500 ms window is per view and starts
  // fresh when the listener is set again. clickAction is filled before the listener is attached.
  val listener = OnSingleClickListener()
  listener.clickAction = { onClick(it) }
  setOnClickListener(listener)
}

/**
 * This product type's shipping label goes to [textView]; the product's app discount rate is
 * returned, 0 when it has none.
 */
fun String.setPrdType(context: Context, textView: TextView, product: BestProductDTO): Int {
  // The receiver chooses the label, while the returned rate comes only from product.totRateApp.
  textView.text = Utils.getShippingTypeLabel(context, this)
  return Utils.parseIntSafe(product.totRateApp)
}
