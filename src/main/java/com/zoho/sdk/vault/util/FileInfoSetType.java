/*
 * Gson TypeToken capturing the generic type HashSet<FileInfo> at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.db.FileInfo;

import java.util.HashSet;

class FileInfoSetType extends TypeToken<HashSet<FileInfo>> {
    public FileInfoSetType() {}
}
