/*
 * Compose color constants; Primary, Secondary and Tertiary feed the light color scheme in ThemeKt.
 */
package com.alnedex.halfclub.ui.theme

import androidx.compose.ui.graphics.Color

val PrimaryLight = Color(0xFFD0BCFF)
val SecondaryLight = Color(0xFFCCC2DC)
val TertiaryLight = Color(0xFFEFB8C8)
val Primary = Color(0xFF6650A4)
val Secondary = Color(0xFF625B71)
val Tertiary = Color(0xFF7D5260)
