/*
 * Mutable edit and delete flags for a comment, both false by default.
 */
package com.zoho.desk.provider.utils

class ZDCommentPermission {
    var edit: Boolean = false
    var delete: Boolean = false
}
