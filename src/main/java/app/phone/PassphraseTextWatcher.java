/*
 * TextWatcher for the passphrase dialog's two fields, where the type code picks the field: 0
 * watches the confirmation field and any other value watches the passphrase field. The passphrase
 * watcher scores strength and shows a label and colour on the passphrase layout. It then reruns
 * the fragment's confirmPassphraseWatcher so the match state stays current. The confirmation
 * watcher compares its text with the passphrase field and shows a match or mismatch message. Only
 * afterTextChanged does any work.
 */
package app.phone;


import app.databinding.DualLayoutHolder;

import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PassphraseTextWatcher implements TextWatcher {
    public final int type;
    public final PassphraseDialogFragment fragment;

    public PassphraseTextWatcher(PassphraseDialogFragment passphraseDialogFragment, int i) {
        this.type = i;
        this.fragment = passphraseDialogFragment;
    }

    private final void beforeConfirmChanged(int start, int before, int count, CharSequence text) {
    }

    private final void onConfirmChanged(int start, int before, int count, CharSequence text) {
    }

    private final void beforePassphraseChanged(int start, int before, int count, CharSequence text) {
    }

    private final void onPassphraseChanged(int start, int before, int count, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        PassphraseDialogFragment passphraseDialogFragment = this.fragment;
        switch (this.type) {
            case 0: {
                CharSequence obj = s != null ? s.toString() : null;
                String str2 = "";
                if (obj == null) {
                    obj = "";
                }
                DualLayoutHolder dualLayoutHolder = passphraseDialogFragment.binding;
                if (dualLayoutHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = ((TextInputEditText) dualLayoutHolder.imageView).getText();
                String str = text != null ? text.toString() : null;
                if (str != null) {
                    str2 = str;
                }
                // Emptying the confirmation field clears its error and resets the box stroke to
                // the neutral colour resource.
                if (obj.length() == 0) {
                    DualLayoutHolder dualLayoutHolder2 = passphraseDialogFragment.binding;
                    if (dualLayoutHolder2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputLayout textInputLayout = (TextInputLayout) dualLayoutHolder2.inputView;
                    textInputLayout.setError(null);
                    textInputLayout.setBoxStrokeColor(ContextCompat.getColor(passphraseDialogFragment.requireContext(), 2131099743));
                } else {
                    Pair pair;
                    // The comparison is exact and case-sensitive; for example, "Abcd1234" against
                    // "abcd1234" gets the mismatch text and colour.
                    if (obj.equals(str2)) {
                        String string2 = passphraseDialogFragment.getString(2131952835);
                        Integer colorRes = 2131100988;
                        pair = new Pair(string2, colorRes);
                    } else {
                        String string3 = passphraseDialogFragment.getString(2131952803);
                        Integer colorRes = 2131100989;
                        pair = new Pair(string3, colorRes);
                    }
                    String str3 = (String) pair.getFirst();
                    int intValue = ((Number) pair.getSecond()).intValue();
                    int color = ContextCompat.getColor(passphraseDialogFragment.requireContext(), intValue);
                    DualLayoutHolder dualLayoutHolder3 = passphraseDialogFragment.binding;
                    if (dualLayoutHolder3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputLayout textInputLayout2 = (TextInputLayout) dualLayoutHolder3.inputView;
                    textInputLayout2.setError(str3);
                    // The error slot serves as a status line, and one colour tints both the
                    // message text and the box stroke.
                    textInputLayout2.setErrorTextColor(ColorStateList.valueOf(color));
                    textInputLayout2.setBoxStrokeColor(color);
                }
                return;
            }
            default: {
                String obj2 = s != null ? s.toString() : null;
                String str2 = "";
                if (obj2 == null) {
                    obj2 = "";
                }
                // An empty passphrase clears the strength message instead of showing the length
                // error.
                if (obj2.length() == 0) {
                    DualLayoutHolder dualLayoutHolder4 = passphraseDialogFragment.binding;
                    if (dualLayoutHolder4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputLayout textInputLayout3 = (TextInputLayout) dualLayoutHolder4.checkView;
                    textInputLayout3.setError(null);
                    textInputLayout3.setBoxStrokeColor(ContextCompat.getColor(passphraseDialogFragment.requireContext(), 2131099743));
                } else {
                    int i8 = 0;
                    Integer zero = 0;
                    Pair pair;
                    if (obj2.length() == 0) {
                        pair = new Pair(zero, "");
                    } else if (obj2.length() >= 8) {
                        // Strength score: 1 or 2 depending on an upper-case letter, plus one each for lower case, digit and symbol
                        int i4 = 0;
                        int score;
                        while (true) {
                            if (i4 >= obj2.length()) {
                                score = 1;
                                break;
                            }
                            if (Character.isUpperCase(obj2.charAt(i4))) {
                                score = 2;
                                break;
                            }
                            i4++;
                        }
                        // Each scan stops at its first hit, so extra lower-case letters, digits or
                        // symbols add nothing more.
                        for (int i6 = 0; i6 < obj2.length(); i6++) {
                            if (Character.isLowerCase(obj2.charAt(i6))) {
                                score++;
                                break;
                            }
                        }
                        for (int i7 = 0; i7 < obj2.length(); i7++) {
                            if (Character.isDigit(obj2.charAt(i7))) {
                                score++;
                                break;
                            }
                        }
                        for (; i8 < obj2.length(); i8++) {
                            // Any character that is not a letter or digit counts as a symbol,
                            // including a space.
                            if (!Character.isLetterOrDigit(obj2.charAt(i8))) {
                                score++;
                                break;
                            }
                        }
                        // Examples: "Abcdefg1" scores 2 for the upper-case letter, +1 lower, +1
                        // digit and nothing for a symbol, giving 4 and the middle label.
                        // "abcdefgh" scores 1+1=2 and gets the lowest label. "Abcdef1!" reaches
                        // the top score of 5.
                        if (1 <= score && score < 3) {
                            str2 = passphraseDialogFragment.getString(2131952732);
                        } else if (3 <= score && score < 5) {
                            str2 = passphraseDialogFragment.getString(2131952729);
                        } else if (score == 5) {
                            str2 = passphraseDialogFragment.getString(2131952731);
                        }
                        Intrinsics.checkNotNull(str2);
                        Integer boxedScore = score;
                        pair = new Pair(boxedScore, str2);
                    } else {
                        String string = passphraseDialogFragment.getString(2131952802);
                        pair = new Pair(zero, string);
                    }
                    int intValue4 = ((Number) pair.getFirst()).intValue();
                    String str5 = (String) pair.getSecond();
                    int i9 = 2131100989;
                    // The colour follows the label bands: scores 3–4 and score 5 each get their
                    // own colour resource, while 1, 2 and the short-input 0 keep the first one.
                    if (1 > intValue4 || intValue4 >= 3) {
                        if (3 <= intValue4 && intValue4 < 5) {
                            i9 = 2131100987;
                        } else if (intValue4 == 5) {
                            i9 = 2131100988;
                        }
                    }
                    int color2 = ContextCompat.getColor(passphraseDialogFragment.requireContext(), i9);
                    DualLayoutHolder dualLayoutHolder5 = passphraseDialogFragment.binding;
                    if (dualLayoutHolder5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputLayout textInputLayout4 = (TextInputLayout) dualLayoutHolder5.checkView;
                    textInputLayout4.setError(str5);
                    textInputLayout4.setErrorTextColor(ColorStateList.valueOf(color2));
                    textInputLayout4.setBoxStrokeColor(color2);
                    DualLayoutHolder dualLayoutHolder6 = passphraseDialogFragment.binding;
                    if (dualLayoutHolder6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text2 = ((TextInputEditText) dualLayoutHolder6.subtitleText).getText();
                    // Rerunning the confirmation watcher keeps its match message in sync, because
                    // editing the passphrase can turn an earlier match into a mismatch without the
                    // confirmation field changing.
                    if (text2 != null) {
                        passphraseDialogFragment.confirmPassphraseWatcher.afterTextChanged(text2);
                    }
                }
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Each switch has only an empty case 0, so beforeTextChanged and onTextChanged do nothing
        // for either type.
        switch (this.type) {
            case 0:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.type) {
            case 0:
                return;
        }
    }
}
