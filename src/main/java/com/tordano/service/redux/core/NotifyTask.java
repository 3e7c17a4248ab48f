/*
 * Runs on the main handler to pass one reduced action to the store's notifiers, in a mode fixed at
 * construction. Action mode calls onEvent on every action notifier. State mode calls onEvent on
 * every state notifier, but only for agree-terms, downgrade-state and DMR check-in actions. Calls
 * follow the key order of the TreeMaps in NotifierRoot.
 */
package com.tordano.service.redux.core;

import com.tordano.service.redux.action.ActionType;
import com.tordano.service.redux.notifier.NotifierRoot;
import com.tordano.service.redux.state.PCIState;
import com.tordano.service.util.PCILog;

import java.util.Objects;
import java.util.regex.Pattern;

public final class NotifyTask implements Runnable {

    public static final int MODE_ACTION_NOTIFY=0;
    public static final int MODE_STATE_NOTIFY=1;
    public final int mode;
    public final AsyncStore store;
    public final State state;
    public final Action action;


    /**
     * The state and action are those captured when the task was posted, not read from the store
     * when it runs.
     */
    public NotifyTask(AsyncStore pStore, State pState, Action pAction, int pMode) {this.mode = pMode;this.store=pStore;this.state=pState;this.action=pAction;}

    @Override
    public void run() {

        // A mode value other than the two constants does nothing.
        switch (mode) {
            case MODE_ACTION_NOTIFY :
            {
                final NotifierRoot notifierRoot = store.notifierRoot;
                Objects.toString(state);
                Objects.toString(action);
                Pattern logPattern = PCILog.anonymousSuffix;
                for (PCINotifier notifier : notifierRoot.actionNotifiers.values()) {
                    // This cast requires the stored state to be a PCIState.
                    final PCIState pciState = (PCIState) state;
                    notifier.onEvent();
                }
                break;
            }
            case MODE_STATE_NOTIFY :
            {
                final NotifierRoot notifierRoot = store.notifierRoot;
                // Reading the type requires a non-null action in state mode.
                final ActionType type = action.type;
                // 상태 관련 액션만 통지
                if (type != ActionType.PCI_AGREE_TERMS && type != ActionType.PCI_DOWNGRADE_STATE
                        && type != ActionType.PCI_DMR_CHECKIN) {
                    action.toString();
                    Pattern logPattern = PCILog.anonymousSuffix;
                } else {
                    Objects.toString(state);
                    action.toString();
                    Pattern logPattern = PCILog.anonymousSuffix;
                    for (PCINotifier notifier : notifierRoot.stateNotifiers.values()) {
                        final PCIState pciState = (PCIState) state;
                        notifier.onEvent();
                    }
                }
                break;
            }
        }
    }
}
