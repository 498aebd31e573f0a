package com.zoho.sdk.vault.providers;

import com.zoho.sdk.vault.rest.VaultApi;

import async.TaskScope;
import kotlin.jvm.functions.Function1;
import focus.FocusInfo;
import input.ImeSettings;
import input.InputService;
import input.OffsetMapper;
import input.TextSnapshot;
import relocation.ViewRequester;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.security.ApiRetrofitHolder;
import selection.SelectionController;
import app.vault.session.VaultSession;
import textinput.BringIntoViewTask;
import textinput.InputSessions;
import textinput.TextInputState;
import textinput.TextLayoutInfo;

/**
 * Fields are untyped and mean different things per kind: kind 0 sends createOrg, and any other
 * kind handles a focus change.
 */
public final class ReferralOrFocusLambda extends Lambda implements Function1 {
  public final boolean isPersonal;
  public final int kind;
  public final Object host;
  public final Object email;
  public final Object salt;
  public final Object orgName;
  public final Object captchaDigest;
  public final Object referralCode;
  public final Object installerReferrer;
  public final Object callback;

  public ReferralOrFocusLambda(Object host, boolean isPersonal, Object email,
      Object salt, Object orgName, Object captchaDigest,
      Object referralCode, Object installerReferrer,
      Object callback, int kind) {
    super(1);
    this.kind = kind;
    this.host = host;
    this.isPersonal = isPersonal;
    this.email = email;
    this.salt = salt;
    this.orgName = orgName;
    this.captchaDigest = captchaDigest;
    this.referralCode = referralCode;
    this.installerReferrer = installerReferrer;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0: {
        // The referrer detail string goes last in createOrg, where the non-Play path sends "".
        String referralStringJsonParam = (String) value;
        ApiResponseCallback callbackImpl = (ApiResponseCallback) callback;
        String referrer = (String) referralCode;
        VaultSession session = (VaultSession) host;
        ApiRetrofitHolder retrofit = (ApiRetrofitHolder) session.component;
        String type = isPersonal ? "P" : "E";
        // Holds the encrypted text from InstallReferrerOrgCreator; a null value throws before any
        // request.
        String fieldEmail = (String) email;
        Intrinsics.checkNotNull(fieldEmail);
        VaultApi api = (VaultApi) retrofit.api;
        String fieldSalt = (String) salt;
        String fieldOrgName = (String) orgName;
        String fieldCaptcha = (String) captchaDigest;
        String installer = (String) installerReferrer;
        api.createOrg(fieldEmail, fieldSalt, 310000L,
            fieldOrgName, type, fieldCaptcha,
            referrer, installer, referralStringJsonParam).enqueue(callbackImpl);
        return Unit.INSTANCE;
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
              kotlinx.coroutines.BuildersKt.launch((TaskScope) installerReferrer, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, adapter);
            }
          }
          // Losing focus clears the selection.
          if (!focusState.isFocused()) {
            SelectionController selection = (SelectionController) referralCode;
            selection.deselect(null);
          }
        }
        return Unit.INSTANCE;
      }
    }
  }
}
