// kotlinx.coroutines 내부 클래스(BufferedChannel, SemaphoreAndMutexImpl) 접근용
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.bumptech.glide.Glide
import com.alnedex.halfclub.data.model.Hits
import com.alnedex.halfclub.data.model.RecommendHomeItem
import com.alnedex.halfclub.databinding.ItemBestVerticalBinding
import com.alnedex.halfclub.databinding.ItemRecommendTabBinding
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.setOnSingleClickListener
import com.ixderex.common.ext.gone
import com.ixderex.common.ext.toSafe
import com.ixderex.common.ext.visible
import com.ixderex.common.logD
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import app.clicks.ClickHandler

/**
 * id 값에 따라 서로 다른 3인자 콜백을 수행한다.
 */
class HolderBindFunction(val id: Int, val target: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each id expects its own argument types, so a wrong id and argument pair fails with
     * ClassCastException. Only id 3 returns something other than Unit, and any id outside 0 to 3
     * falls to the last branch.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val target = this.target
        return when (id) {
            0 -> {
                val binding = p1 as ItemRecommendTabBinding
                val item = p2 as RecommendHomeItem
                val prdNo = item.prdNo
                val holder = target as HolderP028
                // A null prdNo is the text-only "for you" tab. It is highlighted only when
                // currentTabPrdNo is empty or "0", meaning no product tab is current.
                if (prdNo == null) {
                    if (SingletonData.currentTabPrdNo != "" && SingletonData.currentTabPrdNo != "0") {
                        binding.clRoot.setBackgroundResource(2131230874)
                    } else {
                        // Remembers which tab binding is currently drawn as selected.
                        holder.selectedTabBinding = binding
                        binding.clRoot.setBackgroundResource(2131230873)
                    }
                    binding.ivTab.gone()
                    binding.ivDim.gone()
                    binding.tvForyou.visible()
                }
                if (prdNo != null) {
                    val longValue = prdNo.toLong()
                    logD("item.prdNo: " + longValue + ", currentTabPrdNo: " + SingletonData.currentTabPrdNo)
                    // Compares against the text of the Long value, because currentTabPrdNo is held
                    // as a string.
                    if (SingletonData.currentTabPrdNo == longValue.toString()) {
                        holder.selectedTabBinding = binding
                        binding.clRoot.setBackgroundResource(2131230873)
                    } else {
                        binding.clRoot.setBackgroundResource(2131230874)
                    }
                    val ivTab = binding.ivTab
                    val image = item.appPrdImgUrl.toSafe()
                    Glide.with(ivTab.context).load(image).circleCrop().into(ivTab)
                    binding.tvForyou.gone()
                    binding.ivTab.visible()
                    binding.ivDim.visible()
                }
                // The listener is replaced on every bind, so a recycled view always acts on its
                // current item.
                binding.flTab.setOnSingleClickListener { ClickHandler(holder, binding, item, 6).invoke(it) }
                Unit
            }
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
