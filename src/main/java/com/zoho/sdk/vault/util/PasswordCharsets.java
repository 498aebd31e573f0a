package com.zoho.sdk.vault.util;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The password generator's character sets (one-character strings), as the policy left them
 * allowed, and the random picks it makes from them.
 */
public final class PasswordCharsets {
    public static ArrayList lowercase = new ArrayList<>();
    public static ArrayList uppercase = new ArrayList<>();
    public static ArrayList digits = new ArrayList<>();
    public static ArrayList specialCharacters = new ArrayList<>();

    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordCharsets() {
    }

    /** Whether the set holds at least one character that notAllowed doesn't name. */
    public static boolean hasAllowed(String notAllowed, List charset) {
        String excluded = notAllowed != null ? notAllowed : "";
        for (Object character : charset) {
            if (!excluded.contains((String) character)) {
                return true;
            }
        }
        return false;
    }

    /** One element of the collection, picked at random; an empty collection has none to give. */
    public static String pickRandom(Collection characters) {
        if (characters.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        List list = new ArrayList(characters);
        return (String) list.get(RANDOM.nextInt(list.size()));
    }

    public static void shuffle(List characters) {
        Collections.shuffle(characters, RANDOM);
    }

    /** A copy of the set that holds the character's first char (empty when no set holds it). */
    public static ArrayList charsetOf(String character) {
        for (ArrayList charset : new ArrayList[]{lowercase, uppercase, digits, specialCharacters}) {
            if (charset.contains(String.valueOf(character.charAt(0)))) {
                return new ArrayList<>(charset);
            }
        }
        return new ArrayList<>();
    }
}
