/*
 * Routes a two-argument callback to one of five static handlers chosen by kind, passing the stored
 * target, cast to the handler's type, along with both arguments.
 */
package app.common.tasks;

import io.adbrix.sdk.c.m;
import io.adbrix.sdk.f.d_2;

public final class DelegatingConsumer implements io.adbrix.sdk.m.b {
   public final int kind;
   public final Object target;

   public DelegatingConsumer(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void a(io.adbrix.sdk.j.b first, io.adbrix.sdk.j.b second) {
      switch (this.kind) {
         case 0:
            d_2.a((d_2)this.target, first, second);
            break;
         case 1:
            d_2.b((d_2)this.target, first, second);
            break;
         case 2:
            d_2.d((d_2)this.target, first, second);
            break;
         case 3:
            d_2.c((d_2)this.target, first, second);
            break;
         // Any kind outside 0 to 3 lands here, so the target must then be an m or the cast throws
         // ClassCastException.
         default:
            m.a((m)this.target, first, second);
      }
   }
}
