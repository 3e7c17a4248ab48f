/*
 * Declares an empty AppCompatActivity subclass marked VisibleForTesting, with no behaviour of its
 * own.
 */
package com.ixderex.common

import androidx.appcompat.app.AppCompatActivity
import org.jetbrains.annotations.VisibleForTesting

@VisibleForTesting
class TestActivity : AppCompatActivity()
