/*
 * Declares an empty final class with no fields or methods.
 */
package com.zoho.searchsdk.constants;

@SuppressWarnings("WeakerAccess")
public final class ServiceVsImageMaps {
}
