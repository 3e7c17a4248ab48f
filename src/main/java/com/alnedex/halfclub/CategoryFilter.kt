/*
 * Bundles a category number and a mode into one function object, which either checks whether an
 * item belongs to that category or writes the number into Compose semantics.
 */
package com.alnedex.halfclub

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

import com.alnedex.halfclub.data.model.P050TabItem
import com.alnedex.halfclub.data.model.PopularBrandProductData

// kind 0 matches PopularBrandProductData, kind 1 matches P050TabItem, any other kind applies semantics
class CategoryFilter(private val categoryNo : String, private val kind: Int) : (Any) -> Any {
    override fun invoke(categoryId: Any): Any {
        return when(kind) {
            0 -> {
                // Throws ClassCastException if the argument is of another type. After the cast, a
                // smart cast exposes categoryNo.
                categoryId as PopularBrandProductData
                categoryNo == categoryId.categoryNo
            }
            1 -> {
                categoryId as P050TabItem
                categoryId.categoryNo == categoryNo
            }
            else -> {
                // Here the number is used as the accessibility description of an image. The Unit
                // result carries no match value.
                categoryId as SemanticsPropertyReceiver
                categoryId.contentDescription = categoryNo
                categoryId.role = Role.Image
                Unit
            }
        }


    }
}
