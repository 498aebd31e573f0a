/*
 * Gson TypeToken whose runtime type is TPAGroupWithSecrets, kept through subclassing.
 */
package com.zoho.accounts.lannovo.v2.database;

import account.TPAGroupWithSecrets;

class TpaGroupRowAdapter extends com.google.gson.reflect.TypeToken<TPAGroupWithSecrets> {
}
