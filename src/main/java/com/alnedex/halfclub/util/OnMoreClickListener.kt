package com.alnedex.halfclub.util

import com.alnedex.halfclub.data.model.MoreDataModel

/**
 * onMoreClick has a body, so implementing it requires nothing.
 */
public interface OnMoreClickListener {
    fun onMoreClick(model: MoreDataModel?) {}
}
