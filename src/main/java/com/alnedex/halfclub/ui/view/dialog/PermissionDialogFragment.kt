/*
 * Shows a permission notice dialog. newInstance stores the title and message as arguments, and
 * onViewCreated wires the confirm button to a DialogContextClickListener only when arguments
 * exist. A fragment built with the bare constructor therefore gets no confirm handler. Any call to
 * dismiss stores key_permission = true in the app's DataStore.
 */
package com.alnedex.halfclub.ui.view.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.databinding.DialogPermissionPopupBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionDialogFragment() : AppCompatDialogFragment() {
    private lateinit var binding: DialogPermissionPopupBinding
    @JvmField var permissionListener: PermissionDialogListener? = null

    interface PermissionDialogListener {
        fun onPermissionConfirmed()
    }

    companion object {
        /** The dialog with its title and message as arguments, so onViewCreated wires the confirm button. */
        fun newInstance(title: String, message: String) = PermissionDialogFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
            }
        }
    }

    /**
     * The write runs in a new Main-dispatcher scope that is not tied to the fragment. It is
     * queued, so it runs after dismissAllowingStateLoss has returned, and it is not cancelled when
     * the dialog goes.
     */
    override fun dismiss() {
        // 코루틴 스코프 생성 후 코루틴 실행
        CoroutineScope(Dispatchers.Main).launch {
            val context = HalfApplication.getHalfApp()
            context.getDataStore().putBoolean("key_permission", true) // DataStore에 저장
        }
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        binding = DialogPermissionPopupBinding.inflate(inflater)
        dialog?.apply {
            // window!! throws if the dialog has no window. The transparent background lets the
            // layout draw its own shape, and taps outside do not close the dialog.
            window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            binding.tvPermissionOk.setOnClickListener(DialogContextClickListener(this, 1))
        }
    }

    /**
     * This uses commit(), not commitAllowingStateLoss, so calling show after the host has saved
     * its state throws.
     */
    override fun show(manager: FragmentManager, tag: String?){
        manager.beginTransaction().let {
            it.add(this, tag)
            it.commit()
        }
    }
}
