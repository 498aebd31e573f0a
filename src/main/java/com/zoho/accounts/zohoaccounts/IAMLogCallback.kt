/*
 * Declares IAMLogCallback, a marker interface with no members.
 */
package com.zoho.accounts.zohoaccounts

interface IAMLogCallback
