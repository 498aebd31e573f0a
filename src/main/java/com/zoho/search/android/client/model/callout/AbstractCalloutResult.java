package com.zoho.search.android.client.model.callout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Common base for callout results, holding the service name and extra label/value fields.
 */
public class AbstractCalloutResult {

    private String serviceName;

    private Map<String, String> extraFields;

    /**
     * Returns the additional fields data of the callout.
     *
     * @return field data in Map<String,String> Format, (key,value) would be (Field Name, FieldData).
     */
    public Map<String, String> getExtraFields() {
        // Returns an empty immutable map instead of null, so callers need no null check but cannot
        // add through the result.
        if (extraFields == null) return Collections.emptyMap();
        return extraFields;
    }

    public void setExtraFields(Map<String, String> extraFields) {
        this.extraFields = extraFields;
    }

    public void addExtraFields(String displayLabel,String displayValue){
        // The map is created on the first add. A repeated label replaces the earlier value.
        if(extraFields==null) extraFields = new HashMap<>();
        extraFields.put(displayLabel,displayValue);
    }

}
