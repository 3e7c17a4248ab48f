/*
 * Declares an empty class with no members or behaviour.
 */
package com.alnedex.halfclub.util

class DateFormat {
}
