/*
 * Subclasses AndroidX FileProvider without adding or overriding any behavior.
 */
package com.zoho.sdk.vault.providers

import androidx.core.content.FileProvider

class AutofillIconFileProvider : FileProvider() {
}
