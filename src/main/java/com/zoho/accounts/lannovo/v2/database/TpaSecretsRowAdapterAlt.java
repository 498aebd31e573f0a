/*
 * A second Gson TypeToken for the response TPASecrets, declaring no members of its own.
 */
package com.zoho.accounts.lannovo.v2.database;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

class TpaSecretsRowAdapterAlt extends com.google.gson.reflect.TypeToken<TPASecrets> {
}
