/*
 * Lets Room store a ScoreEntity as a single JSON string column, converting it with Gson in both
 * directions.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import androidx.room.TypeConverter
import com.google.gson.Gson

class ScoreCardConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromOrg(org: ScoreEntity?): String {
        return gson.toJson(org)
    }

    @TypeConverter
    fun toOrg(orgJson: String?): ScoreEntity? {
        // Null or empty text returns null without calling Gson.
        return orgJson?.takeIf { it.isNotEmpty() }
            ?.let { gson.fromJson(it, ScoreEntity::class.java) }
    }
}
