package app.tpa;

/*
 * First-commit lines that were taken out of SearchTextWatcher with nothing in their place (members, imports
 * and statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// SearchTextWatcher.java, first-commit line 17
import lannovo.schema.HashUtils;
// SearchTextWatcher.java, first-commit line 73
                    ThreadLocal typedValues = ColorResources.typedValues;
// SearchTextWatcher.java, first-commit line 100
                    ThreadLocal typedValues2 = ColorResources.typedValues;
