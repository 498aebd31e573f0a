/*
 * Declares an internal FileProvider subclass with no overrides, so it behaves exactly like
 * FileProvider.
 */
package com.zoho.sdk.vault.providers

import androidx.core.content.FileProvider

internal class VaultFileProvider : FileProvider()
