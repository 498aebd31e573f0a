/*
 * Holds one account record that Gson fills from the JSON keys named on each field, and that
 * Android can pass between components as a Parcelable. It extends ZDSearch, whose own state is
 * parceled first. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.zoho.desk.provider.accounts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.search.ZDSearch

public open class ZDAccount : ZDSearch, Parcelable {

	@SerializedName("id")
	public var id: String = ""

	@SerializedName("accountName")
	public var accountName: String = ""

	@SerializedName("phone")
	public var phone: String? = null

	@SerializedName("email")
	public var email: String? = null

	@SerializedName("website")
	public var website: String? = null



	constructor() : super()

	/**
	 * Reads fields in the order writeToParcel writes them (id, phone, accountName, email,
	 * website), which is not declaration order. A null read for the non-null id or accountName
	 * falls back to "".
	 */
	constructor(parcel: Parcel) : super(parcel) {
		id = parcel.readString() ?: ""
		phone = parcel.readString()
		accountName = parcel.readString() ?: ""
		email = parcel.readString()
		website = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The parent's state must be written first, because the parcel constructor calls
		// super(parcel) before it reads this class's fields.
		super.writeToParcel(parcel, flags)
		parcel.writeString(id)
		parcel.writeString(phone)
		parcel.writeString(accountName)
		parcel.writeString(email)
		parcel.writeString(website)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ZDAccount> {
		override fun createFromParcel(parcel: Parcel): ZDAccount {
			return ZDAccount(parcel)
		}

		override fun newArray(size: Int): Array<ZDAccount?> {
			return arrayOfNulls(size)
		}
	}

}
