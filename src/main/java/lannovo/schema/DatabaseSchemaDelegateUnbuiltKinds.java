package lannovo.schema;

/*
 * First-commit lines that were taken out of DatabaseSchemaDelegate with nothing in their place (members,
 * imports and statements). No build needs them: they stand here unchanged, in their order, each under the
 * first-commit line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// DatabaseSchemaDelegate.java, first-commit lines 9-18
import tables.Column;
import tables.TableInfo;

import dbutil.MigrationUtils;
import dbutil.SqlExecutor;
import dbutil.TableInfoReader;

import driver.DbConnection;

import com.google.crypto.tink.shaded.protobuf.W_2;
