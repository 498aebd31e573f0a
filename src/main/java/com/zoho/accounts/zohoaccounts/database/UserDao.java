/*
 * Contract for UserTable rows keyed by zuid: insert, two update forms, delete by zuid, single
 * lookups, a lookup over a list of zuids, and two whole-list reads.
 */
package com.zoho.accounts.zohoaccounts.database;

import com.zoho.accounts.zohoaccounts.UserTable;

import java.util.ArrayList;

public interface UserDao {

    void insert(UserTable userTable);

    UserTable getUser(String zuid);

    void update(String zuid,String photoUrl);

    void updateUser(UserTable userTable);

    void deleteByZuid(String zuid);

    ArrayList<UserTable> getByZuids(ArrayList<String> zuids);

    ArrayList<UserTable> getAll();

    ArrayList<UserTable> getUsers();

    UserTable getByZuid(String zuid);
}
