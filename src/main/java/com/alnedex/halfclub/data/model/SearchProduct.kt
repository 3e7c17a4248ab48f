/*
 * Holds an image URL and a link that only this class can change.
 */
package com.alnedex.halfclub.data.model

class SearchProduct(
        imageUrl: String?,
        link: String?
) {
        var imageUrl: String? = imageUrl
                private set
        var link: String? = link
                private set
}
