/*
 * Builds an activity's screen from a ViewBinding found by reflection, and falls back to Compose
 * when no binding can be made. onCreate first calls autoBinding, which reads the subclass's type
 * argument and calls that class's static inflate method. On success the binding root becomes the
 * content view; otherwise preComposeContent is launched and composeContent is shown with
 * setContent. On newer releases it then turns on edge-to-edge drawing and pads either the binding
 * root or a Compose box by the system bar insets.
 */
package com.ixderex.common.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.ixderex.common.logD
import kotlinx.coroutines.launch
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Only the immediate generic superclass is read, so a subclass must name its binding class
 * directly as the type argument.
 */
abstract class TricycleBaseActivity<VB : ViewBinding>: AppCompatActivity() {
    /**
     * Set only when autoBinding succeeds; on the Compose path it stays uninitialized and reading
     * it throws.
     */
    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    private fun autoBinding(): VB {
        val genericSuperclass = javaClass.genericSuperclass

        // A type variable or missing argument yields no Class here, and the exception that follows
        // is the case onCreate treats as Compose.
        val tag =
            (genericSuperclass as? ParameterizedType)?.actualTypeArguments?.getOrNull(0) as? Class<*>
                ?: throw IllegalStateException(
                    "ViewBinding Type Failed to get. ex) class MainActivity : SomeActivity<SomeActivityBinding>()"
                )

        val method = try {
            tag.getMethod("inflate", LayoutInflater::class.java)
        } catch (e: NoSuchMethodException) {
            throw IllegalStateException(
                "Not found ${tag.simpleName} in inflate(LayoutInflater) method. Check ViewBinding",
                e
            )
        }
        // A null receiver works only because inflate(LayoutInflater) is static; anything it throws
        // arrives wrapped in InvocationTargetException.
        return method.invoke(null, layoutInflater) as VB
    }

    /**
     * The default draws nothing; it is shown only when no binding could be made.
     */
    open fun composeContent(): @Composable () -> Unit =
        {}

    /**
     * Hook launched in lifecycleScope on the Compose path only, before setContent is called.
     */
    open fun preComposeContent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure inside inflate is rethrown; any other failure here selects the Compose path.
        val result = runCatching {
            autoBinding()
        }
        result.onSuccess {
            binding = it
            setContentView(binding.root)
        }
        (result.exceptionOrNull() as? InvocationTargetException)?.let { throw it.targetException ?: it }
        // Without a ViewBinding the screen is built with Compose
        if (result.exceptionOrNull() != null) {
            lifecycleScope.launch {
                preComposeContent()
            }
            setContent {
                composeContent().invoke()
            }
        }
        logD("${this::class.simpleName} created")

        // The check is strictly greater, so edge-to-edge and inset handling apply only to releases
        // after UPSIDE_DOWN_CAKE.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
            // Handle for Compat setContentView(BaseView)
            if (::binding.isInitialized) {
                ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                    val insetsBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                    // Apply the insets as padding to the root view.
                    v.setPadding(
                        insetsBars.left,
                        insetsBars.top,
                        insetsBars.right,
                        insetsBars.bottom,
                    )

                    // Return the unconsumed insets to ensure they are dispatched to
                    // other views in the hierarchy.
                    insets
                }
            } else { // Handle for Compose setContent(ComposeView)
                // This call replaces the content set earlier on the Compose path, so on these
                // releases composeContent appears inside MaterialTheme and a box padded by system
                // bar insets.
                setContent {
                    MaterialTheme {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .windowInsetsPadding(insets = WindowInsets.systemBars)
                        ) {
                            composeContent().invoke()
                        }
                    }
                }
            }
        }
    }
}
