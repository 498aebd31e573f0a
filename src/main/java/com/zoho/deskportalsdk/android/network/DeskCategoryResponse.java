/*
 * One node of the category tree. The "child" array is parsed recursively into this same type, so
 * one response yields a whole tree. JSON "id" and "name" land in categoryId and categoryName; only
 * the Java names differ, and the wire names stay. parentCategoryId and level give a node's place
 * in the tree independently of the nesting. rowId comes only from the table, not from the
 * response.
 */
package com.zoho.deskportalsdk.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A help-centre category as the categories call returns it and as the KBCategoryDetails table keeps it (rowId is its _id); childCategoryList holds the sub-categories the call nests in it.
 */
public class DeskCategoryResponse {

    /**
     * This field is not in the JSON, so it stays 0 until it is set from the table.
     */
    private int rowId;

    @SerializedName("id")
    @Expose
    private long categoryId;

    @SerializedName("parentCategoryId")
    @Expose
    private long parentCategoryId;

    @SerializedName("name")
    @Expose
    private String categoryName;

    @SerializedName("level")
    @Expose
    private int level;

    @SerializedName("departmentId")
    @Expose
    private long departmentId;

    @SerializedName("articlesCount")
    @Expose
    private int articlesCount;

    @SerializedName("logoUrl")
    @Expose
    private String logoUrl;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * When the response has no "child" field, the list stays empty rather than null, so callers
     * can iterate it directly.
     */
    @SerializedName("child")
    @Expose
    private List<DeskCategoryResponse> childCategoryList = new ArrayList<>();

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(long parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public int getArticlesCount() {
        return articlesCount;
    }

    public void setArticlesCount(int articlesCount) {
        this.articlesCount = articlesCount;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the list itself, not a copy, so changes to it change this category.
     */
    public List<DeskCategoryResponse> getChildCategoryList() {
        return childCategoryList;
    }
}
