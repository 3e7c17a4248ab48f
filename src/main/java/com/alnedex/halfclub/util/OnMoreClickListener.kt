package com.alnedex.halfclub.util

/**
 * Declares no methods, so implementing it requires nothing.
 */
public interface OnMoreClickListener {
}
