/*
 * Glide model loader that accepts every GlideImageModel and pairs it with a GlideImageFetcher,
 * which performs the size-limited download.
 */
package com.ixderex.common.glide

import android.content.Context
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.ixderex.common.data.GlideImageModel
import java.io.InputStream

class GlideImageLoader(private val context: Context) : ModelLoader<GlideImageModel, InputStream> {
    override fun handles(model: GlideImageModel): Boolean = true

    override fun buildLoadData(
        model: GlideImageModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        // The cache key uses only the url, so models with the same url but different limits share
        // cached results.
        return ModelLoader.LoadData(ObjectKey(model.url), GlideImageFetcher(model))
    }
}
