/*
 * Subclasses FileProvider without adding anything, so it inherits all of its behaviour.
 */
package com.zoho.deskportalsdk.android.provider;

import androidx.core.content.FileProvider;

public class DeskPortalFileProvider extends FileProvider {
}
