/*
 * Writes debug messages to the Android log under a tag built from a calling class. log reads the
 * class of the stack frame at depth 3 and strips trailing anonymous-class suffixes with the
 * pattern compiled at class load. It then keeps only the simple name after "PCI_", so
 * "a.b.Foo$1$2" becomes "PCI_Foo".
 */
package com.tordano.beacon.pciutil;

import android.os.Build;
import android.util.Log;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PCILog {
    public static final Pattern anonymousSuffixPattern;

    static {
        Locale.getDefault();
        anonymousSuffixPattern = Pattern.compile("(\\$\\d+)+$");
    }

    public static void log(String message) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        StringBuilder builder = new StringBuilder("PCI_");
        // Shallow stacks have no frame at depth 3, so a fixed name is used instead.
        if (stackTrace.length <= 3) {
            builder.append("Anonymous");
        } else {
            String className = stackTrace[3].getClassName();
            Matcher matcher = anonymousSuffixPattern.matcher(className);
            if (matcher.find()) {
                className = matcher.replaceAll("");
            }
            // Only the simple class name follows "PCI_".
            builder.append(className.substring(className.lastIndexOf('.') + 1));
        }
        // Below API 24, tags longer than 23 characters are cut to their first 23.
        if (builder.length() > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder = new StringBuilder(builder.substring(0, 23));
        }
        Log.println(Log.DEBUG, builder.toString(), message);
    }
}
