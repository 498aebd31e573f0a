/*
 * Keeps four static word lists, empty until assigned, plus helpers that find a list, draw a random
 * word, test words and shuffle. findWordList returns a new mutable list, so shuffling its result
 * leaves the static list untouched.
 */
package com.zoho.sdk.vault.util;

import kotlin.collections.EmptyList;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class WordLists {

    public WordLists() {
    }

    /**
     * Typed Object but cast to List in findWordList, so any value assigned to these fields must be
     * a List.
     */
    public static Object firstWordList = EmptyList.INSTANCE;

    public static Object secondWordList = EmptyList.INSTANCE;

    public static Object thirdWordList = EmptyList.INSTANCE;

    public static Object fourthWordList = EmptyList.INSTANCE;

    public static ArrayList findWordList(String aiLabel) {

        for (List list : (List<List>) CollectionsKt.listOf(new List[]{(List) firstWordList, (List) secondWordList, (List) thirdWordList, (List) fourthWordList})) {
            if (list.contains(aiLabel)) {
                return (java.util.ArrayList) CollectionsKt.toMutableList(list);
            }
        }
        return new ArrayList();
    }

    public static String pickRandom(Collection list) {
        // An empty collection throws IllegalArgumentException, since the bound must be positive;
        // with size 3 the index is 0, 1 or 2.
        int random = new SecureRandom().nextInt(list.size());
        return (String) CollectionsKt.elementAt(list, random);
    }

    // True as soon as one entry of the list differs from the given word (case-sensitive)
    public static boolean hasMismatch(String element, List list) {
        for (String selected : (List<String>) list) {
            // Tests substring containment: with element "sunflower", entry "flower" matches and
            // "rose" is a mismatch.
            if (!StringsKt.contains(element, selected, false)) {
                return true;
            }
        }
        return false;
    }

    public static void shuffle(ArrayList list) {
        int j = 0;
        for (int i = list.size(); j < i; j++) {
            // k runs from j up to the last index, so each slot swaps with itself or a later slot.
            int k = Random.Default.nextInt(j, list.size());
            String tmp = (String) list.get(j);
            list.set(j, list.get(k));
            list.set(k, tmp);
        }
    }
}
