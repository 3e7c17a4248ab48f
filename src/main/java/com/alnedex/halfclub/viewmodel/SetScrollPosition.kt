/*
 * Wraps the position and key in one ScrollData and posts it to scrollData with postValue.
 */
package com.alnedex.halfclub.viewmodel

import com.alnedex.halfclub.data.model.ScrollData

fun MainViewModel.setScrollPosition(value: Int?, scrollKey: String) {
    this.scrollData.postValue(ScrollData(value, scrollKey))
}
