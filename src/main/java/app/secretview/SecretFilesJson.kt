@file:JvmMultifileClass
@file:JvmName("SecretViewKt")

package app.secretview

import com.zoho.sdk.vault.util.AppUtil

// Java callers read it as SecretViewKt.toJson(files): a secret's file list as the JSON array the
// share-files request sends (FILEDATA), written with the vault SDK's Gson.
fun toJson(files: List<*>): String = AppUtil.buildGson().toJson(files)
