package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.alnedex.halfclub.data.model.BestProductDTO
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.util.setPrdType
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's shared helpers that the shrinker moved out of their callers into this package: each
 * stands for the few lines its callers once held in place.
 */
object AppHelpers {

    /** A caught exception: printed, then logged to Crashlytics with the caller's message. */
    @JvmStatic
    fun reportException(e: Throwable, message: String, cause: Throwable) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().log(message)
        FirebaseCrashlytics.getInstance().recordException(cause)
    }

    /** A push toggle shows the switch state stored under [key] in the screen's DataStoreViewModel. */
    @JvmStatic
    fun showPushToggle(activity: ComponentActivity, key: String, view: ImageView) {
        view.isSelected = ViewModelProvider(activity)[DataStoreViewModel::class.java].getBoolean(key)
    }

    /** A generated adapter's name, built in a buffer of the given capacity. */
    @JvmStatic
    fun adapterName(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    /** A value with its unit, e.g. a discount rate and "%". */
    @JvmStatic
    fun showWithUnit(value: Any?, unit: String, view: TextView) {
        view.text = "$value$unit"
    }

    /** The product type label goes to [view]; the product's discount rate is returned. */
    @JvmStatic
    fun setPrdType(context: Context, prdType: String, view: TextView, product: BestProductDTO): Int =
        prdType.setPrdType(context, view, product)

    /** The like icon is on when the product is in the member's wish list. */
    @JvmStatic
    fun showLiked(product: BestProductDTO, wishOrderList: List<String>, view: ImageView) {
        view.isSelected = wishOrderList.contains(product.prdNo.toString())
    }

    /** [dp] in pixels for the view's context. */
    @JvmStatic
    fun dpToPx(view: View, expression: String, dp: Float): Int {
        val context = view.context
        checkNotNull(context) { expression }
        return Utils.dpToPx(context, dp)
    }
}
