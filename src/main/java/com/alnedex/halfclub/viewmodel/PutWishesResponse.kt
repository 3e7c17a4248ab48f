/*
 * Sends a wish update to the repository and collects every result into PutWishesResponseCollector,
 * along with the wish.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.data.model.Wish

suspend fun MainViewModel.putWishesResponse(wish: Wish) {
    repository.putWishes(wish).collect(PutWishesResponseCollector(this, wish))
}
