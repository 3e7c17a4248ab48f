/*
 * Base activity that builds its view binding with the constructor-supplied factory and shows its
 * root as the content view. On API 35 and above it also lays out edge to edge and pads the root's
 * bottom to clear the system bars or keyboard.
 */
package com.alnedex.halfclub.ui.view.base

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

/**
 * The binding is set in onCreate and cleared in onDestroy; the screens read it in between.
 */
abstract class BaseActivity<B : ViewBinding>(
    val bindingFactory: (LayoutInflater) -> B
) : AppCompatActivity() {

    private var bindingOrNull: B? = null
    /**
     * Reading this outside the onCreate–onDestroy window throws NullPointerException.
     */
    val binding: B get() = bindingOrNull!!

    /**
     * Final, so subclasses cannot override it; it only forwards to the superclass.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingOrNull = bindingFactory(layoutInflater)
        setContentView(binding!!.root)
        
        // UPSIDE_DOWN_CAKE is API 34, so this branch runs only on API 35 and higher.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
                val systemBars = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
                val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                v.updatePadding(
                    bottom = if (imeVisible) {
                        // The larger inset wins, so content sits above whichever is taller; e.g.
                        // bars 48 px and keyboard 800 px give 800 px of padding.
                        systemBars.bottom.coerceAtLeast(imeHeight)
                    } else {
                        systemBars.bottom
                    })
                // Insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bindingOrNull = null
    }


}
