/*
 * Stores ticket threads in the DeskTicketThread table. Each row is found by id and grouped by
 * ticketId, and syncing replaces the threads of one ticket while leaving other tickets' threads in
 * place.
 */
package com.zoho.deskportalsdk.android.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.deskportalsdk.android.network.DeskTicketThreadResponse;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class DeskTicketThreadDAO {

    /**
     * Removes this ticket's threads, then inserts the list, all in one transaction. Entries are
     * inserted as given even if their ticketId differs from the argument.
     */
    @Transaction
    public void ticketThreadsSync(long ticketId, ArrayList<DeskTicketThreadResponse> threadsList){
        deleteTicketThreads(ticketId);
        insertTicketThreads(threadsList);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTicketThreads(List<DeskTicketThreadResponse> threadsList);

    /**
     * Returns this ticket's threads with the most recent createdTime first; a ticket with none
     * gives an empty list.
     */
    @Query("SELECT * FROM DeskTicketThread WHERE ticketId = :ticketId ORDER BY createdTime DESC")
    public abstract List<DeskTicketThreadResponse> getTicketThreads(long ticketId);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract public void insertTicketThread(DeskTicketThreadResponse threadResponse);

    /**
     * Returns how many rows were updated, so 0 means no row had this thread's key.
     */
    @Update
    abstract public int updateTicketThread(DeskTicketThreadResponse threadResponse);

    @Query("DELETE FROM DeskTicketThread WHERE ticketId = :ticketId")
    public abstract void deleteTicketThreads(long ticketId);

    /**
     * Unlike the overload above, this clears the threads of every ticket.
     */
    @Query("DELETE FROM DeskTicketThread")
    public abstract void deleteTicketThreads();

    @Query("SELECT * FROM DeskTicketThread WHERE id = :threadId")
    public abstract DeskTicketThreadResponse getTicketThread(long threadId);
}
