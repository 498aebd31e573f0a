/*
 * Runs one of two ScorecardDao_Impl insert routines on the DbConnection passed to invoke, using
 * the dao and ScorecardResponse captured at construction; $r8$classId decides which routine runs.
 */
package com.zoho.accounts.lannovo.v2.scoreapp;

import database.DbConnection;

import kotlin.jvm.functions.Function1;

public final class ScorecardDaoCallback implements Function1 {
    public final int $r8$classId;
    public final ScorecardDao_Impl dao;
    /**
     * Captured value written by whichever insert runs; invoke's argument supplies only the
     * connection.
     */
    public final ScorecardResponse response;

    public ScorecardDaoCallback(ScorecardDao_Impl scorecardDao_Impl, ScorecardResponse scorecardResponse, int i2) {
        this.$r8$classId = i2;
        this.dao = scorecardDao_Impl;
        this.response = scorecardResponse;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return ScorecardDao_Impl.insertScorecardRecord$lambda2(this.dao, this.response, (DbConnection) obj);
            // Every selector other than 0 inserts through insertResponseRecord$lambda0.
            default:
                return ScorecardDao_Impl.insertResponseRecord$lambda0(this.dao, this.response, (DbConnection) obj);
        }
    }
}
