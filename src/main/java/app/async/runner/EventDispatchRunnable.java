package app.async.runner;

import com.tordano.service.redux.core.Action;
import com.tordano.service.redux.core.AsyncStore;
import com.tordano.service.redux.core.PCIStateChangeNotifier;
import com.tordano.service.redux.core.State;
import com.tordano.service.redux.notifier.NotifierRoot;
import com.tordano.service.redux.state.PCIState;
import com.tordano.service.util.PCILog;

import java.util.Collection;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * The runnable has four arguments whose types depend on kind. Kind 1 is the check-in store's state
 * change notification (the SDK runnables the shrinker grouped with it stay in their libraries).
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
      switch (this.kind) {
         case 1: {
            // For kind 1, second is the old state, third the new state and fourth the action.
            NotifierRoot notifierRoot = ((AsyncStore)first).notifierRoot;
            State newState = (State)third;
            Action action = (Action)fourth;
            State oldState = (State)second;
            // The string conversions and the static read are kept; their results are not used.
            if (!oldState.getType().equals(newState.getType())) {
               Objects.toString(oldState.getType());
               Objects.toString(newState.getType());
               Objects.toString(action);
               Pattern logPattern = PCILog.anonymousSuffix;
               // Notifiers are visited in the TreeMap's key order, and only when getType() differs
               // between the old and new state.
               for (PCIStateChangeNotifier notifier : (Collection<PCIStateChangeNotifier>)((TreeMap)notifierRoot.stateChangeNotifiers).values()) {
                  // These casts run once per notifier. With no notifiers, states that are not
                  // PCIState pass; otherwise they throw ClassCastException.
                  PCIState oldPciState = (PCIState)oldState;
                  PCIState newPciState = (PCIState)newState;
                  notifier.onStateChanged();
               }
            } else {
               Objects.toString(oldState.getType());
               Objects.toString(newState.getType());
               Objects.toString(action);
               Pattern logPattern = PCILog.anonymousSuffix;
            }
            break;
         }
      }
   }
}
