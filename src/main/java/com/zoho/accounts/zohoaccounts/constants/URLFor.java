/*
 * Declares an empty final class with no fields or methods.
 */
package com.zoho.accounts.zohoaccounts.constants;

public final class URLFor {
}
