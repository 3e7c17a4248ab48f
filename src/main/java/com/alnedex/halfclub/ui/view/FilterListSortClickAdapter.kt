/*
 * Binds a ListFragment to OnFilterListSortClickListener and adds no members.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.util.ClickInterface

internal class FilterListSortClickAdapter(
    val fragment: ListFragment
) : ClickInterface.OnFilterListSortClickListener
