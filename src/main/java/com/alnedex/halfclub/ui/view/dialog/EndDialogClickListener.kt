/*
 * Handles a click on an end-dialog button. Types 0 and 1 only dismiss the fragment. Every other
 * type clears the bundle preferences, may reset the shared search text, and then closes the app's
 * task.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.view.View
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.clearBundlePrefs
import com.alnedex.halfclub.util.enableLauncherAlias

// 종료 다이얼로그 버튼: 0, 1은 닫기, 그 외는 앱 종료
class EndDialogClickListener(
    private val fragment: EndDialogFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }

            1 -> {
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                clearBundlePrefs()
                // oldSearchText is blanked only when enableLauncherAlias returns true; a false
                // result leaves it unchanged.
                if (enableLauncherAlias(fragment.requireActivity(), SingletonData.oldSearchText)) {
                    SingletonData.oldSearchText = ""
                }
                fragment.requireActivity().finishAffinity()
            }
        }
    }
}
