/*
 * Gson TypeToken subclass that captures the generic type List<AuthenticatorExports?>? for
 * deserialization.
 */
package com.zoho.accounts.lannovo.v2.utils.tpa

import com.google.gson.reflect.TypeToken
import com.zoho.accounts.lannovo.v2.model.response.AuthenticatorExports

class TpaUtilsImportAuthenticatorsListAuthenticatorTypeClosure : TypeToken<List<AuthenticatorExports?>?>()
