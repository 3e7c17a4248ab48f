/*
 * Runs one of three jobs chosen by kind, with up to five untyped arguments cast back inside run().
 * Kind 1 measures a string's paragraph intrinsics inside a trace section and a separate
 * MutableSnapshot. Kind 0 hands its values on to d_2.b with a completion, and any other kind
 * builds a full-screen in-app message view. Each slot is read only by the case it was stored for,
 * so the types given at construction must match the kind.
 */
package app.async.runner;

import android.content.Context;
import android.os.Trace;
import android.view.View;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.braze.models.inappmessage.InAppMessageFull;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory;
import com.braze.ui.inappmessage.views.InAppMessageFullView;

import io.adbrix.sdk.domain.function.Completion;
import io.adbrix.sdk.domain.model.ActionHistoryIdType;
import io.adbrix.sdk.m.d_2;

import java.util.List;

import kotlin.collections.EmptyList;

public final class TextMeasureRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Fixes kind 1 and stores density in the third slot and text in the fourth, the reverse of the
    * parameter order; case 1 reads them back from those same slots.
    */
   public TextMeasureRunnable(TextStyle style, LayoutDirection direction, String text, Density density, FontFamily.Resolver resolver) {
      this.kind = 1;
      this.first = style;
      this.second = direction;
      this.fourth = text;
      this.third = density;
      this.fifth = resolver;
   }

   /**
    * General form for the other kinds; the slots keep the argument order given.
    */
   public TextMeasureRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            String value = (String)this.fourth;
            Completion completion = (Completion)this.fifth;
            d_2.b((d_2)this.first, (ActionHistoryIdType)this.second, (List)this.third, value, completion);
            break;
         }
         case 1: {
            TextStyle style = (TextStyle)this.first;
            LayoutDirection direction = (LayoutDirection)this.second;
            String text = (String)this.fourth;
            Density density = (Density)this.third;
            FontFamily.Resolver resolver = (FontFamily.Resolver)this.fifth;
            StaticProvidableCompositionLocal compositionLocal = BasicText_androidKt.a;
            // endSection sits in the outer finally, so the section opened here is closed on this
            // thread even when measurement throws.
            Trace.beginSection("BackgroundTextMeasurement");
            try {
               MutableSnapshot snapshot = Snapshot.Companion.g(null, null);
               boolean failed = false;
               try {
                  // The inner finally hands the Snapshot returned by j() to Snapshot.q whether or
                  // not measurement succeeds.
                  Snapshot previous = snapshot.j();
                  try {
                     TextStyle resolvedStyle = TextStyleKt.a(style, direction);
                     EmptyList empty = EmptyList.INSTANCE;
                     new AndroidParagraphIntrinsics(text, resolvedStyle, empty, empty, resolver, density).c();
                  } finally {
                     Snapshot.q(previous);
                  }
               } catch (Throwable t) {
                  // The flag records the failure before rethrowing, so the finally below can tell
                  // success from failure.
                  failed = true;
                  throw t;
               } finally {
                  // Apply only after a successful measurement; dispose is skipped if applying throws.
                  if (!failed) {
                     snapshot.w().a();
                  }
                  snapshot.c();
               }
            } finally {
               Trace.endSection();
            }
            break;
         }
         default: {
            // Any kind other than 0 or 1 lands here, and the fields are passed in slot order,
            // first through fifth.
            View view = (View)this.fifth;
            InAppMessageFullView messageView = (InAppMessageFullView)this.second;
            InAppMessageFull message = (InAppMessageFull)this.third;
            DefaultInAppMessageFullViewFactory.a((View)this.first, messageView, message, (Context)this.fourth, view);
         }
      }
   }
}
