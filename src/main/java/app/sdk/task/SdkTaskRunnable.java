/*
 * Runs one static task chosen by the kind given at construction. Kind is the only state, so an
 * instance does the same thing every time it runs.
 */
package app.sdk.task;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import io.adbrix.sdk.c.e;
import io.adbrix.sdk.f.d_2;
import io.adbrix.sdk.f.j_2;

public final class SdkTaskRunnable implements Runnable {
   public final int kind;

   public SdkTaskRunnable(int kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            e.a();
            break;
         case 1:
            io.adbrix.sdk.f.b.i();
            break;
         case 2:
            d_2.f();
            break;
         case 3:
            d_2.b.a();
            break;
         case 4:
            j_2.a();
            break;
         case 5:
            io.adbrix.sdk.g.d_2.b();
            break;
         case 6:
            DefaultInAppMessageViewWrapper.c();
            break;
         case 7: {
            // Only reads the static field; the value is not used.
            int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
            break;
         }
         // Kinds outside 0 to 7 end up here and ask the in-app message manager singleton to hide
         // whatever message is showing, passing true.
         default:
            BrazeInAppMessageManager.Companion.getInstance().hideCurrentlyDisplayingInAppMessage(true);
      }
   }
}
