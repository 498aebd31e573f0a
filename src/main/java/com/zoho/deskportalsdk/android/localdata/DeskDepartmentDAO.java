/*
 * Declares the local department store: insert, read and delete-all, plus departmentsSync, which
 * empties the table before inserting the fresh list.
 */
package com.zoho.deskportalsdk.android.localdata;

import com.zoho.deskportalsdk.android.model.DeskDepartment;

import java.util.ArrayList;
import java.util.List;

public abstract class DeskDepartmentDAO {

  public abstract void insertDepartments(ArrayList<DeskDepartment> list);

  public abstract  List<DeskDepartment> getDepartments();

  public abstract void deleteDepartments();


  /* Replaces all stored departments with the given list */
  public void departmentsSync(ArrayList<DeskDepartment> list) {
    deleteDepartments();
    insertDepartments(list);
  }
}
