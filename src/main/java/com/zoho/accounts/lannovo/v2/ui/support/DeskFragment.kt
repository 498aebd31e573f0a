/*
 * Declares an empty class with no members, constructor or supertype.
 */
package com.zoho.accounts.lannovo.v2.ui.support

class DeskFragment
