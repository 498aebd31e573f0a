/*
 * Action mode callback that shrinks the text selection menu to paste, select all and paste as
 * plain text each time the menu is prepared. It adds no items and handles no clicks itself.
 */
package app.secretview;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ClipboardActionModeCallback implements ActionMode.Callback {
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Returning false leaves the click to the framework's default handling of the kept items.
        return false;
    }

    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning true lets the action mode start; false would cancel it.
        return true;
    }

    public void onDestroyActionMode(ActionMode actionMode) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
    }

    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        Intrinsics.checkNotNullParameter(actionMode, "actionMode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Items are gathered first and removed after the scan. Removing while indexing by position
        // would shift later items down and skip some of them.
        ArrayList itemsToRemove = new ArrayList();
        int i = 0;
        while (i < menu.size()) {
            int i2 = i + 1;
            MenuItem item = menu.getItem(i);
            if (item != null) {
                int itemId = item.getItemId();
                // Only paste, select-all and paste-as-plain-text stay in the menu
                if (itemId != android.R.id.paste && itemId != android.R.id.selectAll && itemId != android.R.id.pasteAsPlainText) {
                    itemsToRemove.add(item);
                }
                i = i2;
            } else {
                // A null item at an index below size is treated as an out-of-range read.
                throw new IndexOutOfBoundsException();
            }
        }
        Iterator it = itemsToRemove.iterator();
        while (it.hasNext()) {
            MenuItem menuItem = (MenuItem) it.next();
            menu.removeItem(menuItem.getItemId());
        }
        return true;
    }
}
