/*
 * Stores tickets in the DeskTicket table: list insert that replaces on conflict, single update,
 * lookup by id, clearing the table, and a sorted read. ticketsSync replaces the whole table within
 * one transaction.
 */
package com.zoho.deskportalsdk.android.localdata;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.deskportalsdk.android.network.DeskTicketResponse;

import java.util.List;

@Dao
public abstract class DeskTicketDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertTicketsList(List<DeskTicketResponse> ticketsList);

    @Update
    public abstract void updateTicket(DeskTicketResponse ticket);

    @Query("SELECT * FROM DeskTicket WHERE id = :ticketId")
    public abstract DeskTicketResponse getTicket(long ticketId);

    @Query("DELETE FROM DeskTicket")
    public abstract void deleteTicketsList();

    /**
     * Clearing and reinserting run in one transaction, so if the insert fails the clearing is
     * rolled back as well.
     */
    @Transaction
    public void ticketsSync(final List<DeskTicketResponse> ticketsList) {
        deleteTicketsList();
        insertTicketsList(ticketsList);
    }

    /**
     * Higher unread values come first; within equal unread values, the earliest dueDate comes
     * first.
     */
    @Query("SELECT * FROM DeskTicket ORDER BY unread DESC, dueDate ASC ")
    public abstract List<DeskTicketResponse> getTickets();
}
