/*
 * Shows a countdown to the time held in endDate, refreshed once per second by a CountDownTimer.
 * The text is formatted by the mode read from attributes at construction. The timer starts on
 * attach and stops on detach. After changing endDate while attached, call startTimer again. Each
 * start cancels any previous timer, so only one runs at a time.
 */
package com.alnedex.halfclub.ui.view.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alnedex.halfclub.Resources2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("Recycle")
class TimeCounterView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    companion object

    /**
     * The mode is read once from the first ItemAttrs attribute. It may be null, which matches no
     * branch in onTick.
     */
    private val mode = context.obtainStyledAttributes(attrs, Resources2.styleable.ItemAttrs).run { getString(0).also { recycle() } }

    var countDownTimer: CountDownTimer? = null
    var code = ""

    var endDate = ""

    fun startTimer() {
        val endDate = endDate
        countDownTimer?.cancel()
        countDownTimer = null
        val currentCalendar = Calendar.getInstance()
        val currentTime = Date()
        currentCalendar.time = currentTime

        val endCalendar = Calendar.getInstance()
        try {
            // Parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Unparseable text
            // falls back to now, so the difference is 0 and the zeros are shown.
            val targetDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endDate) as Date
            endCalendar.time = targetDate
        } catch (e: ParseException) {
            e.printStackTrace()
            endCalendar.time = Date()
        }
        val diff = endCalendar.time.time - currentCalendar.time.time

        // A past or current end time shows zeros and starts no timer.
        if (diff <= 0) {
            text = "00 : 00 : 00"
            return
        }

        countDownTimer = InternalTimer(diff, this)
        countDownTimer?.start()
    }


    private class InternalTimer(millisInFuture: Long, private val view: TimeCounterView) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Remaining milliseconds are cut to whole seconds. For 3,723,500 ms this gives 3723 s:
            // day 0, hour 1, minute 2, second 3, shown "01 : 02 : 03". The hour is total hours, so
            // 90,061 s gives day 1 and hour 25.
            val duration = millisUntilFinished / 1000
            val day = duration / (24 * 60 * 60)
            val hour = duration / (60 * 60)
            val minute = duration % (60 * 60) / 60
            val second = duration % 60

            val dayText = day.toInt()
            val hourText = if (hour < 10) "0$hour" else hour
            val minuteText = if (minute < 10) "0$minute" else minute
            val secondText = if (second < 10) "0$second" else second

            when (view.mode) {
                "all" -> {
                    // With at least one day left, code HMO_P_005 shows a fixed text. Other codes
                    // show the hours with a suffix appended.
                    view.text = if (dayText > 0) {
                        if(view.code == "HMO_P_005") "23 : 59 : 59" else  "$hourText : $minuteText : $secondText 남음"
                    } else if ( dayText <= 0 && hour <= 24) {
                        if(view.code == "HMO_P_005") "$hourText : $minuteText : $secondText" else "$hourText : $minuteText : $secondText 남음"
                    } else if (dayText <= 0 && hour <= 0 && second <= 0) {
                        cancel()
                        "00 : 00 : 00"
                    } else {
                        ""
                    }
                }
                "hour" -> {}
                "minute" -> {}
                "second" -> {}
            }
        }

        override fun onFinish() {
            // Runs when the timer reaches its end without being cancelled, and settles the text at
            // zeros.
            view.text = "00 : 00 : 00"
        }
    }

    fun setText(text: String) {
        super.setText(text)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
