/*
 * Builds a bottom-docked text field and send button as a Dialog and mirrors its life to the
 * Listener. Showing calls show and onShowKeyboard, each layout reports the bar height through
 * onGetInputHeight, and dismiss calls onHideKeyboard then dismiss. Sent text stays in the field
 * until clear is called.
 */
package cloud.ixmerio.sdk.common.chat

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The native comment input shown over the full-screen shorts: a text field and a send button at
 * the bottom. Sending hands the text to the listener's message callback.
 */
class IxmeRioCommentInputDialog(activity: Activity, private val listener: Listener) : Dialog(activity) {

    interface Listener {
        fun show()
        fun dismiss()
        fun getMessageCallback(): ((String) -> Unit)?
        fun onGetInputHeight(inputHeight: Int)
        fun onShowKeyboard(keyboardHeight: Int)
        fun onHideKeyboard()
    }

    /**
     * Zero width with weight 1 makes the field take all the width the button leaves.
     */
    private val input = EditText(activity).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
    private val sendButton = Button(activity)

    init {
        val bar = LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(input)
            addView(sendButton)
        }
        setContentView(bar)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // ADJUST_RESIZE lets the window shrink above the soft keyboard, and STATE_VISIBLE asks
            // for the keyboard when the dialog appears.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
        sendButton.setOnClickListener {
            val message = input.text.toString().trim()
            // Text is trimmed first, so blank input such as "   " sends nothing; with no callback
            // set the press is also dropped.
            if (message.isNotEmpty()) listener.getMessageCallback()?.invoke(message)
        }
        bar.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> listener.onGetInputHeight(v.height) }
        setOnShowListener {
            listener.show()
            listener.onShowKeyboard(bar.height)
        }
    }

    /**
     * Every dismissal, by the user or by code, runs both listener callbacks after the base
     * dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        listener.onHideKeyboard()
        listener.dismiss()
    }

    fun setHint(hint: String) {
        input.hint = hint
    }

    fun setSendBtnText(text: String) {
        sendButton.text = text
    }

    fun clear() {
        input.setText("")
    }

    fun requestFocus() {
        input.requestFocus()
    }

    /** Closes the dialog with its screen. */
    fun getLifecycleObserver() = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && isShowing) super.dismiss()
    }
}
