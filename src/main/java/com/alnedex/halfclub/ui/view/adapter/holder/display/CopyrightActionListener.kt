package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.util.Utils

// type: 0 = sign button, 1 = login link, otherwise the dialog result
class CopyrightActionListener(
    val copyright: HolderCopyright,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                // Shows a dialog whose OK button runs the type 2 action
                copyright.onCopyrightLogoutClickListener.onCopyrightLogoutClick(CopyrightActionListener(copyright, 2))
            }
            1 -> {
                Utils.startWebView(copyright.context, "https://m.shop.example/login", "", "", "home")
            }
            else -> {
                // For type 2 and above, arg must be a Boolean, or the cast throws. Only true clears
                // the login data and then refreshes the sign state.
                if (arg as Boolean) {
                    Utils.setLogoutData(copyright.context)
                    copyright.updateSign()
                }
            }
        }
    }
}
