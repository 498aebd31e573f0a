/*
 * Declares AuthenticatorExternalAdapter as a class with no members or behaviour.
 */
package com.zoho.accounts.lannovo.v2.ui.authenticator

class AuthenticatorExternalAdapter
