/*
 * Pairs a splash file with its parsed end time and modification time.
 */
package com.alnedex.halfclub.util

import java.io.File

internal data class FileData(val file: File, val endTime: Long?, val lastModified: Long)
