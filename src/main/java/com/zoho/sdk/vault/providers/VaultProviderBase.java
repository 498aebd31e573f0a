/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.zoho.sdk.vault.providers;

public abstract class VaultProviderBase {
}
