package com.zoho.accounts.lannovo.v2.database

/*
 * First-commit lines that were taken out of LannoVoDBHandler with nothing in their place (members, imports and
 * statements). No build needs them: they stand here unchanged, in their order, each under the first-commit
 * line range it came from, and stay out of the build (build/excludes.txt, README).
 */
// LannoVoDBHandler.kt, first-commit lines 283-306
                LannoVoApplication.context, AppDatabase::class.java,
                DB_NAME
            )
            .allowMainThreadQueries()
            .addMigrations(FROM_2_TO_3)
            .addMigrations(FROM_3_TO_4)
            .addMigrations(FROM_4_TO_5)
            .addMigrations(FROM_5_TO_6)
            .addMigrations(FROM_6_TO_7)
            .addMigrations(FROM_7_TO_8)
            .addMigrations(FROM_8_TO_9)
            .addMigrations(FROM_9_TO_10)
            .addMigrations(FROM_10_TO_11)
            .addMigrations(FROM_11_TO_12)
            .addMigrations(FROM_12_TO_13)
            .addMigrations(FROM_13_TO_14)
            .addMigrations(FROM_14_TO_15)
            .addMigrations(FROM_15_TO_16)
            .addMigrations(FROM_16_TO_17)
            .addMigrations(FROM_17_TO_18)
            .addMigrations(FROM_18_TO_19)
            .addMigrations(FROM_19_TO_20)
            .addMigrations(FROM_20_TO_21)
            .build()
