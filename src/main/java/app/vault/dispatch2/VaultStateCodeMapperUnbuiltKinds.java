package app.vault.dispatch2;

/*
 * First-commit lines that were taken out of VaultStateCodeMapper with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// VaultStateCodeMapper.java, first-commit line 21
    public static K6.r_2 instance;
