/*
 * Declares a top-level string constant used as the key for a data source.
 */
package com.zoho.desksdkui

const val DATA_SOURCE = "dataSource"
