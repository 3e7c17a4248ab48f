/*
 * Material 3 typography that overrides only bodyLarge. It uses the default font family at normal
 * weight, 16sp size, 24sp line height and 0.5sp letter spacing. Every other text style keeps the
 * library defaults.
 */
package com.alnedex.halfclub.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val fontFamily: FontFamily = FontFamily.Default
private val fontWeight = FontWeight.Normal
private val fontSize = 16.sp
private val lineHeight = 24.sp
private val letterSpacing = 0.5.sp
val style = TextStyle(
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight
)
val typography = Typography(bodyLarge = style)
