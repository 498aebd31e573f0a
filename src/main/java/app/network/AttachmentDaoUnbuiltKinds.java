package app.network;

/*
 * First-commit lines that were taken out of AttachmentDao with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// AttachmentDao.java, first-commit line 127
    @Override
// AttachmentDao.java, first-commit line 152
    @Override
