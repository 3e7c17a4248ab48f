package com.ixderex.common.ext

import androidx.lifecycle.DefaultLifecycleObserver
import com.ixderex.common.utils.EventObserve as EventBus
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 在 LifecycleOwner 中观察并处理 EventBus 发射的事件
 *
 * 示例：
 * ```kotlin
 * observeEvent<MyEvent> { event ->
 *     // 处理事件（在主线程中执行)
 * }
 * ```
 *
 * @param key 可选的事件键值，用于区分同一类型的不同事件
 * @param dispatcher 协程调度器，默认为 Dispatchers.Main（主线程）
 * @param onEvent 事件处理回调函数，返回 Unit，接收事件作为参数
 */
inline fun <reified T> LifecycleOwner.observeEvent(
    key: String? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    crossinline onEvent: (T) -> Unit
): Job {
    val flow = EventBus.on<T>(key)
    // The handler runs on the given dispatcher, which is Main by default, not on the thread that
    // emitted the event.
    val job = lifecycleScope.launch(dispatcher) {
        // collectLatest cancels the handler for an earlier event if a newer one arrives before
        // that handler runs, so events sent in quick succession can be skipped. Use
        // observeFastEvent when every event must be handled.
        flow.collectLatest { event ->
            onEvent(event)
        }
    }
    
    // 在 Lifecycle 销毁时自动取消订阅
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // LifecycleOwner 销毁时自动取消订阅
            job.cancel()
        }
    })
    
    return job
}

/**
 * 在 LifecycleOwner 中快速观察并处理 EventBus 发射的事件（仅支持同步的方法处理）
 *
 * 示例：
 * ```kotlin
 * observeFastEvent<MyEvent> { event ->
 *     // 快速处理事件（同步执行)
 * }
 * ```
 *
 * @param key 可选的事件键值，用于区分同一类型的不同事件
 * @param dispatcher 协程调度器，默认为 Dispatchers.Main（主线程）
 * @param onEvent 事件处理回调函数，返回 Unit，接收事件作为参数，必须是同步函数
 */
inline fun <reified T> LifecycleOwner.observeFastEvent(
    key: String? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    crossinline onEvent: (T) -> Unit
): Job {
    val flow = EventBus.on<T>(key)
    val job = lifecycleScope.launch(dispatcher) {
        // Plain collect handles events one at a time and in order, so none are skipped, but a slow
        // handler delays the next event.
        flow.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                onEvent(value)
            }
        })
    }
    
    // 在 Lifecycle 销毁时自动取消订阅
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // LifecycleOwner 销毁时自动取消订阅
            job.cancel()
        }
    })
    
    return job
}

/**
 * 在 CoroutineScope 中观察并处理 EventBus 发射的事件
 *
 * 适用于不需要管理生命周期的场景，需要手动取消 Job
 *
 * @param key 可选的事件键值，用于区分同一类型的不同事件
 * @param dispatcher 协程调度器，默认为 Dispatchers.Main（主线程）
 * @param onEvent 事件处理回调函数，返回 Unit，接收事件作为参数
 * @return 返回 Job，可用于手动取消订阅
 */
inline fun <reified T> CoroutineScope.observeEvent(
    key: String? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    crossinline onEvent: (T) -> Unit
): Job {
    val flow = EventBus.on<T>(key)
    val job = launch(dispatcher) {
        // The same skipping rule applies here as in the LifecycleOwner version.
        flow.collectLatest { event ->
            onEvent(event)
        }
    }
    return job
}

/**
 * 在 CoroutineScope 中快速观察并处理 EventBus 发射的事件（仅支持同步方法处理）
 *
 * @param key 可选的事件键值，用于区分同一类型的不同事件
 * @param dispatcher 协程调度器，默认为 Dispatchers.Main（主线程）
 * @param onEvent 事件处理回调函数，返回 Unit，接收事件作为参数，必须是同步函数
 * @return 返回 Job，可用于手动取消订阅
 */
inline fun <reified T> CoroutineScope.observeFastEvent(
    key: String? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    crossinline onEvent: (T) -> Unit
): Job {
    val flow = EventBus.on<T>(key)
    // No lifecycle is attached to this Job, so it runs until the scope or the caller cancels it.
    val job = launch(dispatcher) {
        flow.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                onEvent(value)
            }
        })
    }
    return job
}
