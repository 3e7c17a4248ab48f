/*
 * Holds the current state and applies actions to it on a worker handler. Each dispatch reads the
 * state, reduces it through the root reducer and installs the result with setState. It then posts
 * three runnables to the main handler in a fixed order: an event-dispatch runnable, the state
 * notify task, then the action notify task. All five fields must be set before any dispatch, as
 * PCIStore does.
 */
package com.tordano.service.redux.core;

import android.os.Handler;

import app.async.runner.EventDispatchRunnable;
import com.tordano.service.redux.action.ActionDMRCheckin;
import com.tordano.service.redux.notifier.NotifierRoot;
import com.tordano.service.redux.reducer.ReducerRoot;
import com.tordano.service.util.PCILog;

import java.util.regex.Pattern;

/**
 * @Description : Redux 의 기본이 되는 Store
 */
public class AsyncStore {

    public State   state;
    public ReducerRoot reducer;
    public NotifierRoot notifierRoot;
    public Handler workerHandler;
    public Handler mainHandler;


    /**
     * Posting at the front of the worker queue lets this action be reduced before dispatches that
     * were queued earlier.
     */
    public final void dispatchAtFront(final Action action) {
        workerHandler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                final State prev = state;

                prev.toString();
                Pattern logPattern = PCILog.anonymousSuffix;
                final State next = reducer.reduceState(prev,action);

                setState(next);

                mainHandler.post(new EventDispatchRunnable(AsyncStore.this, prev, next, action, 1));

                // The state field is read after setState has run, so both notify tasks capture
                // next.
                mainHandler.post(new NotifyTask(AsyncStore.this,state,action,NotifyTask.MODE_STATE_NOTIFY));

                mainHandler.post(new NotifyTask(AsyncStore.this,state,action,NotifyTask.MODE_ACTION_NOTIFY));

            }
        });
    }

    /**
     * Appends to the worker queue, so check-ins are reduced in the order they were dispatched,
     * behind any pending work.
     */
    public final void dispatchCheckin(final ActionDMRCheckin action) {
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                final State prev = state;

                prev.toString();
                Pattern logPattern = PCILog.anonymousSuffix;
                final State next = reducer.reduceState(prev,action);

                setState(next);

                mainHandler.post(new EventDispatchRunnable(AsyncStore.this, prev, next, action, 1));

                mainHandler.post(new NotifyTask(AsyncStore.this,state,action,NotifyTask.MODE_STATE_NOTIFY));

                mainHandler.post(new NotifyTask(AsyncStore.this,state,action,NotifyTask.MODE_ACTION_NOTIFY));

            }
        });
    }


    /**
     * Both states must be non-null, since the toString calls throw otherwise. If the types match,
     * the new object is installed and refreshed. If they differ, the old state exits with the new
     * type, the field is swapped, and the new state enters with the old type, so each side learns
     * the other's type.
     */
    public final void setState(State pNextState) {
        state.toString();
        pNextState.toString();

        Pattern logPattern = PCILog.anonymousSuffix;
        final State prev = state;

        if(prev.getType() == pNextState.getType()) { // refresh 형태
            this.state = pNextState;
            pNextState.refresh();
        } else { //기존 상태 종료 -> 상태 진입
            prev.exit(pNextState.getType());
            this.state = pNextState;
            pNextState.enter(prev.getType());
        }

    }

}
