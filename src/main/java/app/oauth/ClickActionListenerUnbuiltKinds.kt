package app.oauth

/*
 * First-commit lines that were taken out of ClickActionListener with nothing in their place (kinds 20, 11 and
 * 10 among them, with the members and imports that went with them). No build needs them: they stand here
 * unchanged, in their order, each under the first-commit line range it came from, and stay out of the build
 * (build/excludes.txt, README).
 */
// ClickActionListener.kt, first-commit lines 9-11
import app.anim.ResettableView
import app.anim.SearchInputHolder
import app.anim.SecretDraftSource
// ClickActionListener.kt, first-commit line 31
import com.google.android.material.datepicker.m_2
// ClickActionListener.kt, first-commit line 93
        20 -> (target as m_2).s()
// ClickActionListener.kt, first-commit lines 106-123
        11 -> (target as SecretDraftSource).run {
            passwordField?.run {
                // The cursor position is saved first because swapping the transformation method
                // can move the selection; a negative value means there is no selection to restore.
                val start = selectionEnd
                // Each click toggles between masked and plain text.
                if (passwordField?.transformationMethod is PasswordTransformationMethod) {
                    passwordField?.transformationMethod = null
                } else {
                    passwordField?.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                if (start >= 0) {
                    passwordField?.setSelection(start)
                }
                notifyUpdated()
            }
        }
        10 -> (target as app.anim.ResettableView).reset()
// ClickActionListener.kt, first-commit lines 125-130
            searchEditText?.apply {
                text?.clear()
                onSearchCleared()
            }
        }
        8 -> (target as HostDialog).run {
