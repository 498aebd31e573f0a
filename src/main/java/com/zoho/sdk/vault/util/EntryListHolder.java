package com.zoho.sdk.vault.util;

import weakrefs.ActivityStack;

import app.vault.VaultLifecycleOwner;

import java.util.ArrayList;

/**
 * Holds two activity stacks of lifecycle owners: one is read for the current item, the other is
 * checked for emptiness.
 */
public final class EntryListHolder {
    public transient ActivityStack itemsSource;
    public transient ActivityStack currentItemSource;

    public final VaultLifecycleOwner getCurrentItem() {
        return (VaultLifecycleOwner) currentItemSource.last();
    }

    public final boolean hasNoItems() {
        ArrayList items = itemsSource.getAll();
        ArrayList kept = new ArrayList<>();
        // Each item is cast and dereferenced before it is kept, so a null or
        // non-VaultLifecycleOwner entry throws instead of being counted.
        for (Object item : items) {
            ((VaultLifecycleOwner) item).getClass();
            kept.add(item);
        }
        return kept.isEmpty();
    }
}
