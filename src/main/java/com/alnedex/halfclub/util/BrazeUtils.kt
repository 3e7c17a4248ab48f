package com.alnedex.halfclub.util

/**
 * Declares no members, so instances carry no state or behavior.
 */
class BrazeUtils {
}
