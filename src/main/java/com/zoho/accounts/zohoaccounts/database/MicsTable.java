/*
 * Empty class with no fields, so an instance carries no row data.
 */
package com.zoho.accounts.zohoaccounts.database;

public class MicsTable {
}
