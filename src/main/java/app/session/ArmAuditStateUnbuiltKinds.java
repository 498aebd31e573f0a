package app.session;

/*
 * First-commit lines that were taken out of ArmAuditState with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ArmAuditState.java, first-commit lines 4-5
import app.core.HashCombiner;
import app.db.query.PasswordlessFragment;
// ArmAuditState.java, first-commit line 19
import lannovo.schema.HashUtils;
