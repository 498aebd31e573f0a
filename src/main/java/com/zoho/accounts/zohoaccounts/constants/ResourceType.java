/*
 * Six constants named like Android resource types, such as string and layout.
 */
package com.zoho.accounts.zohoaccounts.constants;

public enum ResourceType {
    id,
    string,
    layout,
    color,
    array,
    drawable
}
