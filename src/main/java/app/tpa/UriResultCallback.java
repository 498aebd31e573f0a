/*
 * Receives the document URI chosen for an export and starts writing to it. Kind 0 runs
 * PlainExportContinuation and any other kind runs EncryptedExportContinuation, both in the picker
 * fragment's lifecycle scope. A null URI, as delivered when the document picker is cancelled, ends
 * the callback with nothing started.
 */
package app.tpa;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;

public final class UriResultCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final GroupMemberPickerFragment fragment;

    public UriResultCallback(GroupMemberPickerFragment groupMemberPickerFragment, int kind) {
        this.kind = kind;
        this.fragment = groupMemberPickerFragment;
    }

    @Override
    public final void onActivityResult(Uri value) {
        GroupMemberPickerFragment groupMemberPickerFragment = this.fragment;
        int kind = this.kind;
        Uri uri = (Uri) value;
        switch (kind) {
            case 0:
                if (uri != null) {
                    androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(groupMemberPickerFragment);
                    // The export starts on the main dispatcher, bound to the fragment's lifecycle
                    // scope; the continuation moves the file writing to the IO dispatcher.
                    CoroutineBuilders.launch(scope, Dispatchers.getMain(), null, new PlainExportContinuation(groupMemberPickerFragment, uri, null), 2);
                    return;
                }
                return;
            default:
                if (uri != null) {
                    // The lifecycle scope cancels the encrypted export if the fragment is
                    // destroyed before it finishes, as it does for the plain one.
                    androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(groupMemberPickerFragment);
                    CoroutineBuilders.launch(scope, Dispatchers.getMain(), null, new EncryptedExportContinuation(groupMemberPickerFragment, uri, null), 2);
                    return;
                }
                return;
        }
    }
}
