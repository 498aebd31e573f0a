/*
 * Wraps a LinkedList with Collections.synchronizedList; iterating still needs manual
 * synchronization on items.
 */
package com.zoho.sdk.vault.util;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class SyncList {

    public final List items = Collections.synchronizedList(new LinkedList());
}
