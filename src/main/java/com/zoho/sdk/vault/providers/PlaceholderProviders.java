/*
 * Empty final class with no fields or methods, so it offers nothing to call.
 */
package com.zoho.sdk.vault.providers;

public final class PlaceholderProviders {
}
