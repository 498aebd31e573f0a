/*
 * Orders files by last-modified time, oldest first; missing files report 0 and sort first.
 */
package com.zoho.zennonix.core.remotelogging

import java.io.File
import java.util.Comparator

internal class FileLastModifiedComparator : Comparator<File> {
    override fun compare(file1: File, file2: File): Int {
        return compareValues(file1.lastModified(), file2.lastModified())
    }
}
