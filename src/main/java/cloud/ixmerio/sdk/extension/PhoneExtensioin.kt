/*
 * Formats the SIM operator code as "mcc_mnc", parsing characters 0 to 2 as the MCC and 3 to 4 as
 * the MNC.
 */
package cloud.ixmerio.sdk.extension

import android.telephony.TelephonyManager

fun mccMnc(telephonyManager: TelephonyManager): String {
    var mcc = 0
    var mnc = 0

    try {
        val simOperator: String? = telephonyManager.simOperator

        if (simOperator == null || simOperator.isEmpty()) return "0_0"

        try {
            mcc = simOperator.substring(0, 3).toInt()
        } catch (e : NumberFormatException) {
            e.error()
            return "0_0"
        }

        try {
            // Characters past the fifth are ignored and leading zeros drop, so "45005" gives
            // "450_5". A four-character code such as "4500" throws here, is caught by the outer
            // handler, and ends as "450_0".
            mnc = simOperator.substring(3, 5).toInt()
        } catch (e : NumberFormatException) {
            e.error()
        }

    } catch (e : Exception) {
        e.error()
    }

    return "${mcc}_$mnc"
}
