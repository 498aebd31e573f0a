/*
 * Declares a final class with no members beyond the implicit constructor.
 */
package com.zoho.sdk.vault.util;

final public class NoopHolder {
}
