package com.zoho.sdk.vault.model

import androidx.annotation.Keep

/**
 * The reply that lists the users of one user group. No caller reads a field of it yet.
 */
@Keep
class UserGroupDetail
