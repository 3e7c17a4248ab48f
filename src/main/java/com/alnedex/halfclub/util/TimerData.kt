/*
 * Holds one process-wide list, resTieTimerList, that callers mutate directly.
 */
package com.alnedex.halfclub.util

public object TimerData {
  public final val resTieTimerList: ArrayList<Any> = arrayListOf()
}
