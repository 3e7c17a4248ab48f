/*
 * Creates ViewBinding instances by reflection from the binding class given at construction, and
 * leaves the rest of ViewTypeBinder to subclasses.
 */
package com.ixderex.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixderex.common.utils.ViewTypeBinder
import java.lang.reflect.Method

/**
 * 리플렉션 기반 자동 ViewBinding 생성기
 */
abstract class AutoViewBindingBinder<T : Any, VB : ViewBinding>(
    private val bindingClass: Class<VB>
) : ViewTypeBinder<T, VB> {

    @Suppress("UNCHECKED_CAST")
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB {
        // The binding class needs a static inflate(LayoutInflater, ViewGroup, boolean), or
        // getMethod throws NoSuchMethodException. The method is invoked with a null receiver and
        // false, so the view is not attached to the parent.
        val inflateMethod: Method = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        return inflateMethod.invoke(null, inflater, parent, false) as VB
    }
}
