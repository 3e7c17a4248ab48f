/*
 * Runnable that resumes one step of the splash activity's startup, chosen by the mode fixed at
 * construction. Mode 0 reruns remote config setup, modes 1 to 4 raise the activity's state counter
 * before fetching again, and any other value marks the activity as retried and checks the network
 * again.
 */
package com.alnedex.halfclub.ui.view;

import android.util.Log;

public final class SplashRetryTask implements Runnable {

    public final int mode;

    public final SplashActivity activity;

    public SplashRetryTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                activity.initRemoteConfig();
                return;
            }
            case 1: {
                // The counter goes up before the fetch call, so that call reads the raised value;
                // modes 1 and 2 act the same.
                activity.state++;
                activity.fetchMainData();
                return;
            }
            case 2: {
                activity.state++;
                activity.fetchMainData();
                return;
            }
            case 3: {
                activity.state++;
                activity.checkLoginAndFetchData();
                return;
            }
            case 4: {
                activity.state++;
                activity.checkLoginAndFetchData();
                return;
            }
            default: {
                Log.e("tester01", "tester01 SplashActivity checkNetworkConnection retry postDelayed");
                activity.retried = true;
                activity.checkNetworkConnection();
                return;
            }
        }
    }
}
