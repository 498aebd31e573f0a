/*
 * Holds the edit form's caption label and five text inputs as final public fields, filled once
 * from mapped views by a subclass such as EditFormBinding; the class binds no variables and runs
 * no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;


public abstract class AbstractEditFormBinding extends ViewDataBinding {
    public static final int NOT_SET = 0;
    public final EditText editAppNote;
    public final EditText editAppOwner;
    public final EditText editAppSecret;
    public final EditText editLabel;
    public final EditText editUserName;
    public final TextView labelText;

    public AbstractEditFormBinding(View root, EditText editAppNote2, EditText editAppOwner2, EditText editAppSecret2, EditText editLabel2, EditText editUserName2, TextView labelText2) {
        // Passes no binding component and zero observed fields to the data-binding base, because
        // nothing here is watched for changes.
        super(null, root, 0);
        this.editAppNote = editAppNote2;
        this.editAppOwner = editAppOwner2;
        this.editAppSecret = editAppSecret2;
        this.editLabel = editLabel2;
        this.editUserName = editUserName2;
        this.labelText = labelText2;
    }
}
