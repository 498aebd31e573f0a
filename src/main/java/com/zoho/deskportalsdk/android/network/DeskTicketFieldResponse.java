/*
 * Describes one ticket form field as JSON returns it: label, API name, type, id, default and
 * allowed values, status mapping, mandatory, custom and read-only flags, a maximum length and a
 * dependency map. Gson fills each field from the key in its annotation. String and collection
 * fields start empty and booleans start false, so keys missing from the JSON leave these defaults
 * instead of null. Only isReadOnly has no setter, so it comes solely from the JSON.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeskTicketFieldResponse {
    @Expose
    @SerializedName("isReadOnly")
    private boolean isReadOnly;
    @SerializedName("displayLabel")
    @Expose
    private String displayLabel = "";
    @SerializedName("statusMapping")
    @Expose
    private List<DeskStatusMappingResponse> statusMapping = new ArrayList<DeskStatusMappingResponse>();
    @SerializedName("allowedValues")
    @Expose
    private List<String> allowedValues = new ArrayList<String>();
    @SerializedName("defaultValue")
    @Expose
    private String defaultValue = "";
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("type")
    @Expose
    private String type = "";
    /**
     * The Java name differs from the JSON key "isMandatory"; the annotation maps one to the other.
     */
    @SerializedName("isMandatory")
    @Expose
    private boolean mandatory = false;

    @SerializedName("isCustomField")
    @Expose
    private boolean customField = false;
	
    /**
     * Stays 0 when the JSON has no "maxLength" key.
     */
    @SerializedName("maxLength")
    @Expose
    private int maxLength = 0;

    /**
     * Read from the JSON "dependency" object: each outer key maps to an inner map, and each inner
     * key maps to a list of strings.
     */
    @SerializedName("dependency")
    @Expose
    private Map<String, Map<String,List<String>>> dependancyMappingResponseMap = new HashMap<String, Map<String,List<String>>>();
    /**
     * @return The displayLabel
     */
    public String getDisplayLabel() {
        return displayLabel;
    }

    /**
     * @param displayLabel The displayLabel
     */
    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    /**
     * @return The statusMapping
     */
    public List<DeskStatusMappingResponse> getStatusMapping() {
        return statusMapping;
    }

    /**
     * @param statusMapping The statusMapping
     */
    public void setStatusMapping(List<DeskStatusMappingResponse> statusMapping) {
        this.statusMapping = statusMapping;
    }

    /**
     * @return The allowedValues
     */
    public List<String> getAllowedValues() {
        return allowedValues;
    }

    /**
     * @param allowedValues The allowedValues
     */
    public void setAllowedValues(List<String> allowedValues) {
        this.allowedValues = allowedValues;
    }

    /**
     * @return The defaultValue
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * @param defaultValue The defaultValue
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The mandatory
     */
    public Boolean isMandatory() {
        return mandatory;
    }

    /**
     * Unboxes the argument into a primitive field, so passing null throws NullPointerException;
     * the same holds for setMandatory.
     */
    public void setCustomField(Boolean aCustomField) {
        this.customField = aCustomField;
    }

    public Boolean isCustomField() {
        return customField;
    }

    /**
     * @param mandatory The mandatory
     */
    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }
	
    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int aMaxLength) {
        this.maxLength = aMaxLength;
    }

    public Map<String, Map<String,List<String>>> getDependancyMappingResponseMap() {
        return dependancyMappingResponseMap;
    }

    public void setDependancyMappingResponseMap(Map<String, Map<String,List<String>>> dependancyMappingResponse) {
        this.dependancyMappingResponseMap = dependancyMappingResponse;
    }
    
    public boolean isReadOnly(){
        return isReadOnly;
    }
}
