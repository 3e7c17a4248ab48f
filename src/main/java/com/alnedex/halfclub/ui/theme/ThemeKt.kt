/*
 * Light Material 3 color scheme built from the three base colors, leaving all other roles at their
 * defaults.
 */
package com.alnedex.halfclub.ui.theme

import androidx.compose.material3.lightColorScheme

private val colorScheme = lightColorScheme(
    primary = Primary,
    secondary = Secondary,
    tertiary = Tertiary
)
