/*
 * Holds time-tracking permission flags, each false until set.
 */
package com.zoho.desk.provider.utils

class ZDTimeTrackingPermission {
    var view: Boolean = false
    var edit: Boolean = false
    var create: Boolean = false
    var delete: Boolean = false
}
