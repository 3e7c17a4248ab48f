/*
 * Mutable holder for tab string pairs, product hits, title and corner code, name and nullable
 * description, with viewType defaulting to 77.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

data class P061DataModel(
    var tabList : List<Pair<String,String>> = emptyList(),
    var products: List<Hits> = emptyList(),
    var title:String = "",
    var cornerCd: String = "",
    var cornerName: String = "",
    var cornerDesc: String? = "",
    override val viewType: Int = 77,
) : BaseModel
