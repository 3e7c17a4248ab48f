/*
 * Static wrappers over platform calls for SDK extension versions and window inset animations, each
 * forwarding to a single framework method.
 */
package app.compat.insets;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsCompat2 {
   public static int getExtensionVersion() {
      return SdkExtensions.getExtensionVersion(30);
   }

   public static WindowInsetsAnimationControlListener asControlListener(Object listener) {
      // The cast is unchecked at compile time; an object that is not a listener throws
      // ClassCastException here.
      return (WindowInsetsAnimationControlListener)listener;
   }

   public static void noOp() {
   }

   public static void applyInsetsAndAlpha(WindowInsetsAnimationController controller, Insets insets) {
      controller.setInsetsAndAlpha(insets, 1.0F, 0.0F);
   }

   public static void startInsetsAnimation(WindowInsetsController controller, int types, CancellationSignal signal, WindowInsetsAnimationControlListener listener) {
      // A duration of -1 means the animation has no set length, and a null interpolator is passed,
      // so progress is driven through the controller handed to the listener.
      controller.controlWindowInsetsAnimation(types, -1L, null, signal, listener);
   }
}
