// kotlinx.coroutines 내부 클래스(BufferedChannel, SemaphoreAndMutexImpl) 접근용
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.alnedex.halfclub.data.model.Hits
import com.alnedex.halfclub.databinding.ItemBestVerticalBinding
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * id 값에 따라 서로 다른 3인자 콜백을 수행한다.
 */
class HolderBindFunction(val id: Int, val target: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each id expects its own argument types, so a wrong id and argument pair fails with
     * ClassCastException. Only id 3 returns something other than Unit, and any id outside 1 to 3
     * falls to the last branch.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val target = this.target
        return when (id) {
            1 -> {
                val holder = target as HolderP061
                val binding = p1 as ItemBestVerticalBinding
                val items = p2 as List<*>
                // Each item is bound with its index and the total count. An exception for one item
                // is printed and does not stop the rest.
                items.forEachIndexed { index, element ->
                    val hits = element as Hits
                    try {
                        holder.bindProduct(binding, hits, index, items.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Unit
            }
            // p1 is passed to target as a Throwable. p2 and p3 are ignored.
            2 -> {
                (target as Function1<Throwable, Unit>).invoke(p1 as Throwable)
                Unit
            }
            3 -> {
                val instance = p1 as SelectInstance<*>
                ChannelSelectFunction(p3, target as BufferedChannel<*>, instance, 1)
            }
            else -> {
                (target as SemaphoreAndMutexImpl).a()
                Unit
            }
        }
    }
}
