/*
 * Declares an empty class with no members beyond its default constructor.
 */
package com.alnedex.halfclub.util

public class FilterTabType {
}
