/*
 * A ViewModel that holds one raw list named accounts, which starts empty.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class AccountListViewModel extends ViewModel {
    public final ArrayList accounts = new ArrayList<>();
}
