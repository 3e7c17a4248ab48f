/*
 * Maps GNB category numbers, kept as strings, to tab constants.
 */
package com.ixderex.common.`object`

/**
 * The GNB tabs by their category number.
 */
enum class TabType(val code: String) {
    TAB_HOME_CATEGORY("29944"),
    TAB_BEST_CATEGORY("29872"),
    TAB_EVENT_CATEGORY("29842"),
    TAB_TODAY_EVENT_CATEGORY("32466"),
    TAB_ONLY_HALF_CATEGORY("29924"),
    TAB_CLEARANCE_CATEGORY("29934"),
    TAB_DEAL_CATEGORY("29345");

    companion object {
        /**
         * Returns the first entry whose code equals the argument exactly, or null for an unknown
         * code.
         */
        fun find(code: String): TabType? = entries.firstOrNull { it.code == code }
    }
}
