/*
 * A Room entity for one contact row. Each private field maps to the Contact column of the same
 * name and is read and written through its getter and setter. Because email is the key, two
 * contacts with the same email are the same row.
 */
package com.zoho.zia.search.autosuggest.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A contact kept for auto-suggest, stored in the Contact table and keyed by its email.
 */
@Entity
public class Contact {

    /**
     * The primary key. setEmail must get a non-null value, matching the NOT NULL column.
     */
    @PrimaryKey
    @NonNull
    private String email = "";
    private String fullName;
    private String nickName;
    private String zuid;
    /**
     * The spelling photoURl is also the column name Room checks. Renaming this field renames the
     * column, so existing databases no longer match unless a migration is added.
     */
    private String photoURl;

    @NonNull
    public String getEmail() {
        return email;
    }

    public void setEmail(@NonNull String email) {
        this.email = email;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getPhotoURl() {
        return photoURl;
    }

    public void setPhotoURl(String photoURl) {
        this.photoURl = photoURl;
    }
}
