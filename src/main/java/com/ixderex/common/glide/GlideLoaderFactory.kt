/*
 * Factory that Glide's registry calls to build a new GlideImageLoader carrying the Context;
 * teardown has nothing to release.
 */
package com.ixderex.common.glide

import android.content.Context
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.ixderex.common.data.GlideImageModel
import java.io.InputStream

class GlideLoaderFactory(private val context: Context) :
    ModelLoaderFactory<GlideImageModel, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideImageModel, InputStream> {
        return GlideImageLoader(context)
    }

    override fun teardown() {}
}
