/*
 * Implements OnP042MetaClickListener with an empty body, overriding none of its members.
 */
package com.alnedex.halfclub.ui.view

import com.alnedex.halfclub.util.ClickInterface

class P042MetaClickListener(private val listFragment: ListFragment) : ClickInterface.OnP042MetaClickListener {}
