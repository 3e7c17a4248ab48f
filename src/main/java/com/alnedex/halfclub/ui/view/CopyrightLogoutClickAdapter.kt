/*
 * Binds a ListFragment to OnCopyrightLogoutClickListener and adds no members.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.util.ClickInterface

internal class CopyrightLogoutClickAdapter(
    val fragment: ListFragment
) : ClickInterface.OnCopyrightLogoutClickListener
