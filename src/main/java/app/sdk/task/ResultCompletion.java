/*
 * Routes a completion value to one of six static handlers chosen by kind, casting it to the type
 * that handler takes: Result for kinds 0 and 1 and for any kind outside 0 to 4, Throwable for
 * kinds 2 and 4, and Empty for kind 3.
 */
package app.sdk.task;

import io.adbrix.sdk.c.i_2;
import io.adbrix.sdk.domain.function.Completion;
import io.adbrix.sdk.domain.model.Empty;
import io.adbrix.sdk.domain.model.Result;
import io.adbrix.sdk.m.d_2;

public final class ResultCompletion implements Completion {
   public final int kind;

   public ResultCompletion(int kind) {
      this.kind = kind;
   }

   @Override
   public final void handle(Object value) {
      switch (this.kind) {
         case 0:
            i_2.b((Result)value);
            break;
         case 1:
            i_2.a((Result)value);
            break;
         case 2:
            d_2.b((Throwable)value);
            break;
         case 3:
            d_2.a((Empty)value);
            break;
         case 4:
            d_2.a((Throwable)value);
            break;
         default:
            io.adbrix.sdk.r.a_2.a((Result)value);
      }
   }
}
