package com.zoho.accounts.lannovo.v2.database;

import account.TPASecrets;

/**
 * Captures the generic TPASecrets type so it survives erasure at runtime.
 */
class TpaSecretsRowAdapterAlt extends reflect.TypeToken<TPASecrets> {
}
