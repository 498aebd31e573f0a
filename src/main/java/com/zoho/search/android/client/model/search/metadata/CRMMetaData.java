/*
 * CRM search metadata that maps each module name to its CRMModuleMetaData. The map is created
 * lazily by either add method, so getModuleVsCRMMetaData returns null until something is added or
 * set.
 */
package com.zoho.search.android.client.model.search.metadata;

import com.zoho.search.android.client.constants.ZSClientServiceNameConstants;

import java.util.HashMap;
import java.util.Map;

public class CRMMetaData extends MetaDataObject {

    private Map<String, CRMModuleMetaData> moduleVsCRMMetaData;

    public CRMMetaData() {
        super(ZSClientServiceNameConstants.CRM);
    }

    public Map<String, CRMModuleMetaData> getModuleVsCRMMetaData() {
        return moduleVsCRMMetaData;
    }

    public void setModuleVsCRMMetaData(Map<String, CRMModuleMetaData> moduleVsCRMMetaData) {
        this.moduleVsCRMMetaData = moduleVsCRMMetaData;
    }

    /**
     * A null argument is swapped for an empty map, so the call then only makes sure the map
     * exists. Incoming entries overwrite existing keys.
     */
    public void addAllModuleVsCRMMetaData(Map<String, CRMModuleMetaData> chatIdVsSpecificChatMetaData) {
        if (chatIdVsSpecificChatMetaData == null) chatIdVsSpecificChatMetaData = new HashMap<>();
        if (this.moduleVsCRMMetaData == null) this.moduleVsCRMMetaData = new HashMap<>();
        this.moduleVsCRMMetaData.putAll(chatIdVsSpecificChatMetaData);
    }

    /**
     * Adding a module name that is already present replaces its earlier metadata.
     */
    public void addCRMModuleMetaData(String moduleName, CRMModuleMetaData chatMetaData) {
        if (this.moduleVsCRMMetaData == null) this.moduleVsCRMMetaData = new HashMap<>();
        this.moduleVsCRMMetaData.put(moduleName, chatMetaData);
    }

    /**
     * Returns null when there is no map, when the module is missing, and when the key maps to
     * null.
     */
    public CRMModuleMetaData getModuleMetaData(String moduleName) {
        return ((this.moduleVsCRMMetaData != null)
                && (this.moduleVsCRMMetaData.containsKey(moduleName))) ?
                this.moduleVsCRMMetaData.get(moduleName) : null;
    }
}
