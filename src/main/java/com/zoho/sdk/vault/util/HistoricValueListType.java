/*
 * Gson TypeToken that keeps ArrayList<HistoricValue> as a full generic type at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.db.HistoricValue;

import java.util.ArrayList;

class HistoricValueListType extends TypeToken<ArrayList<HistoricValue>> {
    public HistoricValueListType() {}
}
