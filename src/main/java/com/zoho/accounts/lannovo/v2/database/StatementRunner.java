/*
 * Executes a SQL string supplied by the caller once on a connection, binding arguments from a list
 * in one of two ways. Mode 0 binds each list element as text or NULL from parameter 1. Any other
 * mode binds 1 and -1 to the first two parameters and the list's strings from parameter 3 on.
 * Neither branch reads result rows; both return Unit and rethrow failures unchecked.
 */
package com.zoho.accounts.lannovo.v2.database;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import sql.DbConnection;
import sql.DbStatement;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StatementRunner implements Function1 {
    /**
     * Mode 0 accepts a null list and null elements; the default branch iterates it directly, so
     * there it must be non-null.
     */
    public final List args;
    public final int mode;
    /**
     * Executed as given; its placeholder count must match what the chosen mode binds.
     */
    public final String sql;

    public StatementRunner(String str, List list, int i) {
        this.mode = i;
        this.args = list;
        this.sql = str;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int i2 = this.mode;
            Unit unit2 = Unit.INSTANCE;
            List list = this.args;
            String str = this.sql;
            switch (i2) {
                case 0:
                    DbConnection dbConnection = (DbConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection, "_connection");
                    DbStatement statement = dbConnection.prepare(str);
                    try {
                        List list2 = list;
                        if (list2 != null) {
                            Iterator it = list2.iterator();
                            int i = 1;
                            while (it.hasNext()) {
                                String value = (String) it.next();
                                // Null elements bind SQL NULL and still advance the index, so [a,
                                // null, b] binds a at 1, NULL at 2 and b at 3.
                                if (value == null) {
                                    statement.bindNull(i);
                                } else {
                                    statement.bindText(i, value);
                                }
                                i++;
                            }
                        } else {
                            // A null list binds a single NULL at parameter 1.
                            statement.bindNull(1);
                        }
                        // Stepped once and then closed, so any result rows are not read.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit2;
                default:
                    List list3 = list;
                    DbConnection dbConnection2 = (DbConnection) obj;
                    Intrinsics.checkNotNullParameter(dbConnection2, "_connection");
                    DbStatement statement2 = dbConnection2.prepare(str);
                    try {
                        // Parameters 1 and 2 are fixed at 1 and -1 regardless of the list.
                        statement2.bindLong(1, 1L);
                        statement2.bindLong(2, -1);
                        Iterator it2 = list3.iterator();
                        // List strings start at parameter 3, so [x, y] binds x at 3 and y at 4.
                        int index = 3;
                        while (it2.hasNext()) {
                            statement2.bindText(index, (String) it2.next());
                            index++;
                        }
                        statement2.step();
                    } finally {
                        statement2.close();
                    }
                    return unit2;
            }
        } catch (Throwable th) {
            // Rethrows any failure, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from closing a statement) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
