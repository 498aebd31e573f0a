/*
 * Turns integer codes into access levels and ranks levels against each other.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
enum class AccessLevel(val code: Int) {
  DENY_ACCESS(0), MANAGE(10), ONE_CLICK(20), VIEW(30), MODIFY(40), NOT_ASSIGNED(88888);

  companion object {
    @JvmStatic
    fun getFromCode(code: Int): AccessLevel? {
      // Scans the constants in order; a code that matches no constant returns null.
      AccessLevel.values().forEach { if (it.code == code) return it }
      return null
    }

  }

  /**
   * The rank is MANAGE, then MODIFY, then VIEW, then ONE_CLICK, and it does not follow code order.
   * For example, MODIFY.hasAccessTo(VIEW) is true and VIEW.hasAccessTo(MODIFY) is false. Asking
   * about DENY_ACCESS or NOT_ASSIGNED always gives false.
   */
  fun hasAccessTo(accessLevel: AccessLevel): Boolean {
    return when(accessLevel) {
      MANAGE -> this == MANAGE
      MODIFY -> this == MANAGE || this == MODIFY
      VIEW -> this == MANAGE || this == MODIFY || this == VIEW
      ONE_CLICK -> this == MANAGE || this == MODIFY || this == VIEW || this == ONE_CLICK
      else -> false
    }
  }
}
