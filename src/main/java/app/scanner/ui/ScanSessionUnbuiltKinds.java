package app.scanner.ui;

/*
 * First-commit lines that were taken out of ScanSession with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ScanSession.java, first-commit line 19
import com.google.crypto.tink.shaded.protobuf.W_2;
// ScanSession.java, first-commit lines 22-23
import com.zoho.accounts.lannovo.v2.database.DatabaseQueryFunction;
import com.zoho.accounts.lannovo.v2.database.GroupModifiedDao;
// ScanSession.java, first-commit line 156
            GroupModifiedDao dao = database.groupModifiedDao();
