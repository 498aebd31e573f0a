package app.tpa;

/*
 * First-commit lines that were taken out of ExportAccountsEncrypted with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ExportAccountsEncrypted.java, first-commit lines 98-99
                TpaBackupDao backupDao = appDatabase.getBackupDao();
                backupDao.getClass();
