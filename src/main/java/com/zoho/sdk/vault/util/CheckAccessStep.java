package com.zoho.sdk.vault.util;

import java.util.ArrayList;
import java.util.List;

/**
 * A last-in first-out stack kept in a list whose end is the top: callers push with items.add and
 * pop with items.remove(items.size() - 1).
 */
public final class CheckAccessStep {
    public final List items = new ArrayList();
}
