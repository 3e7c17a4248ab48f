package app.async.runner;

import callbacks.IndexedExceptionHandlerLegacy;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.tordano.service.redux.core.Action;
import com.tordano.service.redux.core.AsyncStore;
import com.tordano.service.redux.core.PCIStateChangeNotifier;
import com.tordano.service.redux.core.State;
import com.tordano.service.redux.notifier.NotifierRoot;
import com.tordano.service.redux.state.PCIState;
import com.tordano.service.util.PCILog;

import io.adbrix.sdk.domain.function.Completion;
import io.adbrix.sdk.domain.model.ActionHistoryIdType;
import io.adbrix.sdk.m.d_2;

import java.util.Collection;
import java.util.Objects;
import java.util.TreeMap;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * The runnable has four arguments whose types depend on kind. Kind 0 is an action history call,
 * kind 1 a state change notification, and any other kind schedules a transport event.
 */
public final class EventDispatchRunnable implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public EventDispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final void run() {
      Object first = this.first;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      switch (this.kind) {
         case 0: {
            ActionHistoryIdType type = (ActionHistoryIdType)third;
            String value = (String)fourth;
            d_2.f((d_2)first, (Completion)second, type, value);
            break;
         }
         case 1: {
            // For kind 1, second is the old state, third the new state and fourth the action.
            NotifierRoot notifierRoot = ((AsyncStore)first).e;
            State newState = (State)third;
            Action action = (Action)fourth;
            State oldState = (State)second;
            // The string conversions and the static read are kept; their results are not used.
            if (!oldState.a().equals(newState.a())) {
               Objects.toString(oldState.a());
               Objects.toString(newState.a());
               Objects.toString(action);
               Pattern logPattern = PCILog.a;
               // Notifiers are visited in the TreeMap's key order, and only when a() differs
               // between the old and new state.
               for (PCIStateChangeNotifier notifier : (Collection<PCIStateChangeNotifier>)((TreeMap)notifierRoot.b).values()) {
                  // These casts run once per notifier. With no notifiers, states that are not
                  // PCIState pass; otherwise they throw ClassCastException.
                  PCIState oldPciState = (PCIState)oldState;
                  PCIState newPciState = (PCIState)newState;
                  notifier.a();
               }
            } else {
               Objects.toString(oldState.a());
               Objects.toString(newState.a());
               Objects.toString(action);
               Pattern logPattern = PCILog.a;
            }
            break;
         }
         default: {
            TransportContext context = (TransportContext)second;
            TransportScheduleCallback callback = (TransportScheduleCallback)third;
            EventInternal event = (EventInternal)fourth;
            DefaultScheduler scheduler = (DefaultScheduler)first;
            Logger logger = DefaultScheduler.f;
            try {
               // The backend is looked up by the context's backend name, and null means that name
               // is not registered.
               TransportBackend backend = scheduler.c.a(context.b());
               if (backend == null) {
                  String message = "Transport backend '" + context.b() + "' is not registered";
                  logger.warning(message);
                  // The failure is reported to the callback as an IllegalArgumentException instead
                  // of being thrown.
                  callback.onSchedule(new IllegalArgumentException(message));
               } else {
                  EventInternal decoratedEvent = backend.b(event);
                  // The event returned by the backend, not the original, is handed to scheduler.e.
                  // Success is reported right after this hand-off.
                  scheduler.e.b(new IndexedExceptionHandlerLegacy(scheduler, context, decoratedEvent, 6));
                  callback.onSchedule(null);
               }
            } catch (Exception ex) {
               logger.warning("Error scheduling event " + ex.getMessage());
               callback.onSchedule(ex);
            }
         }
      }
   }
}
