/*
 * Applies drag moves to a GroupDataProvider. reorderGroup moves a whole group within
 * provider.groups and moves its entry in provider.affectedGroups the same way.
 * moveItemBetweenGroups moves one secret from one group's list into another's and records the
 * lowest position touched in each group. Both methods rely on the two provider lists being
 * ArrayLists of equal length, indexed by group position. The RecyclerView members return fixed
 * values, so the adapter holds no rows of its own.
 */
package app.tpa;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import account.TPAGroup;
import account.TPAGroupWithSecrets;
import account.TPASecrets;

import app.reorder.GroupDataProvider;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GroupListAdapter extends RecyclerView.Adapter {
    public final GroupDataProvider provider;
    public final Context context;

    public GroupListAdapter(GroupDataProvider provider, Context context) {
        super();
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.provider = provider;
        this.context = context;
        setHasStableIds(true);
    }

    public final void reorderGroup(int fromPos, int toPos) {
        GroupDataProvider provider = this.provider;
        if (fromPos == toPos) {
            provider.getClass();
            return;
        }
        ArrayList mutableGroups = (ArrayList) provider.groups;
        // Removing and then inserting at toPos leaves the group at index toPos; for example,
        // moving 0 to 2 in [A,B,C] gives [B,C,A].
        TPAGroupWithSecrets tpaGroupWithSecrets = (TPAGroupWithSecrets) mutableGroups.remove(fromPos);
        TPAGroup tpaGroup = tpaGroupWithSecrets.group;
        if (tpaGroup.maxRetries != 1) {
            tpaGroup.maxRetries = 5;
        }
        mutableGroups.add(toPos, tpaGroupWithSecrets);
        ArrayList pageSizes = (ArrayList) provider.affectedGroups;
        // The affected-group entry moves in step so that it stays aligned with its group.
        pageSizes.add(toPos, pageSizes.remove(fromPos));
    }

    public final void moveItemBetweenGroups(int i, int i2, int i3, int i4) {
        GroupDataProvider provider = this.provider;

        provider.getClass();
        // Dropping an item back where it started changes nothing, including its cloudSync and the
        // affected positions.
        if (i == i3 && i2 == i4) {
            return;
        }
        ArrayList groups = (ArrayList) provider.groups;
        TPASecrets item = (TPASecrets) ((TPAGroupWithSecrets) groups.get(i)).secrets.remove(i2);
        int s = item.cloudSync;
        int status = 5;
        // cloudSync 1 is kept and every other value becomes 5, even for a move within one group.
        if (s == 1) {
            status = 1;
        }
        item.cloudSync = status;
        ((TPAGroupWithSecrets) groups.get(i3)).secrets.add(i4, item);

        // Remember the lowest touched position in each affected group
        ArrayList pageSizes = (ArrayList) provider.affectedGroups;
        // For example, with affected [3,0], moving item 1 of group 0 to position 2 of group 1 sets
        // group 0's entry to 1 and leaves group 1 at 0.
        if (((Number) pageSizes.get(i)).intValue() > i2) {
            pageSizes.set(i, i2);
        }
        if (((Number) pageSizes.get(i3)).intValue() > i4) {
            pageSizes.set(i3, i4);
        }
    }

    @Override
    public final long getItemId(int i) {
        return -1L;
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {}

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        throw new IllegalStateException("This method should not be called");
    }
}
