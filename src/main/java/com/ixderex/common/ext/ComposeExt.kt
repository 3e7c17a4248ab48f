/*
 * Compose helpers for lists with dividers between items, Coil image loading with a crossfade,
 * remembered state, click debouncing and density conversions. The functions share no state. Each
 * composable one reads its data, such as the context or the density, from the composition, so it
 * must be called while composing.
 */
package com.ixderex.common.ext

import android.os.SystemClock
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.transitionFactory
import coil3.transition.CrossfadeTransition

/**
 * Each element becomes its own lazy item, followed by a separate divider item except after the
 * last. For example, three elements give item, divider, item, divider, item, and an empty list
 * emits nothing.
 */
fun <T> LazyListScope.itemsDivider(
    items: List<T>,
    divider: @Composable () -> Unit,
    itemContent: @Composable (T) -> Unit
) = items.forEachIndexed { index, item ->
    item { itemContent(item) }
    if(index < items.lastIndex) {
        item {
            divider()
        }
    }
}

/**
 * Nothing is drawn here: the returned composable lambda captures this modifier and applies it to
 * the AsyncImage when the caller invokes it. Null resource ids leave the placeholder or error
 * painter null, and the crossfade lasts 200 ms.
 */
@Composable
fun Modifier.loadImage(
    url: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
): @Composable () -> Unit = {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .transitionFactory(CrossfadeTransition.Factory(200))
            .build(),
        contentDescription = contentDescription,
        modifier = this,
        placeholder = placeholder?.let { painterResource(it) },
        error = error?.let { painterResource(it) },
        alignment = Alignment.Center,
        contentScale = contentScale,
    )
}

/**
 * remember has no key, so only the first value is kept, and later arguments are ignored on
 * recomposition.
 */
@Composable
fun <T> rememberStateOf(value: T): MutableState<T> = remember {
    mutableStateOf(value)
}

@Composable
fun <T> rememberUpdated(value: T, block: (T) -> Unit) {
    val state = rememberUpdatedState(value)
    // The effect is keyed on the value, so block runs on first composition and again whenever the
    // value changes by equality.
    LaunchedEffect(state.value) { block(state.value) }
}

/**
 * Clicks are accepted only when more than interval ms have passed since the last accepted one.
 * With 500, clicks at 1000 and 1400 give one call, and a further click at 1600 is accepted. The
 * null indication hides the press ripple.
 */
fun Modifier.singleClick(interval: Long = 500L, onClick: () -> Unit) = composed {
    val lastClick = remember { mutableStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(interactionSource = interactionSource, indication = null) {
        val now = SystemClock.uptimeMillis()
        if (now - lastClick.value > interval) {
            lastClick.value = now
            onClick()
        }
    }
}

/**
 * The Float is taken as pixels and converted to Dp with the current density.
 */
@Composable
fun Float.toDp() = with(LocalDensity.current) { this@toDp.toDp() }

/**
 * The Int is taken as dp and converted to pixels with the current density.
 */
@Composable
fun Int.toPx() = with(LocalDensity.current) { this@toPx.dp.toPx() }
