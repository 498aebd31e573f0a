package app.databinding;

/*
 * First-commit lines that were taken out of SettingsScreenBinding with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SettingsScreenBinding.java, first-commit line 10
import androidx.core.widget.NestedScrollView;
// SettingsScreenBinding.java, first-commit lines 68-75
        if (toolbarLayout != null) {
            toolbarView = BindingUtils.bindHeader((View) toolbarLayout);
        }
        AppCompatTextView labelText = (AppCompatTextView) bindings[9];
        LinearLayout labelLayout = (LinearLayout) bindings[8];
        SwitchCompat labelSwitch = (SwitchCompat) bindings[10];

        // Order must match the base constructor; several views fetched above are not passed in.
