/*
 * Starts the app under Robolectric and checks that its package name and label come from the linked
 * resources, and that a MaterialCardView can be built in the app's own theme.
 */
package com.alnedex.halfclub

import android.view.ContextThemeWrapper
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun linkedResourcesAndLibraryClassesLoad() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.alnedex.halfclub", app.packageName)
        assertEquals(app.getString(R.string.app_name), app.applicationInfo.loadLabel(app.packageManager))
        MaterialCardView(ContextThemeWrapper(app, R.style.Theme_Halfclub))
    }
}
