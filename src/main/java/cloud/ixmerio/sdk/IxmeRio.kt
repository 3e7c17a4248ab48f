/*
 * Holds the host Application and points IxmeRioCommon's shared context at it or at the resumed
 * screen. init must run first, since registerActivityListener uses the application it stores.
 */
package cloud.ixmerio.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cloud.ixmerio.sdk.common.IxmeRioCommon

/**
 * SDK entry: started by its content provider at process start.
 */
object IxmeRio {
    enum class CouponPopupStatus { SHOW, HIDE, KEEP }

    enum class CouponPopupResultAlertType { ALERT, TOAST }

    private var application: Application? = null

    fun init(application: Application) {
        this.application = application
        IxmeRioCommon.atomicContext.set(application)
        // An Auth already set is kept, so calling init again does not wipe the identity.
        if (IxmeRioCommon.auth == null) IxmeRioCommon.auth = IxmeRioCommon.Auth()
    }

    /**
     * Keeps the SDK's context on the screen in front, so that messages built from resources use
     * that screen's configuration.
     */
    fun registerActivityListener() {
        // Before init the application is null and no callbacks are registered.
        application?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                IxmeRioCommon.atomicContext.set(activity)
            }
            override fun onActivityPaused(activity: Activity) {
                // Swaps back to the application only if the paused screen is still the stored one,
                // so a screen stored since then is left in place.
                IxmeRioCommon.atomicContext.compareAndSet(activity, application)
            }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
