/*
 * A read-only author that Gson fills from the id and name fields of the response; with no setters,
 * values come only from parsing.
 */
package com.zoho.deskportalsdk.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The author of a help-centre article.
 */
public class DeskArticleAuthor {

    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
