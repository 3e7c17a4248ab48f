/*
 * Shows encoding progress as text in an inflated layout. Zero shows a preparing message, any other
 * value shows a formatted progress string, and cancel replaces it with a cancel message.
 */
package cloud.ixmerio.editor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cloud.ixmerio.sdk.R
import kotlin.math.min

class IxmeRioProgressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflation attaches the layout to this view the first time a child view is looked up.
     */
    private val view: View by lazy {
        inflate(context, R.layout.view_progress_ixmerio, this)
    }

    private val progressBar: ProgressBar by lazy {
        view.findViewById(R.id.progressBar)
    }
    private val tvProgress: TextView by lazy {
        view.findViewById(R.id.tvProgress)
    }

    fun cancel() {
        tvProgress.text = context.getString(R.string.ixmerio_encoding_cancel)
    }

    fun setProgress(progress: Int) {
        if (progress == 0) {
            tvProgress.text = context.getString(R.string.ixmerio_preparing)
        } else {
            // Values above 100 are clamped, so 150 is shown as 100. Negative values pass through
            // unchanged.
            tvProgress.text = context.getString(
                R.string.ixmerio_progress, min(progress, 100)
            )

        }
    }


}
