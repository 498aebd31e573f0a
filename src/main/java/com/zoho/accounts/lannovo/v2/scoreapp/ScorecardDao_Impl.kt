/*
 * Stores and reads ScorecardResponse rows in a Room-managed SQLite table, mapping each field to
 * and from a column. Writes go through one shared insert adapter, whose bind step fills eleven
 * placeholders in the fixed column order of its INSERT OR REPLACE query. Reads prepare a SELECT,
 * find column positions by name and rebuild entities field by field. The user and org fields pass
 * through the single ScoreCardConverter instance: fromOrg turns them into text on write and toOrg
 * turns them back on read. Booleans are stored as 0 or 1, nullable columns keep NULL as null in
 * both directions, and calls run through Room's performBlocking or performSuspending on the given
 * database.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import androidx.room.RoomDatabase as U_2
import androidx.room.EntityInsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection as a_2
import androidx.sqlite.SQLiteStatement as c_2
import kotlin.reflect.KClass
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow

/**
 * Each method uses a connection from __db only inside its lambda, and every statement prepared
 * directly in this class is closed in a finally block.
 */
class ScorecardDao_Impl(private val __db: U_2) : ScorecardDao {
    /**
     * The same instance is used to write (fromOrg) and to read (toOrg), so a stored user or org
     * reads back unchanged only if toOrg undoes what fromOrg produces.
     */
    private val __scoreCardConverter: ScoreCardConverter = ScoreCardConverter()

    /**
     * Not lateinit, so the init block assigns it before any method can run; insertScorecard and
     * insert both reuse this one adapter.
     */
    private val insertAdapterOfScorecardResponse: EntityInsertAdapter<ScorecardResponse>

    init {
        // Binds every column of a ScorecardResponse to the INSERT OR REPLACE statement
        this.insertAdapterOfScorecardResponse = object : EntityInsertAdapter<ScorecardResponse>() {
            override fun createQuery(): String {
                // Placeholders are numbered 1 to 11 in this column order, and bind must use the
                // same positions. If the new row conflicts with an existing row on a unique or
                // primary key, SQLite removes the old row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `ScorecardResponse` (`dc_location`,`user_exists`,`user`,`zuid`,`first_name`,`last_name`,`thank_statement`,`org`,`lastPopulatedTime`,`org_data_populated`,`org_score_scheduled`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            }

            override fun bind(
                statement: c_2,
                entity: ScorecardResponse
            ) {
                // A null dcLocation is written as SQL NULL; the same null check is repeated for
                // each nullable text column below.
                val dcLocation = entity.dcLocation
                if (dcLocation == null)
                    statement.bindNull(1)
                else {
                    statement.bindText(1, dcLocation)
                }
                // userExists has no null case, so it is stored as integer 1 for true and 0 for
                // false.
                statement.bindLong(2, if (entity.userExists) 1 else 0)
                // The user object is turned into text before binding; when fromOrg returns null,
                // column 3 gets NULL.
                val userTmp = this@ScorecardDao_Impl.__scoreCardConverter.fromOrg(
                    entity.user
                )
                if (userTmp == null)
                    statement.bindNull(3)
                else {
                    statement.bindText(3, userTmp)
                }
                // bindText takes a non-null String, so zuid has no NULL path here.
                statement.bindText(4, entity.zuid)
                val firstName = entity.firstName
                if (firstName == null)
                    statement.bindNull(5)
                else {
                    statement.bindText(5, firstName)
                }
                val lastName = entity.lastName
                if (lastName == null)
                    statement.bindNull(6)
                else {
                    statement.bindText(6, lastName)
                }
                val thankStatement = entity.thankStatement
                if (thankStatement == null)
                    statement.bindNull(7)
                else {
                    statement.bindText(7, thankStatement)
                }
                // The org object goes through the same fromOrg conversion as user and is bound at
                // position 8.
                val orgTmp = this@ScorecardDao_Impl.__scoreCardConverter.fromOrg(
                    entity.org
                )
                if (orgTmp == null)
                    statement.bindNull(8)
                else {
                    statement.bindText(8, orgTmp)
                }
                // Stored as a plain integer, or NULL when absent.
                val lastPopulatedTime = entity.lastPopulatedTime
                if (lastPopulatedTime == null)
                    statement.bindNull(9)
                else {
                    statement.bindLong(9, lastPopulatedTime)
                }
                // A nullable Boolean has three stored states: true gives 1, false gives 0 and null
                // gives NULL, so a read can tell an unset value from false.
                val orgDataPopulated = entity.orgDataPopulated
                var orgDataPopulatedTmp: Int?
                orgDataPopulatedTmp = if (orgDataPopulated != null) (if (orgDataPopulated) 1 else 0) else null
                if (orgDataPopulatedTmp == null)
                    statement.bindNull(10)
                else {
                    statement.bindLong(10, orgDataPopulatedTmp.toLong())
                }
                // Same three-state mapping as orgDataPopulated, bound at position 11.
                val orgScoreScheduled = entity.orgScoreScheduled
                var orgScoreScheduledTmp: Int?
                orgScoreScheduledTmp = if (orgScoreScheduled != null) (if (orgScoreScheduled) 1 else 0) else null
                if (orgScoreScheduledTmp == null)
                    statement.bindNull(11)
                else {
                    statement.bindLong(11, orgScoreScheduledTmp.toLong())
                }
            }
        }
    }

    // Blocking, read-only lookup of a single row by zuid
    override fun getScorecard(zuid: Long): ScorecardResponse? {
        // The flags request a read-only connection with no transaction, and the calling thread
        // waits until the lambda returns.
        return performBlocking(this.__db, true, false)
        { connection: a_2 ->
            val _sql: String =
                "SELECT * FROM ScorecardResponse WHERE zuid = ?"
            val _stmt: c_2 = connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The zuid argument fills the only placeholder, at index 1.
                _stmt.bindLong(_argIndex, zuid)
                // Columns are found by name, so the column order of SELECT * does not matter; a
                // missing column throws instead of reading the wrong field.
                val _cursorIndexOfDcLocation: Int = getColumnIndexOrThrow(_stmt, "dc_location")
                val _cursorIndexOfUserExists: Int = getColumnIndexOrThrow(_stmt, "user_exists")
                val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_stmt, "user")
                val _cursorIndexOfZuid: Int = getColumnIndexOrThrow(_stmt, "zuid")
                val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
                val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
                val _cursorIndexOfThankStatement: Int = getColumnIndexOrThrow(_stmt, "thank_statement")
                val _cursorIndexOfOrg: Int = getColumnIndexOrThrow(_stmt, "org")
                val _cursorIndexOfLastPopulatedTime: Int = getColumnIndexOrThrow(_stmt, "lastPopulatedTime")
                val _cursorIndexOfOrgDataPopulated: Int = getColumnIndexOrThrow(_stmt, "org_data_populated")
                val _cursorIndexOfOrgScoreScheduled: Int = getColumnIndexOrThrow(_stmt, "org_score_scheduled")
                // When step() returns false no row matched, and the result is null rather than an
                // exception. Only the first matching row is read, even if several exist.
                val _result: ScorecardResponse?
                if (_stmt.step()) {
                    val _tmpDcLocation: String?
                    _tmpDcLocation = if ((_stmt.isNull(_cursorIndexOfDcLocation))) null else _stmt.getText(_cursorIndexOfDcLocation)
                    val _tmpUserExists: Boolean
                    val _tmp: Int
                    // Any nonzero stored value counts as true, so 1 reads back as true and 0 as
                    // false.
                    _tmp = _stmt.getLong(_cursorIndexOfUserExists).toInt()
                    _tmpUserExists = _tmp != 0
                    val _tmpUser: String?
                    _tmpUser = if ((_stmt.isNull(_cursorIndexOfUser))) null else _stmt.getText(_cursorIndexOfUser)
                    val _tmpZuid: String
                    // Read without a null check because the entity field is non-null.
                    _tmpZuid = _stmt.getText(_cursorIndexOfZuid)
                    val _tmpFirstName: String?
                    _tmpFirstName = if ((_stmt.isNull(_cursorIndexOfFirstName))) null else _stmt.getText(_cursorIndexOfFirstName)
                    val _tmpLastName: String?
                    _tmpLastName = if ((_stmt.isNull(_cursorIndexOfLastName))) null else _stmt.getText(_cursorIndexOfLastName)
                    val _tmpThankStatement: String?
                    _tmpThankStatement = if ((_stmt.isNull(_cursorIndexOfThankStatement))) null else _stmt.getText(_cursorIndexOfThankStatement)
                    val _tmpOrg: String?
                    _tmpOrg = if ((_stmt.isNull(_cursorIndexOfOrg))) null else _stmt.getText(_cursorIndexOfOrg)
                    val _tmpOrgDataPopulated: Boolean?
                    val _tmp_1: Int?
                    _tmp_1 = if ((_stmt.isNull(_cursorIndexOfOrgDataPopulated))) null else _stmt.getLong(_cursorIndexOfOrgDataPopulated).toInt()
                    // NULL stays null; otherwise a nonzero value becomes true, so stored 0 gives
                    // false and stored 1 gives true.
                    _tmpOrgDataPopulated =
                            if (_tmp_1 == null)
                                null
                            else
                                when (_tmp_1 != 0) {
                                    true -> true
                                    else -> false
                                }
                    // Arguments follow the ScorecardResponse constructor order, and the stored
                    // user and org text is turned back into objects through toOrg.
                    _result = ScorecardResponse(
                        _tmpDcLocation,
                        _tmpUserExists,
                        this@ScorecardDao_Impl.__scoreCardConverter.toOrg(_tmpUser),
                        _tmpZuid,
                        _tmpFirstName,
                        _tmpLastName,
                        _tmpThankStatement,
                        this@ScorecardDao_Impl.__scoreCardConverter.toOrg(_tmpOrg),
                        if (_stmt.isNull(_cursorIndexOfLastPopulatedTime)) null else _stmt.getLong(_cursorIndexOfLastPopulatedTime),
                        _tmpOrgDataPopulated,
                        if (_stmt.isNull(_cursorIndexOfOrgScoreScheduled)) null else when (_stmt.getLong(_cursorIndexOfOrgScoreScheduled).toInt() != 0) {
                            true -> true
                            else -> false
                        }
                    )
                } else {
                    _result = null
                }
                // The last expression of the lambda becomes the value that performBlocking
                // returns.
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or read
                // throws.
                _stmt.close()
            }
        }
    }

    override fun insertScorecard(scorecard: ScorecardResponse) {
        // The flags request a writable connection inside a transaction, so the insert commits as
        // one unit, and the caller blocks until it is done.
        performBlocking(
            this.__db,
            false,
            true,
            { _connection: a_2 ->
                this@ScorecardDao_Impl.insertAdapterOfScorecardResponse.insert(
                    _connection,
                    scorecard
                )
                // The lambda returns Unit explicitly because the method returns nothing.
                Unit
            })
    }

    override suspend fun insert(response: ScorecardResponse) {
        // Same write as insertScorecard, but it suspends instead of blocking, so it can be called
        // from a coroutine.
        performSuspending(
            this@ScorecardDao_Impl.__db,
            false,
            true,
            { _connection: a_2 ->
                this@ScorecardDao_Impl.insertAdapterOfScorecardResponse.insert(
                    _connection,
                    response
                )
                Unit
            }
        )
    }

    override suspend fun getAll(): List<ScorecardResponse> {
        // Read-only and without a transaction; the call suspends until the whole list is built.
        return performSuspending(
            this@ScorecardDao_Impl.__db,
            true,
            false,
            { _connection: a_2 ->
                val _sql: String = "SELECT * FROM ScorecardResponse"
                val _stmt: c_2 = _connection.prepare(_sql)
                try {
                    val _cursorIndexOfDcLocation: Int = getColumnIndexOrThrow(_stmt, "dc_location")
                    val _cursorIndexOfUserExists: Int = getColumnIndexOrThrow(_stmt, "user_exists")
                    val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_stmt, "user")
                    val _cursorIndexOfZuid: Int = getColumnIndexOrThrow(_stmt, "zuid")
                    val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
                    val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
                    val _cursorIndexOfThankStatement: Int = getColumnIndexOrThrow(_stmt, "thank_statement")
                    val _cursorIndexOfOrg: Int = getColumnIndexOrThrow(_stmt, "org")
                    val _cursorIndexOfLastPopulatedTime: Int = getColumnIndexOrThrow(_stmt, "lastPopulatedTime")
                    val _cursorIndexOfOrgDataPopulated: Int = getColumnIndexOrThrow(_stmt, "org_data_populated")
                    val _cursorIndexOfOrgScoreScheduled: Int = getColumnIndexOrThrow(_stmt, "org_score_scheduled")
                    // The list starts empty, so an empty table yields an empty list rather than
                    // null.
                    val _result: MutableList<ScorecardResponse> = ArrayList()
                    // Each step() moves to the next row. Rows are appended in the order SQLite
                    // returns them, which this query does not fix with ORDER BY.
                    while (_stmt.step()) {
                        val _tmpDcLocation: String? =
                            if (_stmt.isNull(_cursorIndexOfDcLocation)) null else _stmt.getText(_cursorIndexOfDcLocation)
                        val _tmpUserExists: Boolean = _stmt.getLong(_cursorIndexOfUserExists).toInt() != 0
                        val _tmpUser: String? =
                            if (_stmt.isNull(_cursorIndexOfUser)) null else _stmt.getText(_cursorIndexOfUser)
                        // Converted per row before the constructor call, with the same toOrg
                        // mapping that getScorecard uses.
                        val _tmpUserEntity = this@ScorecardDao_Impl.__scoreCardConverter.toOrg(_tmpUser)
                        val _tmpZuid: String = _stmt.getText(_cursorIndexOfZuid)
                        val _tmpFirstName: String? =
                            if (_stmt.isNull(_cursorIndexOfFirstName)) null else _stmt.getText(_cursorIndexOfFirstName)
                        val _tmpLastName: String? =
                            if (_stmt.isNull(_cursorIndexOfLastName)) null else _stmt.getText(_cursorIndexOfLastName)
                        val _tmpThankStatement: String? =
                            if (_stmt.isNull(_cursorIndexOfThankStatement)) null else _stmt.getText(_cursorIndexOfThankStatement)
                        val _tmpOrg: String? =
                            if (_stmt.isNull(_cursorIndexOfOrg)) null else _stmt.getText(_cursorIndexOfOrg)
                        val _tmpOrgEntity = this@ScorecardDao_Impl.__scoreCardConverter.toOrg(_tmpOrg)
                        val _tmpLastPopulatedTime: Long? =
                            if (_stmt.isNull(_cursorIndexOfLastPopulatedTime)) null else _stmt.getLong(_cursorIndexOfLastPopulatedTime)
                        val _tmpOrgDataPopulatedInt: Int? =
                            if (_stmt.isNull(_cursorIndexOfOrgDataPopulated)) null else _stmt.getLong(_cursorIndexOfOrgDataPopulated).toInt()
                        // Three-state read: NULL gives null, 0 gives false, and any other value
                        // such as 1 or 2 gives true.
                        val _tmpOrgDataPopulated: Boolean? =
                            if (_tmpOrgDataPopulatedInt == null) null else _tmpOrgDataPopulatedInt != 0
                        val _tmpOrgScoreScheduledInt: Int? =
                            if (_stmt.isNull(_cursorIndexOfOrgScoreScheduled)) null else _stmt.getLong(_cursorIndexOfOrgScoreScheduled).toInt()
                        val _tmpOrgScoreScheduled: Boolean? =
                            if (_tmpOrgScoreScheduledInt == null) null else _tmpOrgScoreScheduledInt != 0
                        _result.add(
                            ScorecardResponse(
                                _tmpDcLocation,
                                _tmpUserExists,
                                _tmpUserEntity,
                                _tmpZuid,
                                _tmpFirstName,
                                _tmpLastName,
                                _tmpThankStatement,
                                _tmpOrgEntity,
                                _tmpLastPopulatedTime,
                                _tmpOrgDataPopulated,
                                _tmpOrgScoreScheduled
                            )
                        )
                    }
                    // The filled list is returned from the lambda and so from getAll.
                    _result
                } finally {
                    _stmt.close()
                }
            }
        )
    }

    override suspend fun deleteAll() {
        // The flags request a writable connection inside a transaction; a single step() runs the
        // DELETE because it produces no rows.
        performSuspending(
            this@ScorecardDao_Impl.__db,
            false,
            true,
            { _connection: a_2 ->
                val deleteAllImpl = "DELETE FROM ScorecardResponse"
                // There is no WHERE clause, so every row is removed; on an empty table the
                // statement succeeds and changes nothing.
                val _stmt: c_2 = _connection.prepare(deleteAllImpl)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
        )
    }

    companion object {
        /**
         * Lists no converter classes, since ScoreCardConverter is constructed directly in this
         * class.
         */
        val requiredConverters: List<KClass<*>>
            get() = emptyList()
    }
}
