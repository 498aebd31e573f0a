/*
 * Gson TypeToken whose runtime type is AuthenticatorExternal, kept through subclassing.
 */
package com.zoho.accounts.lannovo.v2.database;

import app.model2.AuthenticatorExternal;

class ExternalAuthenticatorRowAdapter extends com.google.gson.reflect.TypeToken<AuthenticatorExternal> {
}
