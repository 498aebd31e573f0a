/*
 * Reads the department list from stored server settings and narrows it to the departments a chat
 * may offer. getValidDepartments starts from getConfiguredDepartmentsInServer and can keep only
 * trigger departments. It then applies the department names set through ZohoLiveChat.Chat, and
 * finally a selected id.
 */
package com.zoho.livechat.android.utils;

import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.Department;
import com.zoho.wms.common.HttpDataWraper;

import java.util.ArrayList;
import java.util.Hashtable;

public class DepartmentsUtil {

    /**
     * Returns an empty list when no settings are stored or they cannot be parsed. A failure
     * partway through keeps the departments already added.
     */
    public static ArrayList<Department> getConfiguredDepartmentsInServer() {
        ArrayList<Department> deptHtList = new ArrayList<Department>();
        try {
            String emprops = DeviceConfig.getPreferences().getString("emprops", null);
            if (emprops != null) {
                try {
                    Hashtable settings = (Hashtable) HttpDataWraper.getObject(emprops);
                    ArrayList list = (ArrayList) settings.get("departmentlist");
                    for (int i = 0; i < list.size(); i++) {
                        Hashtable dept = (Hashtable) list.get(i);
                        Department department = new Department(dept);
                        deptHtList.add(department);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deptHtList;
    }

    public static ArrayList<Department> getValidDepartments(boolean considerTriggerDepts, String selectedDeptId) {
        ArrayList<Department> deptHtList = DepartmentsUtil.getConfiguredDepartmentsInServer();
        // Keeps only departments whose id appears in the stored trigger list; this can leave the
        // list empty.
        if (considerTriggerDepts && DeviceConfig.getPreferences().getString("trigger_depts", null) != null) {
            ArrayList<String> triggerDepts = (ArrayList<String>) HttpDataWraper.getObject(DeviceConfig.getPreferences().getString("trigger_depts", ""));
            ArrayList<Department> temp = new ArrayList<Department>();
            for (Department o : deptHtList) {
                if (triggerDepts.contains(o.getId())) {
                    temp.add(o);
                }
            }
            deptHtList = temp;
        }
        ArrayList<Department> deptHashTableList = new ArrayList<Department>();
        // A single configured name is treated as a one-element list when no list is set.
        // Departments are matched by name, and those with a blank id are skipped.
        if (ZohoLiveChat.Chat.getDeptName() != null || ZohoLiveChat.Chat.getDepts() != null) {
            ArrayList<String> depts = ZohoLiveChat.Chat.getDepts();
            if (depts == null) {
                depts = new ArrayList<String>();
                depts.add(ZohoLiveChat.Chat.getDeptName());
            }
            for (Department dept : deptHtList) {
                if (!depts.contains(dept.getName()) || (dept.getId().trim().length() <= 0)) {
                    continue;
                }
                deptHashTableList.add(dept);
            }
            // If no name matches, the earlier list is kept rather than returning nothing. For
            // example, the names [Sales] against Support and Billing return both.
            if (!deptHashTableList.isEmpty()) {
                deptHtList = deptHashTableList;
            }
            // The selected id narrows the list to one department only inside this name branch, and
            // only if that id is in the current list.
            if (selectedDeptId != null) {
                for (Department dept : deptHtList) {
                    if (dept.getId().equals(selectedDeptId)) {
                        deptHtList = new ArrayList<Department>();
                        deptHtList.add(dept);
                        break;
                    }
                }
            }
        }
        return deptHtList;
    }
}
