package app.ui2

/*
 * First-commit lines that were taken out of AccountListFragment with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AccountListFragment.kt, first-commit line 8
import androidx.navigation.fragment.findNavController
// AccountListFragment.kt, first-commit line 15
import com.google.crypto.tink.shaded.protobuf.W_2
