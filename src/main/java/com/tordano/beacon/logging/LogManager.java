package com.tordano.beacon.logging;

import android.util.Log;

public final class LogManager {

    /**
     * Shared logger, fixed once when this class loads.
     */
    public static final Logger logger = Loggers.defaultLogger;

    /**
     * Sends an error message
     * in a given tag
     * with an argument
     * @param tag The log tag
     * @param error The error message
     * @param args An array of arguments in case if the message should be formatted
     */
    public static void error(String tag, String error, Object... args) {
        // With no arguments the message is logged as is, so a lone '%' in it cannot break
        // formatting.
        Log.e(tag, (args.length == 0) ? error : String.format(error, args));
    }

}
