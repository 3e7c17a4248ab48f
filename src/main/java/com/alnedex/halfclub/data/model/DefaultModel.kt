/*
 * Minimal BaseModel that only carries the view type given to its constructor.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class DefaultModel(override val viewType: Int) : BaseModel
