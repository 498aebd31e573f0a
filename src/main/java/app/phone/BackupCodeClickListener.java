/*
 * Click handler for the backup code screen, where one class serves several buttons and the type
 * code picks the action. Type 0 shares the codes as plain text through the system chooser; every
 * other type finishes the activity.
 */
package app.phone;




import android.content.Intent;
import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.backupcode.BackupCodeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackupCodeClickListener implements View.OnClickListener {
    public final int type;
    public final BackupCodeActivity activity;

    public BackupCodeClickListener(BackupCodeActivity backupCodeActivity, int i) {
        this.type = i;
        this.activity = backupCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        BackupCodeActivity backupCodeActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = BackupCodeActivity.requestCode;
                String string = backupCodeActivity.getString(2131953076);
                String str = backupCodeActivity.backupCodes;
                // Reading backupCodes before it is assigned throws through Intrinsics.throwUninitializedPropertyAccessException, so it
                // must be set before this button can be clicked.
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backupCodes");
                    throw null;
                }
                // The shared text is the heading string, a blank line, then one code per line; for
                // example, codes stored as "a1:b2" become "a1\nb2".
                String j = (string + "\n\n" + kotlin.text.StringsKt.replace(str, ":", "\n", false));
                Intent intent = new Intent();
                // A plain-text SEND intent wrapped in a chooser lets the user pick any app that
                // accepts text. Separate string resources supply the subject and the chooser
                // title.
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", j);
                intent.putExtra("android.intent.extra.SUBJECT", backupCodeActivity.getString(2131951706));
                intent.setType("text/plain");
                backupCodeActivity.startActivity(Intent.createChooser(intent, backupCodeActivity.getString(2131951707)));
                return;
            // Type 1 and the default branch behave the same: both only close the screen.
            case 1:
                int i2 = BackupCodeActivity.requestCode;
                backupCodeActivity.finish();
                return;
            default:
                int i3 = BackupCodeActivity.requestCode;
                backupCodeActivity.finish();
                return;
        }
    }
}
