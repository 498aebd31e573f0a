/*
 * Each test builds two model objects that share some fields and differ in others, adds both to a
 * HashSet, and expects one entry, so equals and hashCode must agree and must ignore every field
 * that differs.
 */
package com.zoho.accounts.lannovo.v2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Two entries of one secret are one account (equals), in hash sets too. */
public class SharedSecretEntryTest {

    @Test
    public void entriesOfOneSecretAreOneInAHashSet() {
        // The two entries share the first two constructor arguments and differ in names, mail and
        // the eighth argument (1 against 2); none of those may count toward equality.
        AuthenticatorExternal first = new AuthenticatorExternal("10001", "JBFHX9CSUMMI2IFV", "Example", "ada@example.com",
                "Example", 6, 30, 1, null, 0);
        AuthenticatorExternal renamed = new AuthenticatorExternal("10001", "JBFHX9CSUMMI2IFV", "Example Mail", "ada@mail.example.com",
                "Example Mail", 6, 30, 2, null, 0);
        Set<AuthenticatorExternal> entries = new HashSet<>();
        entries.add(first);
        entries.add(renamed);
        assertEquals(1, entries.size());
        assertTrue(entries.contains(renamed));
    }

    @Test
    public void entriesOfOneAuthenticatorAccountAreOneInAHashSet() {
        // Group name and mail differ between the pair, while id, secret and the rest match, so
        // TPASecrets equality cannot rest on group or mail.
        TPASecrets first = new TPASecrets("20001", "", "Work", "Slack", 0, 30000, "ada@example.com", "JBFHX9CSUMMI2IFV",
                4, "10001", 100, "", 6, "HmacSHA1");
        TPASecrets moved = new TPASecrets("20001", "", "Clients", "Slack", 0, 30000, "ada@work.example.com",
                "JBFHX9CSUMMI2IFV", 4, "10001", 100, "", 6, "HmacSHA1");
        Set<TPASecrets> entries = new HashSet<>();
        entries.add(first);
        entries.add(moved);
        assertEquals(1, entries.size());
    }
}
