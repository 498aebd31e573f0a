package com.zoho.zia.search.autosuggest.data;

import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.List;

public interface ContactDAO {

    /**
     * Inserting a contact that already exists replaces it, rather than adding a duplicate or
     * failing.
     */
    void insertAll(List<Contact> categories);

    void insert(Contact category);

    void delete(Contact category);

    void deleteAll();

    List<Contact> getAll();

    // Matches contacts whose full name or email starts with the query
    List<Contact> getContact(String query);

}
