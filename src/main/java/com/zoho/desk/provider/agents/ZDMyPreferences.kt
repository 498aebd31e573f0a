/*
 * Holds a user's display and behaviour preferences as fields Gson fills from the JSON keys in the
 * annotations, and lets them be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the fifteen string fields in one fixed sequence. CREATOR
 * rebuilds instances through that constructor, and newArray gives the framework empty typed
 * arrays.
 */
package com.zoho.desk.provider.agents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDMyPreferences() : Parcelable {
    /**
     * The only list-typed field; every other preference is held as a string.
     */
    @SerializedName("namePattern")
    var namePattern: ArrayList<String> = arrayListOf()
    @SerializedName("articleAutoSuggestion")
    var articleAutoSuggestion: String = ""
    @SerializedName("keyBoardShortcuts")
    var keyBoardShortcuts: String = ""
    @SerializedName("pinAllAccounts")
    var pinAllAccounts: String = ""
    @SerializedName("collapseSidePanel")
    var collapseSidePanel: String = ""
    @SerializedName("pinAllTickets")
    var pinAllTickets: String = ""
    @SerializedName("ticketConversationView")
    var ticketConversationView: String = ""
    @SerializedName("contactsView")
    var contactsView: String = ""
    @SerializedName("accountsView")
    var accountsView: String = ""
    @SerializedName("pinAllContacts")
    var pinAllContacts: String = ""
    @SerializedName("defaultSendBehavior")
    var defaultSendBehavior: String = ""
    @SerializedName("datePattern")
    var datePattern: String = ""
    @SerializedName("timeFormat")
    var timeFormat: String = ""
    @SerializedName("currentDepartment")
    var currentDepartment: String = ""
    @SerializedName("loginLandingPage")
    var loginLandingPage: String = ""
    @SerializedName("loadGettingStartedPage")
    var loadGettingStartedPage: String = ""

    // namePattern is not written to the parcel
    constructor(parcel: Parcel) : this() {
        // Reads must follow writeToParcel's order exactly. A parcel has no field names, so
        // swapping two reads here would place each value in the other's field, and dropping one
        // would shift every later value up by one field. A null read becomes an empty string,
        // keeping each field non-null.
        articleAutoSuggestion = parcel.readString()?:""
        keyBoardShortcuts = parcel.readString()?:""
        pinAllAccounts = parcel.readString()?:""
        collapseSidePanel = parcel.readString()?:""
        pinAllTickets = parcel.readString()?:""
        ticketConversationView = parcel.readString()?:""
        contactsView = parcel.readString()?:""
        accountsView = parcel.readString()?:""
        pinAllContacts = parcel.readString()?:""
        defaultSendBehavior = parcel.readString()?:""
        datePattern = parcel.readString()?:""
        timeFormat = parcel.readString()?:""
        currentDepartment = parcel.readString()?:""
        loginLandingPage = parcel.readString()?:""
        loadGettingStartedPage = parcel.readString()?:""
    }

    /**
     * Write order defines the layout the Parcel constructor reads back: articleAutoSuggestion
     * first and loadGettingStartedPage fifteenth. Adding a field means inserting a write and a
     * read at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleAutoSuggestion)
        parcel.writeString(keyBoardShortcuts)
        parcel.writeString(pinAllAccounts)
        parcel.writeString(collapseSidePanel)
        parcel.writeString(pinAllTickets)
        parcel.writeString(ticketConversationView)
        parcel.writeString(contactsView)
        parcel.writeString(accountsView)
        parcel.writeString(pinAllContacts)
        parcel.writeString(defaultSendBehavior)
        parcel.writeString(datePattern)
        parcel.writeString(timeFormat)
        parcel.writeString(currentDepartment)
        parcel.writeString(loginLandingPage)
        parcel.writeString(loadGettingStartedPage)
    }

    /**
     * Zero reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDMyPreferences> {
        override fun createFromParcel(parcel: Parcel): ZDMyPreferences {
            return ZDMyPreferences(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ZDMyPreferences?> {
            return arrayOfNulls(size)
        }
    }
}
