package app.session;

/*
 * First-commit lines that were taken out of ArmAuditData with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ArmAuditData.java, first-commit line 3
import app.core.HashCombiner;
// ArmAuditData.java, first-commit line 5
import lannovo.schema.HashUtils;
