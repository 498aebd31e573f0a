/*
 * Converts secret field history between two shapes and updates secret entities. flattenHistory
 * expands per-field groups of historic values into one flat HistoricSecretDatum per value.
 * groupHistoryByField rebuilds per-field groups from such data. markShareable passes each entity's
 * shareable flag to SecretViewKt.visitSecureData through a SecureDataConfigurer.
 */
package app.util;

import com.zoho.sdk.vault.db.HistoricSecretDatum;
import com.zoho.sdk.vault.db.HistoricValue;
import com.zoho.sdk.vault.db.SecretFieldHistoricValues;
import com.zoho.sdk.vault.providers.SecureDataConfigurer;

import app.secretview.SecretViewKt;
import app.security.SecretRecord;
import app.security.SecretEntity;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class SecretHistoryUtils {

    /**
     * Every element must be a SecretEntity or the cast throws ClassCastException; an empty list
     * does nothing.
     */
    public static final void markShareable(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        for (Object item : list) {
            SecretEntity secret = (SecretEntity) item;
            boolean shareable = secret.isShareable();
            SecretViewKt.visitSecureData(secret, null, new SecureDataConfigurer(0, shareable));
        }
    }

    /**
     * Appends to the second list in field order, then value order, stamping every datum with the
     * same j; a field with no values adds nothing.
     */
    public static final void flattenHistory(ArrayList arrayList, long j, ArrayList arrayList2) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SecretFieldHistoricValues secretFieldHistoricValues = (SecretFieldHistoricValues) it.next();
            for (HistoricValue historicValue : secretFieldHistoricValues.getHistoricValues()) {
                arrayList2.add(new HistoricSecretDatum(secretFieldHistoricValues.getFieldHistoryId(), secretFieldHistoricValues.getFieldName(),
                        secretFieldHistoricValues.getSecretId(), historicValue.getTimeStamp(), historicValue.getSecureData(), j));
            }
        }
    }

    /**
     * Groups are keyed by field name alone, so data sharing a name but differing in ids fall into
     * one group carrying its first datum's ids.
     */
    public static ArrayList<SecretFieldHistoricValues> groupHistoryByField(Iterable iterable) {
        ArrayList arrayList = new ArrayList();
        // LinkedHashMap keeps groups in the order names first appear: names A, B, A give group A
        // with two values, then group B with one.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object obj : iterable) {
            String fieldName = ((HistoricSecretDatum) obj).getFieldName();
            Object obj2 = linkedHashMap.get(fieldName);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(fieldName, obj2);
            }
            ((List) obj2).add(obj);
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            List list = (List) entry.getValue();
            // Every group holds at least one datum, because a list is created only when a datum is
            // added to it.
            HistoricSecretDatum firstDatum = (HistoricSecretDatum) CollectionsKt.first(list);
            ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                HistoricSecretDatum historicSecretDatum = (HistoricSecretDatum) it.next();
                arrayList2.add(new HistoricValue(historicSecretDatum.getTimeStamp(), historicSecretDatum.getSecureData()));
            }
            arrayList.add(new SecretFieldHistoricValues(firstDatum.getFieldHistoryId(), firstDatum.getSecretId(), firstDatum.getFieldName(),
                    new ArrayList(arrayList2)));
        }
        // Empty input returns null rather than an empty list, so callers must handle null.
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList;
    }
}
