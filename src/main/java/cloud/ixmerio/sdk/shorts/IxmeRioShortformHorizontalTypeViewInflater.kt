/*
 * Inflates the horizontal swipe short-form layout into the given parent view, as a function that
 * takes no arguments and returns a View.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.view.View
import cloud.ixmerio.sdk.R

internal class IxmeRioShortformHorizontalTypeViewInflater(
    private val context: Context,
    private val parent:IxmeRioShortformHorizontalTypeView
) : () -> View {
    override fun invoke(): View {
        // Because the root is not null, the inflated layout is attached to parent, and parent is
        // returned rather than the layout's own root.
        return View.inflate(context, R.layout.view_short_form_horizontal_swipe_ixmerio, parent)
    }
}
