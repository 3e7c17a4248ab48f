/*
 * Holds constant strings: keys whose values equal their own names, host-and-path strings with no
 * scheme, and two type labels.
 */
package com.ixderex.common

object Constants {
    const val KEY_SLOT_TITLE = "KEY_SLOT_TITLE"
    const val KEY_REF_KEY = "KEY_REF_KEY"
    const val KEY_REF_VALUE = "KEY_REF_VALUE"
    const val KEY_SLOT_NAME = "KEY_SLOT_NAME"
    const val KEY_IS_RECOMMEND = "KEY_IS_RECOMMEND"

    const val HALF_URL = "m.shop-main.example/home"

    const val TYPE_MAIN = "main"
    const val TYPE_SUB = "sub"

    const val KEY_DS_CODE = "KEY_DS_CODE"

    const val BORIBORI = "boribori"
    const val BORI_URL = "m.shop-kids.example/home"

}
