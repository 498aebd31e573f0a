/*
 * Gives Gson the EncryptedPasskeyData type through a TypeToken subclass.
 */
package app.security

import com.zoho.sdk.vault.db.EncryptedPasskeyData

class EncryptedPasskeyDataToken : com.google.gson.reflect.TypeToken<EncryptedPasskeyData>()
