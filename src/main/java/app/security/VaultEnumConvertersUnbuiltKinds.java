package app.security;

/*
 * First-commit lines that were taken out of VaultEnumConverters with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultEnumConverters.java, first-commit lines 13-15
import vault.access.ClassificationLookup;
import vault.access.FieldTypeLookup;
import vault.access.SharingDirectionCompanion;
