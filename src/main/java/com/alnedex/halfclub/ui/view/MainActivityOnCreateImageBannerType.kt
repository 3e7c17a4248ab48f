/*
 * Gives Gson the type ImageBannerItem through a TypeToken subclass.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.data.model.ImageBannerItem

class MainActivityOnCreateImageBannerType : TypeToken<ImageBannerItem?>()
