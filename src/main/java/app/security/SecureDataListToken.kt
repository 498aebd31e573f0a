package app.security

import com.zoho.sdk.vault.model.SecureData
import java.util.ArrayList

/**
 * Type token capturing the full generic list-of-secure-data type.
 */
class SecureDataListToken : V8.a_2<ArrayList<SecureData>>()
