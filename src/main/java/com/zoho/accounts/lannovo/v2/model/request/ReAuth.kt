/*
 * ReAuth has no fields, so Gson writes an instance as an empty JSON object.
 */
package com.zoho.accounts.lannovo.v2.model.request

class ReAuth
