/*
 * Handles the screen's two buttons. Kind 0 closes the screen. Any other kind validates the form
 * and then starts saving the secret. The secret comes from the host fragment's edit or add view
 * model, picked by its isEdit flag. Validation copies the name and description into that secret
 * and flags a blank name, blank mandatory rows and a malformed URL; every check runs, so all
 * errors show at once. Saving then tidies URLs, names, file fields, card numbers and custom labels
 * and hands the secret to the view model's encryption step. Edit saves also link the view model's
 * errorLiveData into its pendingQueue mediator.
 */
package app.passwordpolicy.ui;

import android.text.Editable;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MediatorLiveData;
import app.auth.ObserverAdapter;
import app.databinding.VaultEditBinding;
import app.paywall.ValueEncryptor;
import app.verification2.CallbackAdapter;
import app.secretview.SecretViewKt;
import app.secretview.TextTransform;
import app.security.CompanionHelper;
import app.vault.dispatch.DispatchLambda;
import app.vault2.SecretDraftViewModel;
import app.vault2.SecretEditViewModel;
import app.vault2.ShareSecretFilesFunction;
import app.vault2.ShowErrorFunction;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.accounts.lannovo.v2.ui.vault.base.TextInputLayoutWithMultipleDrawables;
import com.zoho.sdk.vault.db.CustomColumnField;
import com.zoho.sdk.vault.db.FileInfo;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.db.SecretField;
import com.zoho.sdk.vault.model.CustomData;
import com.zoho.sdk.vault.model.FieldType;
import com.zoho.sdk.vault.model.SecureData;
import com.zoho.sdk.vault.providers.FileDetailsCollector2;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.VaultApiContext;
import com.zoho.sdk.vault.providers.VaultTaskRunnable;
import com.zoho.sdk.vault.rest.VaultApi;
import com.zoho.sdk.vault.util.CardField;
import com.zoho.sdk.vault.util.VaultUtils;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import vision.mlkit.SharingChecks;
import kotlin.collections.CollectionsKt;

public final class SaveSecretClickListener implements View.OnClickListener {
   // 0 closes the screen, anything else validates and saves the secret.
   public final int kind;
   /**
    * Host screen; its binding, view models and isEdit flag are read afresh on every click.
    */
   public final WebsiteEditFragment fragment;

   public SaveSecretClickListener(WebsiteEditFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            this.fragment.dismissFragment();
            return;
         default: {
            WebsiteEditFragment host = this.fragment;
            // A missing view model leaves secret null, which skips validation and goes straight to
            // saving.
            Secret secret;
            if (host.isEdit) {
               SecretEditViewModel editViewModel = host.editViewModel;
               if (editViewModel != null) {
                  secret = editViewModel.getSecret();
               } else {
                  secret = null;
               }
            } else {
               SecretDraftViewModel addViewModel = host.addViewModel;
               if (addViewModel != null) {
                  secret = addViewModel.getSecret();
               } else {
                  secret = null;
               }
            }

            // Each check can only clear this flag, never set it back, so one failure blocks the
            // save while the later checks still run and show their own errors.
            boolean shouldSave;
            if (secret != null) {
               Editable nameText = host.getBinding().valueInput.getText();
               // A null or whitespace-only name such as "   " fails; the error is shown on the
               // input and validation carries on.
               if (nameText != null && !StringsKt.isBlank(nameText)) {
                  shouldSave = true;
               } else {
                  VaultEditBinding binding = host.getBinding();
                  String error = host.getString(2131951794);
                  binding.valueInput.setError(error);
                  shouldSave = false;
               }

               // The name is written into the secret even when it failed the check. The
               // description is written only when not blank, so a blank input keeps the secret's
               // old description.
               secret.setName(String.valueOf(host.getBinding().valueInput.getText()));
               Editable descriptionText = host.getBinding().titleInput.getText();
               if (descriptionText != null && !StringsKt.isBlank(descriptionText)) {
                  secret.setSecretDescription(String.valueOf(host.getBinding().titleInput.getText()));
               }

               Iterable secretFields = secret.getSecretFields();
               if (secretFields != null) {
                  // File fields are dropped before the row loop, so index counts only non-file
                  // fields and is used as the child position in itemList.
                  ArrayList nonFileFields = new ArrayList<>();
                  for (Object element : secretFields) {
                     if (((SecretField) element).getFieldType() != FieldType.FILE) {
                        nonFileFields.add(element);
                     }
                  }

                  // index advances for every non-file field, mandatory or not, so the third
                  // non-file field always reads child 2 of itemList; this relies on the rows
                  // appearing in the same order as these fields.
                  int index = 0;
                  for (Object element : nonFileFields) {
                     int nextIndex = index + 1;
                     SecretField field = (SecretField) element;
                     if (field.isMandatory()) {
                        SecureData secureData = field.getSecureData();
                        // Only mandatory fields whose SecureData exists but is blank are checked;
                        // a field with null SecureData is never flagged here.
                        if (secureData != null && secureData.isNullOrBlank()) {
                           View itemView = host.getBinding().itemList.getChildAt(index);
                           TextInputEditText secretValueET = (TextInputEditText) itemView.findViewById(2131362565);
                           // The row's text box may hold a value not yet copied into SecureData,
                           // so a non-blank box lets the field pass.
                           if (secretValueET != null) {
                              Editable valueText = secretValueET.getText();
                              if (valueText == null || StringsKt.isBlank(valueText)) {
                                 // The error goes on the row's surrounding layout when one is
                                 // found, otherwise on the text box itself. Focus moves to every
                                 // failing row in turn, so the last failing row ends up focused.
                                 TextInputLayout secretValueLayout = (TextInputLayoutWithMultipleDrawables) itemView.findViewById(2131362564);
                                 if (secretValueLayout != null) {
                                    secretValueLayout.setError(host.getString(2131951901, field.getLabel()));
                                 } else {
                                    secretValueET.setError(host.getString(2131951901, field.getLabel()));
                                 }
                                 secretValueET.requestFocus();
                                 shouldSave = false;
                              }
                           }
                        }
                     }
                     index = nextIndex;
                  }
               }

               // A blank URL is accepted. Only a non-blank one must match VaultUtils.urlPattern,
               // so "   " passes while any non-matching text sets the error and takes focus.
               String url = String.valueOf(host.getBinding().notesInput.getText());
               Pattern urlPattern = VaultUtils.urlPattern;
               if (!urlPattern.matcher(url).matches() && !StringsKt.isBlank(url)) {
                  VaultEditBinding binding = host.getBinding();
                  String error = host.getString(2131953312);
                  AppCompatEditText notesInput = binding.notesInput;
                  notesInput.setError(error);
                  notesInput.requestFocus();
                  shouldSave = false;
               } else {
                  ArrayList allUrls = new ArrayList<>();
                  if (!StringsKt.isBlank(url)) {
                     allUrls.add(url);
                  }

                  ArrayList<String> existingUrls = secret.getUrls();
                  if (existingUrls != null) {
                     allUrls.addAll(CollectionsKt.drop(existingUrls, 0));
                  }
               }
            } else {
               // Without a secret there is nothing to validate, so the save goes ahead.
               shouldSave = true;
            }

            if (shouldSave) {
               boolean isEdit = host.isEdit;
               // In both modes, URLs for which this transform returns true are removed from the
               // secret's list before saving.
               TextTransform urlFilter = TextTransform.IS_VALID_URL;
               if (isEdit) {
                  SecretEditViewModel editViewModel = host.editViewModel;
                  // Saving in edit mode requires the edit view model; a null one throws here.
                  Intrinsics.checkNotNull(editViewModel);
                  // Creating errorLiveData marks the save as started; a second click skips the
                  // prepare and encrypt steps and the source attachment.
                  boolean firstSave = editViewModel.errorLiveData == null;
                  if (firstSave) {
                     editViewModel.errorLiveData = new MediatorLiveData();
                     ArrayList<String> urls = editViewModel.getSecret().getUrls();
                     if (urls != null) {
                        kotlin.collections.CollectionsKt.removeAll(urls, urlFilter);
                     }

                     // The name, and below each custom field label, passes through
                     // collapseNewlines before saving; the add branch does the same.
                     editViewModel.getSecret().setName(SecretViewKt.collapseNewlines(editViewModel.getSecret().getName()));
                     Iterable secretFields = editViewModel.getSecret().getSecretFields();
                     SecretRepository secretProvider = editViewModel.secretProvider;
                     if (secretFields != null) {
                        for (SecretField field : (Iterable<SecretField>) secretFields) {
                           if (field.getFieldType() == FieldType.FILE) {
                              SecureData secureData = field.getSecureData();
                              // For file fields, the secure data's new value is set to the field's
                              // own name.
                              if (secureData != null) {
                                 secureData.setNewValue$library_release(field.getFieldName());
                              }
                           }

                           // Payment card numbers are encrypted with ValueEncryptor before saving.
                           // A newly entered value is encrypted first; otherwise an existing
                           // decrypted value is encrypted into the new value, so the number goes
                           // out encrypted in either case. A field with neither is left as it is.
                           if (field.getSecretTypeId() == secretProvider.preferenceStore.prefs.defaultSecretTypesIdPref.getPaymentCardId()
                                 && Intrinsics.areEqual(field.getFieldName(), CardField.CARD_NUMBER.getFieldName())) {
                              SecureData secureData = field.getSecureData();
                              if (secureData != null && secureData.isNewValueSet$library_release()) {
                                 SecureData target = field.getSecureData();
                                 // continue only skips to the next field, because there is no
                                 // SecureData to write into.
                                 if (target == null) {
                                    continue;
                                 }

                                 SecureData source = field.getSecureData();
                                 String value;
                                 String encrypted;
                                 if (source != null && (value = source.getNewValue$library_release()) != null) {
                                    encrypted = ValueEncryptor.encrypt(value);
                                 } else {
                                    encrypted = null;
                                 }

                                 target.setNewValue$library_release(encrypted);
                                 continue;
                              }

                              SecureData decrypted = field.getSecureData();
                              if ((decrypted != null ? decrypted.getDecryptedData$library_release() : null) != null) {
                                 SecureData target = field.getSecureData();
                                 if (target == null) {
                                    continue;
                                 }

                                 SecureData source = field.getSecureData();
                                 String value;
                                 String encrypted;
                                 if (source != null && (value = source.getDecryptedData$library_release()) != null) {
                                    encrypted = ValueEncryptor.encrypt(value);
                                 } else {
                                    encrypted = null;
                                 }

                                 target.setNewValue$library_release(encrypted);
                              }
                           }
                        }
                     }

                     CustomData customData = editViewModel.getSecret().getCustomData();
                     if (customData != null) {
                        Iterable customFields = customData.getFields();
                        if (customFields != null) {
                           for (CustomColumnField customField : (Iterable<CustomColumnField>) customFields) {
                              customField.setLabel(SecretViewKt.collapseNewlines(customField.getLabel()));
                           }
                        }
                     }

                     // prepareColumnInfo runs with the secret's zuid before the sharing check and
                     // before any re-encryption.
                     Secret secretForEdit = editViewModel.getSecret();
                     long zuid = secretForEdit.getZuid$library_release();
                     CompanionHelper.prepareColumnInfo(secretForEdit, zuid, false);
                     // saveLiveData holds the shareable toggle here. It must already have a
                     // Boolean value, or checkNotNull throws.
                     Object shareableValue = editViewModel.saveLiveData.getValue();
                     Intrinsics.checkNotNull(shareableValue);
                     boolean shareable = (Boolean) shareableValue;
                     // The sharing flag changes only when the toggle differs from the secret.
                     // Turning sharing on also needs sharing enabled for the account session; if
                     // it is not enabled, the secret keeps its old flag and is re-encrypted
                     // unchanged.
                     if (secretForEdit.isShareable() != shareable && (!shareable || SharingChecks.isSharingEnabled(secretProvider.accountSession))) {
                        Collection filesInfo;
                        // Turning sharing off while files are attached goes straight to
                        // reEncryptSecret, without setting the flag here.
                        if (!shareable && (filesInfo = secretForEdit.getFilesInfo()) != null && !filesInfo.isEmpty()) {
                           editViewModel.reEncryptSecret(secretForEdit);
                        } else {
                           // In every other case the new flag is set first. Files that are
                           // attached are then collected and passed to FileDetailsCollector2,
                           // together with ShareSecretFilesFunction and ShowErrorFunction.
                           secretForEdit.setShareable(shareable);
                           Collection currentFiles = secretForEdit.getFilesInfo();
                           if (currentFiles != null && !currentFiles.isEmpty()) {
                              boolean isShareable = secretForEdit.isShareable();
                              Iterable allFiles = secretForEdit.getFilesInfo();
                              Intrinsics.checkNotNull(allFiles);
                              // Only files that are not shared yet still need to be fetched.
                              ArrayList pendingFiles = new ArrayList<>();
                              for (Object element : allFiles) {
                                 FileInfo info = (FileInfo) element;
                                 if (!editViewModel.sharedFileIds.contains(info.getFieldName())) {
                                    pendingFiles.add(element);
                                 }
                              }

                              VaultApiContext fileProvider = secretProvider.fileStore;
                              ShareSecretFilesFunction onFilesShared = new ShareSecretFilesFunction(editViewModel, secretForEdit);
                              ShowErrorFunction showError = new ShowErrorFunction(editViewModel);
                              ArrayList collectedFiles = new ArrayList<>();
                              FileDetailsCollector2 fileDetailsCollector = new FileDetailsCollector2(showError,
                                    collectedFiles, pendingFiles, fileProvider, isShareable, onFilesShared, fileProvider.cryptoProvider);
                              int size = pendingFiles.size();
                              long secretId = editViewModel.secretId;
                              VaultApi api = fileProvider.vaultApi;
                              // With more than one pending file, the request passes a null file id
                              // for the secret; with one pending file, it passes that file's id.
                              if (size > 1) {
                                 api.getFile(secretId, null).enqueue(fileDetailsCollector);
                              } else {
                                 api.getFile(secretId, ((FileInfo) pendingFiles.get(0)).getFileId()).enqueue(fileDetailsCollector);
                              }
                           } else {
                              // With no files attached there is nothing to fetch, so the secret is
                              // re-encrypted at once.
                              editViewModel.reEncryptSecret(secretForEdit);
                           }
                        }
                     } else {
                        editViewModel.reEncryptSecret(secretForEdit);
                     }
                  }

                  // Runs on every click, but the error source is attached only on the first. A
                  // MediatorLiveData throws when the same source is added again with a different
                  // observer, and a new ObserverAdapter is built each time.
                  MediatorLiveData errorLiveData = editViewModel.errorLiveData;
                  Intrinsics.checkNotNull(errorLiveData);
                  CallbackAdapter pendingQueue = editViewModel.pendingQueue;
                  MediatorLiveData mediatorLiveData = (MediatorLiveData) pendingQueue.target;
                  DispatchLambda onSourceChanged = new DispatchLambda(26, mediatorLiveData, errorLiveData);
                  if (firstSave) {
                     mediatorLiveData.addSource(errorLiveData, new ObserverAdapter(onSourceChanged, 11));
                  }
               } else {
                  // Add mode has no first-save guard, so every click repeats the tidying and
                  // encryption of the draft.
                  SecretDraftViewModel addViewModel = host.addViewModel;
                  Intrinsics.checkNotNull(addViewModel);
                  ArrayList<String> urls = addViewModel.getSecret().getUrls();
                  if (urls != null) {
                     kotlin.collections.CollectionsKt.removeAll(urls, urlFilter);
                  }

                  addViewModel.getSecret().setName(SecretViewKt.collapseNewlines(addViewModel.getSecret().getName()));
                  Iterable secretFields = addViewModel.getSecret().getSecretFields();
                  SecretRepository secretProvider = addViewModel.secretProvider;
                  if (secretFields != null) {
                     for (SecretField fieldData : (Iterable<SecretField>) secretFields) {
                        if (fieldData.getFieldType() == FieldType.FILE) {
                           SecureData secureData = fieldData.getSecureData();
                           if (secureData != null) {
                              secureData.setNewValue$library_release(fieldData.getFieldName());
                           }
                        }

                        // In add mode only a newly entered card number is encrypted. A card field
                        // with no new value gets null written as its new value.
                        if (fieldData.getSecretTypeId() == secretProvider.preferenceStore.prefs.defaultSecretTypesIdPref.getPaymentCardId()
                              && Intrinsics.areEqual(fieldData.getFieldName(), CardField.CARD_NUMBER.getFieldName())) {
                           SecureData target = fieldData.getSecureData();
                           if (target == null) {
                              continue;
                           }

                           SecureData source = fieldData.getSecureData();
                           String value;
                           String encrypted;
                           if (source != null && (value = source.getNewValue$library_release()) != null) {
                              encrypted = ValueEncryptor.encrypt(value);
                           } else {
                              encrypted = null;
                           }

                           target.setNewValue$library_release(encrypted);
                        }
                     }
                  }

                  CustomData customData = addViewModel.getSecret().getCustomData();
                  if (customData != null) {
                     Iterable customFields = customData.getFields();
                     if (customFields != null) {
                        for (CustomColumnField customField : (Iterable<CustomColumnField>) customFields) {
                           customField.setLabel(SecretViewKt.collapseNewlines(customField.getLabel()));
                        }
                     }
                  }

                  // checksums starts empty and is passed with the draft and view model to the task
                  // that encryptSecret runs with the provider's local state.
                  Secret secretForAdd = addViewModel.getSecret();
                  ArrayList checksums = new ArrayList<>();
                  long zuid = secretForAdd.getZuid$library_release();
                  CompanionHelper.prepareColumnInfo(secretForAdd, zuid, false);
                  SecretViewKt.encryptSecret(secretForAdd, secretProvider.getLocalState(), new VaultTaskRunnable(secretForAdd, checksums, addViewModel, 3));
               }
            }
            return;
         }
      }
   }
}
