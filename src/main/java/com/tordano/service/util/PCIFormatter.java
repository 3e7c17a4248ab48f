package com.tordano.service.util;

/**
 * Formats the values the state keeps: trimmed, and "" for none (format(null) clears a field).
 */
public final class PCIFormatter {

    public static String format(String value) {
        return value == null ? "" : value.trim();
    }
}
