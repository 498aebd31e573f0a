/*
 * Declares a ViewModel subclass with no fields or methods of its own.
 */
package com.zoho.deskportalsdk.android.viewmodel;

import androidx.lifecycle.ViewModel;

public class DeskTicketsListViewModel extends ViewModel {
}
