/*
 * A concrete store whose constructor starts its own worker thread for reductions and binds a
 * handler to the main looper for notifications. getInstance lazily creates one shared instance
 * from the state that PCIState.loadState returns for the given context.
 */
package com.tordano.service.redux.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tordano.service.redux.notifier.NotifierRoot;
import com.tordano.service.redux.reducer.ReducerRoot;
import com.tordano.service.redux.state.PCIState;

/**
 * @class public class PCIStore
 * @brief PCI 의 Store 구현.
 */
public class PCIStore extends AsyncStore{

    public static volatile PCIStore instance=null;


    public PCIStore(PCIState pState, ReducerRoot pReducer, NotifierRoot pNotifierRoot) {
        this.state = pState;
        this.reducer=pReducer;
        this.notifierRoot=pNotifierRoot;
        // Each construction starts a new thread. Its looper exists only after start, which is why
        // getLooper comes after it.
        HandlerThread workerThread=new HandlerThread("store-worker");
        workerThread.start();
        workerHandler=new Handler(workerThread.getLooper());
        mainHandler=new Handler(Looper.getMainLooper());
    }

    public static PCIStore getInstance(Context pCtx) {
        // Double-checked locking on the volatile field. Only the context from the first call is
        // used to load state; later calls ignore their argument.
        if (instance  == null) {
            synchronized (PCIStore.class) {
                if (instance  == null) {
                    instance = new PCIStore(
                            PCIState.loadState(pCtx)
                            ,new ReducerRoot()
                            ,new NotifierRoot()
                    );
                }
            }
        }

        return instance ;
    }



}
