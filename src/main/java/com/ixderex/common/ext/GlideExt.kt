/*
 * Loads remote images into ImageViews through Glide, each with a fixed scale mode and default
 * images, and reports failed loads. Every loader wraps the string in GlideImageModel and attaches
 * two listeners: one sends failures to sendCrashlyticsLog, and one passes the loaded drawable to
 * an optional success callback. Both listeners return false, so Glide still puts the result or
 * error image on the view itself. Placeholder and error resources come from getPlaceHolderDrawable
 * and getErrorDrawable, which switch on context.packageName, so one call can show different
 * default images in different host apps.
 */
package com.ixderex.common.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixderex.common.R
import com.ixderex.common.data.GlideImageModel
import com.ixderex.common.utils.Util

/**
 * Picks the error image by host package: two package names get their own drawable, and any other
 * package, including an unknown one, gets notice_movie_default.
 */
fun getErrorDrawable(context: Context): Int{
    return when (context.packageName) {
        "com.alnedex.halfclub" -> {
            // halfclub-specific error drawable
            R.drawable.no_img
        }

        "com.scsoft.boribori" -> {
            R.drawable.movie_default_square
        }

        else -> {
            R.drawable.notice_movie_default
        }
    }
}

/**
 * Same package switch as getErrorDrawable but for the loading placeholder; one package name gets
 * the same drawable for both.
 */
fun getPlaceHolderDrawable(context: Context): Int{
    return when (context.packageName) {
        "com.alnedex.halfclub" -> {
            // halfclub-specific placeholder drawable
            R.drawable.product_placeholder
        }

        "com.scsoft.boribori" -> {
            R.drawable.movie_default_square
        }

        else -> {
            R.drawable.notice_movie_default
        }
    }
}

@Suppress("UNUSED")
fun onLoadFailedOnly(): RequestListener<Drawable> {
    return object : RequestListener<Drawable> {
        /**
         * Only failures are reported; onResourceReady returns false and does nothing else.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // The stack trace is printed only when Glide supplies an exception; a null e skips it.
            val printed = e?.let {
                it.printStackTrace()
                Unit
            }
            val msg = "Image failed to load: $model \n$printed"
            // When Glide gives no exception, a new Exception carrying the same message is logged,
            // so every failure still produces a report.
            sendCrashlyticsLog(msg, e ?: Exception(msg))
            // Returning false lets Glide go on with its own failure handling, such as showing the
            // error drawable.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            return false
        }
    }
}

/**
 * The callback is optional; with null, the listener only returns false and the load behaves as if
 * no listener were attached.
 */
fun onLoadSuccessOnly(listener: ((Drawable) -> Unit)? = null): RequestListener<Drawable> {
    return object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // The callback runs before Glide places the drawable on the target, because returning
            // false leaves that step to Glide.
            listener?.invoke(resource)
            return false
        }
    }
}

@Deprecated("CrashLytics로 오류 추적")
fun ImageView.setGlideImageCircleCrop(image: String, success: ((Drawable)->Unit)? = null, failedListener: ((data: Any?)->Unit)? = null) {
    Glide
        .with(context)
        .load(GlideImageModel(image))
        .circleCrop()
        .addListener(onLoadFailedOnly())
        .addListener(onLoadSuccessOnly(success))
        .into(this)
}

@Deprecated("CrashLytics로 오류 추적")
fun ImageView.setGlideImageFitCenter(image: String, success: ((Drawable)->Unit)? = null, failedListener: ((data: Any?)->Unit)? = null) {
    // A fit-center load with the per-package placeholder but no error drawable.
    Glide
        .with(context)
        .load(GlideImageModel(image))
        .fitCenter()
        .placeholder(getPlaceHolderDrawable(context))
        .addListener(onLoadFailedOnly())
        .addListener(onLoadSuccessOnly(success))
        .into(this)
}

@Deprecated("CrashLytics로 오류 추적")
fun ImageView.setGlideImageCenterCrop(image: String,
                                      @DrawableRes defaultResource: Int,
                                      success: ((Drawable)->Unit)? = null,
                                      failedListener: ((data: Any?)->Unit)? = null) {
    // This overload uses one caller-chosen resource as both the placeholder and the error image.
    Glide
        .with(context)
        .load(GlideImageModel(image))
        .error(defaultResource)
        .centerCrop()
        .placeholder(defaultResource)
        .addListener(onLoadFailedOnly())
        .addListener(onLoadSuccessOnly(success))
        .into(this)
}
@Deprecated("CrashLytics로 오류 추적")
fun ImageView.setGlideImageCenterCrop(image: String,
                                      success: ((Drawable)->Unit)? = null,
                                      failedListener: ((data: Any?)->Unit)? = null) {
    Glide
        .with(context)
        .load(GlideImageModel(image))
        .error(getErrorDrawable(context))
        .centerCrop()
        .placeholder(getPlaceHolderDrawable(context))
        .addListener(onLoadFailedOnly())
        .addListener(onLoadSuccessOnly(success))
        .into(this)
}

@Deprecated("CrashLytics로 오류 추적")
fun ImageView.setGlideImageCenterCropRound(image: String, cornerRadius: Float, type: String,
                                           success: ((Drawable)->Unit)? = null,
                                           failedListener: ((data: Any?)->Unit)? = null) {
    // RoundedCorners takes whole pixels. With type "DP" the radius goes through Util.changeDPtoPx,
    // and any other type truncates it, so 8.7f becomes 8 px.
    val radius = if( type == "DP" ) Util.changeDPtoPx(context, cornerRadius) else cornerRadius.toInt()

    // CenterCrop runs before RoundedCorners, so the corners are rounded on the already-cropped
    // bitmap.
    Glide
        .with(context)
        .load(GlideImageModel(image))
        .error(getErrorDrawable(context))
        .transform(CenterCrop(), RoundedCorners(radius))
        .addListener(onLoadFailedOnly())
        .addListener(onLoadSuccessOnly(success))
        .into(this)
}

@Deprecated("CrashLytics로 오류 추적")
fun setImageURL(context: Context, imageView: ImageView, imageUrl: String, isSquare: Boolean,
                exception: ((data: Any?)->Unit)? = null){
    // Only errors thrown while the request is built and started reach these catch blocks. Failures
    // during the asynchronous load go to the listener instead.
    try {
        Glide.with(context)
            .load(GlideImageModel(imageUrl))
            .placeholder(ResourcesCompat.getDrawable(context.resources, R.drawable.movie_default_square, null))
            .addListener(onLoadFailedOnly())
            .error(context.getDrawable(R.drawable.movie_default_square) )
            .into(imageView)
    } catch (e: Exception) {
        // Both catch branches call the callback with null, so it cannot tell an Exception from an
        // OutOfMemoryError.
        exception?.invoke(null)
    } catch (e: OutOfMemoryError) {
        exception?.invoke(null)
    }
}

@Deprecated("CrashLytics로 오류 추적")
fun ImageView.setHalfGlideBrandImageFitCenter(image: String, success: ((Drawable)->Unit)? = null, failedListener: ((data: Any?)->Unit)? = null) {
    // Uses the fixed shop_default_bg placeholder, not the per-package one, and sets no error
    // drawable.
    Glide
        .with(context)
        .load(GlideImageModel(image))
        .fitCenter()
        .placeholder(R.drawable.shop_default_bg)
        .addListener(onLoadFailedOnly())
        .addListener(onLoadSuccessOnly(success))
        .into(this)
}

@Deprecated("CrashLytics로 오류 추적")
fun ImageView.setGlideImageCenterCrop(image: String, width: Int, height: Int,
                                      success: ((Drawable)->Unit)? = null,
                                      failedListener: ((data: Any?)->Unit)? = null) {
    // override makes Glide decode at width by height pixels instead of the view's measured size,
    // and then center-crops to that size.
    Glide
        .with(context)
        .load(GlideImageModel(image))
        .override(width, height)
        .error(getErrorDrawable(context))
        .centerCrop()
        .placeholder(getPlaceHolderDrawable(context))
        .addListener(onLoadFailedOnly())
        .addListener(onLoadSuccessOnly(success))
        .into(this)
}
