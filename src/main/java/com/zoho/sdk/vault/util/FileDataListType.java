/*
 * Gson TypeToken capturing the generic type List<FileData> at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.model.FileData;

import java.util.List;

class FileDataListType extends TypeToken<List<FileData>> {
    public FileDataListType() {}
}
