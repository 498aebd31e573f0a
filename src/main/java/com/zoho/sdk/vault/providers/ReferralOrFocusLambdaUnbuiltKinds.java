package com.zoho.sdk.vault.providers;

/*
 * First-commit lines that were taken out of ReferralOrFocusLambda with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ReferralOrFocusLambda.java, first-commit line 18
import selection.SelectionController;
// ReferralOrFocusLambda.java, first-commit lines 20-23
import textinput.BringIntoViewTask;
import textinput.InputSessions;
import textinput.TextInputState;
import textinput.TextLayoutInfo;
// ReferralOrFocusLambda.java, first-commit lines 82-121
      }
      default: {
        // Here email holds the InputService, salt the TextSnapshot, orgName the ImeSettings,
        // captchaDigest the OffsetMapper, referralCode the SelectionController, installerReferrer
        // the TaskScope and callback the ViewRequester.
        FocusInfo focusState = (FocusInfo) value;
        TextInputState state = (TextInputState) host;
        boolean eq = state.hasFocus();
        boolean ne = eq != focusState.isFocused();
        // Nothing happens unless focus actually changed.
        if (ne) {
          Boolean focused = focusState.isFocused();
          state.focusedState.setValue(focused);
          boolean b = state.hasFocus();
          TextSnapshot tSnapshot = (TextSnapshot) salt;
          // In this path isPersonal only gates starting an input session on gaining focus;
          // otherwise the session is ended.
          if (b && isPersonal) {
            ImeSettings imeSettings = (ImeSettings) orgName;
            OffsetMapper offsetMapper = (OffsetMapper) captchaDigest;
            InputSessions.startInputSession((InputService) email, state, tSnapshot, imeSettings, offsetMapper);
          } else {
            InputSessions.endInputSession(state);
          }
          // Bringing into view needs a layout result; with none it is skipped.
          if (focusState.isFocused()) {
            TextLayoutInfo bounds = state.layoutResult();
            if (bounds != null) {
              BringIntoViewTask adapter = new BringIntoViewTask((ViewRequester) callback, tSnapshot, state, bounds,
                  (OffsetMapper) captchaDigest, null);
              CoroutineBuilders.launch((TaskScope) installerReferrer, null, null, adapter, 3);
            }
          }
          // Losing focus clears the selection.
          if (!focusState.isFocused()) {
            SelectionController selection = (SelectionController) referralCode;
            selection.deselect(null);
          }
        }
        return VoidResult.INSTANCE;
