/*
 * Static helpers for Android launcher shortcuts and one EditorInfo field. Each builder method
 * returns a new ShortcutInfo.Builder for a fixed shortcut id, which callers still have to
 * configure and build. The two list setters hand a prepared list to
 * ShortcutManager.setDynamicShortcuts.
 */
package app.auth.flow;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ShortcutFactory {
    /**
     * The id identifies the shortcut to ShortcutManager, so publishing again with the same id
     * updates that shortcut instead of adding a second one.
     */
    public static ShortcutInfo.Builder passphraseRecallShortcut(Context context) {
        return new ShortcutInfo.Builder(context, "passphrase_recall_shortcut");
    }

    /**
     * setDynamicShortcuts replaces the whole current set of dynamic shortcuts, so any shortcut
     * left out of the list is removed.
     */
    public static void setDynamicShortcutList(ShortcutManager manager, ArrayList list) {
        manager.setDynamicShortcuts(list);
    }

    /**
     * Same as the ArrayList overload but takes any List; it too replaces every existing dynamic
     * shortcut.
     */
    public static void setDynamicShortcutListAll(ShortcutManager manager, List list) {
        manager.setDynamicShortcuts(list);
    }

    /**
     * Assigns the array itself, replacing any earlier value. It declares the content MIME types
     * the editor accepts for rich content insertion.
     */
    public static void setContentMimeTypes(EditorInfo info, String[] contentMimeTypes) {
        info.contentMimeTypes = contentMimeTypes;
    }

    public static ShortcutInfo.Builder otpAuthPanelShortcut(Context context) {
        return new ShortcutInfo.Builder(context, "otp_auth_panel");
    }

    public static ShortcutInfo.Builder devicePanelShortcut(Context context) {
        return new ShortcutInfo.Builder(context, "device_panel");
    }

    /**
     * This id starts with a digit, unlike the other ids; ShortcutInfo accepts any non-empty string
     * as an id.
     */
    public static ShortcutInfo.Builder twoFactorSyncShortcut(Context context) {
        return new ShortcutInfo.Builder(context, "2fa_sync_shortcut");
    }

    public static ShortcutInfo.Builder otpAuthGuestUserPanelShortcut(Context context) {
        return new ShortcutInfo.Builder(context, "otp_auth_guest_user_panel");
    }

    public static ShortcutInfo.Builder sessionPanelShortcut(Context context) {
        return new ShortcutInfo.Builder(context, "session_panel");
    }

    public static ShortcutInfo.Builder setPassphraseShortcut(Context context) {
        return new ShortcutInfo.Builder(context, "set_passphrase_shortcut");
    }

    public static ShortcutInfo.Builder smartSignInShortcut(Context context) {
        return new ShortcutInfo.Builder(context, "smart_sign_in_shortcut");
    }
}
