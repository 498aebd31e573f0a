package actions

import android.view.View
import android.widget.EditText

/**
 * The clear button beside a text field: a click empties the field. [kind] tells the fields it
 * serves apart (15 the password dialog's field).
 */
class ClearTextClickListener(private val input: EditText, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        input.setText("")
    }
}
