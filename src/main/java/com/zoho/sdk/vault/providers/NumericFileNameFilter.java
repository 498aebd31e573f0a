package com.zoho.sdk.vault.providers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts files whose numeric name is not among {@code existingIds}.
 */
public final class NumericFileNameFilter implements FileFilter {
    public final ArrayList existingIds;

    public NumericFileNameFilter(ArrayList arrayList) {
        this.existingIds = arrayList;
    }

    @Override
    public final boolean accept(File file) {
        // A null file gets rejected.
        String name = file != null ? file.getName() : null;
        if (name == null) {
            return false;
        }
        // A name that is not a number gets rejected.
        long parsedId;
        try {
            parsedId = Long.parseLong(name);
        } catch (NumberFormatException e) {
            return false;
        }
        List list = this.existingIds;
        // A null id list accepts every numeric name.
        if (list != null && list.contains(Long.valueOf(parsedId))) {
            return false;
        }
        return true;
    }
}
