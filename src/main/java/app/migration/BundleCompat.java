/*
 * Static helpers for calls tied to newer API levels: typed reads of Parcelable values and lists
 * from a Bundle by fixed keys, URL-encoding of strings and device fields, creating an
 * EditorBoundsInfo builder, and registering a back callback. Each Bundle read uses the overload
 * that takes the expected class, which exists from API 33. Each read returns null when the key is
 * missing, holds null or holds another type. Some keys are read by two methods that differ only in
 * their declared return type.
 */
package app.migration;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import account.FolderItemList;
import model.OldSecretValues;
import com.zoho.accounts.lannovo.v2.model.response.TPAGroup;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import app.model2.TotpItem;


import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public abstract class BundleCompat {

    // The folder-name dialog's typed reads: "tpa_group", "tpasecret" (one secret or a list) and
    // "tpasecret_list".
    public static TPAGroup getParcelableGroup(Bundle bundle) {
        return bundle.getParcelable("tpa_group", TPAGroup.class);
    }

    public static ArrayList<TPASecrets> getParcelableSecretsList(Bundle bundle) {
        // The "tpasecret" key is also read as a single object by getParcelableSecret and
        // getTpaSecret, so which read gives a non-null result depends on whether the caller stored
        // a list or one value.
        return bundle.getParcelableArrayList("tpasecret", TPASecrets.class);
    }

    public static ArrayList<TPASecrets> getParcelableSecretList(Bundle bundle) {
        return bundle.getParcelableArrayList("tpasecret_list", TPASecrets.class);
    }

    public static TPASecrets getParcelableSecret(Bundle bundle) {
        return bundle.getParcelable("tpasecret", TPASecrets.class);
    }

    public static ArrayList getTpaSecretList(Bundle bundle) {
        return bundle.getParcelableArrayList("tpasecret_list", TPASecrets.class);
    }

    public static Object getTpaGroup(Bundle bundle) {
        return bundle.getParcelable("tpa_group", TPAGroup.class);
    }

    public static ArrayList getSelectedList(Bundle bundle) {
        return bundle.getParcelableArrayList("selectedList", FolderItemList.class);
    }

    public static Object getGroupNewAdd(Bundle bundle) {
        return bundle.getParcelable("GROUP_NEW_ADD", TPAGroup.class);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        // This is an unchecked cast: an argument that is not an OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback) obj;
    }

    /**
     * Bundle keys are case-sensitive, so "tpaSecret" is a separate entry from the "tpasecret" key
     * read elsewhere in this class.
     */
    public static Object getTpaSecretValue(Bundle bundle) {
        return bundle.getParcelable("tpaSecret", TPASecrets.class);
    }

    public static String urlEncode(String s) {
        // URLEncoder uses form encoding, so a space becomes "+" rather than "%20"; for example "a
        // b&c" yields "a+b%26c".
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    public static String encodeManufacturer(Charset charset) {
        return URLEncoder.encode(Build.MANUFACTURER, charset);
    }

    public static ArrayList getTotpListFlag(Bundle bundle) {
        return bundle.getParcelableArrayList("totpListFlag", TotpItem.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backCallbackListener) {
        // 1000000 is the value of OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is
        // offered back events ahead of callbacks registered at PRIORITY_DEFAULT (0).
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallbackListener);
    }

    public static Object getOldValues(Bundle bundle) {
        return bundle.getParcelable("oldValues", OldSecretValues.class);
    }

    public static String encodeModel(Charset charset) {
        return URLEncoder.encode(Build.MODEL, charset);
    }

    public static ArrayList getTpaSecrets(Bundle bundle) {
        return bundle.getParcelableArrayList("tpasecret", TPASecrets.class);
    }

    public static Object getTpaSecret(Bundle bundle) {
        return bundle.getParcelable("tpasecret", TPASecrets.class);
    }

}
