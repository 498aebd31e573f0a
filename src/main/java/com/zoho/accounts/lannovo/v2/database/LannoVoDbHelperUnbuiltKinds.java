package com.zoho.accounts.lannovo.v2.database;

/*
 * First-commit lines that were taken out of LannoVoDbHelper with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LannoVoDbHelper.java, first-commit lines 7-9
import lannovo.schema.HashUtils;

import config.DataCenterConfig;
// LannoVoDbHelper.java, first-commit line 13
import com.google.crypto.tink.shaded.protobuf.W_2;
