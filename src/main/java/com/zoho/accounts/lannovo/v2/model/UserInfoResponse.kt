/*
 * Holds the user details read by Gson from a JSON response, keyed by the capitalised names in each
 * @SerializedName, alongside whatever CommonResponse carries. Each field has a nullable getter and
 * a setter that takes a non-null String.
 */
package com.zoho.accounts.lannovo.v2.model

import com.google.gson.annotations.SerializedName
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse

class UserInfoResponse: CommonResponse() {

    // Fields are filled by Gson and may stay null when absent from the response
    @SerializedName("Display_Name")
    private var displayName: String? = null;

    @SerializedName("Email")
    private var email: String? = null;

    @SerializedName("First_Name")
    private var firstName: String? = null;

    @SerializedName("Last_Name")
    private var lastName: String? = null;

    @SerializedName("ZUID")
    private var zuid: String? = null;

    fun getFirstName(): String? = firstName;

    /**
     * Because the setters take non-null Strings, code can replace a value but cannot clear it back
     * to null through them.
     */
    fun setFirstName(firstName: String) {
        this.firstName = firstName;
    }

    fun getEmail(): String? = email;

    fun setEmail(email: String) {
        this.email = email;
    }

    fun getLastName(): String? = lastName;

    fun setLastName(lastName: String) {
        this.lastName = lastName;
    }

    fun getDisplayName(): String? = displayName;

    fun setDisplayName(displayName: String) {
        this.displayName = displayName;
    }

    fun getZuid(): String? = zuid;

    fun setZuid(zuid: String) {
        this.zuid = zuid;
    }
}
