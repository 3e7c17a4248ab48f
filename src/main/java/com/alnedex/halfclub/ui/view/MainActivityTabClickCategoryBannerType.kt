/*
 * Subclasses Gson's TypeToken to keep the generic ArrayList of nullable CategoryBannerItem type at
 * runtime.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.data.model.CategoryBannerItem

class MainActivityTabClickCategoryBannerType : TypeToken<java.util.ArrayList<CategoryBannerItem?>?>()
