/*
 * Posts a favorite brand through the repository and passes every emitted result, together with the
 * same brand info, to PostFavoriteBrandCollector.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.data.model.FavoriteBrandInfo

suspend fun MainViewModel.postFavoriteBrand(info: FavoriteBrandInfo) {
    repository.postFavoriteBrand(info).collect(PostFavoriteBrandCollector(this, info))
}
