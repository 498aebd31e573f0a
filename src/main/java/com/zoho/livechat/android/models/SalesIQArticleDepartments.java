/*
 * Holds a department's id, name and count, filled either from a Hashtable with keys department_id,
 * count and department_name or from a Cursor row with columns DEPT_ID, COUNT and DEPT_NAME;
 * nothing changes the fields afterwards.
 */
package com.zoho.livechat.android.models;

import android.database.Cursor;

import com.zoho.livechat.android.utils.LiveChatUtil;

import java.util.Hashtable;

public class SalesIQArticleDepartments {

    private String deptId, deptName;
    private int count;

    public SalesIQArticleDepartments(Hashtable hashtable) {
        this.deptId = LiveChatUtil.getString(hashtable.get("department_id"));
        this.count = LiveChatUtil.getInteger(hashtable.get("count"));
        this.deptName = LiveChatUtil.getString(hashtable.get("department_name"));
    }

    /**
     * Reads the cursor's current row, which must already be positioned and contain all three
     * columns.
     */
    public SalesIQArticleDepartments(Cursor cursor) {
        this.deptId = cursor.getString(cursor.getColumnIndex("DEPT_ID"));
        this.count = cursor.getInt(cursor.getColumnIndex("COUNT"));
        this.deptName = cursor.getString(cursor.getColumnIndex("DEPT_NAME"));
    }

    public int getCount() {
        return count;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

}
