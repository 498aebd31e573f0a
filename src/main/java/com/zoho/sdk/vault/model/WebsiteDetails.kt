package com.zoho.sdk.vault.model

import androidx.annotation.Keep

/**
 * The reply of the quick-add websites request. No caller reads a field of it yet.
 */
@Keep
class WebsiteDetails
