package com.zoho.sdk.vault.providers;

/*
 * First-commit lines that were taken out of ChamberRepository with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// ChamberRepository.java, first-commit line 3
// ChamberRepository.java, first-commit line 19
import app.core.HashCombiner;
// ChamberRepository.java, first-commit line 28
import tasks.TaskWrapper;
