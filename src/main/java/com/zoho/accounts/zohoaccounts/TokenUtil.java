/*
 * Finds the device AccountManager account for a user, first by zuid plus zuidSuffix under one
 * account type and then by email under another. Names are matched case-insensitively, and lookup
 * failures are logged and yield null.
 */
package com.zoho.accounts.zohoaccounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class TokenUtil {

  public static Account getAccountForUser(Context context, UserData userData) {
    Account account = findAccount(context, "com.zoho.accounts.lannovo.zuid", userData.zuid + userData.zuidSuffix);
    if (account == null) {
      account = findAccount(context, "com.zoho.accounts.lannovo", userData.email);
    }
    return account;
  }

  public static Account findAccount(Context context, String accountType, String email) {
    try {
      Account[] accounts = AccountManager.get(context).getAccountsByType(accountType);
      for (Account account : accounts) {
        if (account.name.equalsIgnoreCase(email)) {
          return account;
        }
      }

    } catch (Exception e) {
      LogUtil.logThrowable(e);
    }
    return null;
  }
}
