/*
 * Defines one stored notification row that Room maps to the user notification table and Gson can
 * also fill from JSON. Where a JSON key differs from the property name, @SerializedName sets the
 * JSON key and @ColumnInfo sets the column name on its own, so they can differ: the JSON key
 * _category feeds the category column.
 */
package com.zoho.accounts.lannovo.v2.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id is the primary key, so two notifications with the same id map to one row. Only isRead and
 * zuid are non-null without defaults; category falls back to an empty string and subCategory to 0
 * when the constructor omits them.
 */
@Entity(tableName = Tables.USER_NOTIFICATION)
data class UserNotification(@PrimaryKey
                       @ColumnInfo(name = "id") var id: Long,
                       @ColumnInfo(name = "is_read") var isRead: Boolean,
                       @ColumnInfo(name = "zuid") var zuid: String,
                       @ColumnInfo(name = "mode") var mode: String?,
                       @ColumnInfo(name = "country") var country: String?,
                       @SerializedName("device_name")
                           @ColumnInfo(name = "device_name") var deviceName: String?,
                       @ColumnInfo(name = "city") var city: String?,
                       @ColumnInfo(name = "browser") var browser: String?,
                       @SerializedName("_category")
                       @ColumnInfo(name = "category") var category: String ="",
                       @ColumnInfo(name = "location") var location: String?,
                       @SerializedName("date_format")
                           @ColumnInfo(name = "date_format") var dateFormat: String?,
                       @ColumnInfo(name = "time") var time: String?,
                       @SerializedName("_add_info")
                           @ColumnInfo(name = "add_info") var addInfo: String?,
                       @SerializedName("_push_msg")
                           @ColumnInfo(name = "push_msg") var pushMsg: String?,
                       @SerializedName("sub_category")
                           @ColumnInfo(name = "sub_category") var subCategory: Int = 0
)
