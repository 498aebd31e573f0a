/*
 * Watches the passphrase fields. On any non-empty change it joins the five edit texts in order
 * into the shared text ref and hides the keyboard. About 100 ms later it posts a SwitchRunnable
 * with the adapter, that ref, the dialog callback and 5 to the main thread.
 */
package app.auth.flow

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.sessions.SwitchRunnable
import app.core.DialogController
import app.databinding.AbstractEditFormBinding
import kotlin.jvm.internal.Ref

class PassphraseTextWatcher(
    private val text: Ref.ObjectRef<String?>,
    private val binding: AbstractEditFormBinding,
    private val callback: DialogController,
    private val activity: FragmentActivity,
    private val adapter: androidx.recyclerview.widget.b_2,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Deleting a field's last character gives an empty sequence, which skips everything and
        // leaves the ref unchanged.
        if (s.isNotEmpty()) {
            val buffer = StringBuilder()
            buffer.append(binding.firstEditText.text)
                .append(binding.secondEditText.text)
                .append(binding.thirdEditText.text)
                .append(binding.fourthEditText.text)
                .append(binding.fifthEditText.text)
            // Empty fields add nothing, so fields "a", "b", "", "c", "" give "abc".
            text.element = buffer.toString()
            val viewR = binding.root
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(viewR.windowToken, 0)
            // The handler uses the main looper, so the runnable runs on the UI thread after the
            // keyboard starts hiding.
            Handler(Looper.getMainLooper()).postDelayed(
                SwitchRunnable(
                    adapter,
                    text,
                    callback,
                    5
                ), 100
            )
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
