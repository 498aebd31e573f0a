package com.zoho.accounts.zohoaccounts;

/*
 * First-commit lines that were taken out of DBHelper with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DBHelper.java, first-commit line 525
        userTable.photoUrl = userData.photoUrl;
// DBHelper.java, first-commit lines 534-535
        userTable.domainId = userData.domainId;
        userTable.multipleDomainStatus = userData.multipleDomainStatus;
