package com.zoho.zia.search.autosuggest.data;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.model.Contact;

/**
 * The auto-suggest SDK's Room database: the user's contacts, kept for suggesting them while the
 * user types. One instance, opened with the SDK's application context on first use.
 */
@Database(entities = {Contact.class}, version = 1, exportSchema = false)
public abstract class ZiaAutoSuggestDB extends RoomDatabase {

    private static final String DB_NAME = "ZiaAutoSuggest.db";

    private static volatile ZiaAutoSuggestDB instance;

    public abstract ContactDAO contactDAO();

    public static ZiaAutoSuggestDB getInstance() {
        if (instance == null) {
            synchronized (ZiaAutoSuggestDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(ZiaContactAutoSuggestSDK.getApplicationContext(), ZiaAutoSuggestDB.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }
}
