/*
 * Defines the listener types handed to SDK operations and the exception passed back on failure.
 * Every listener nested here except DeskEventsCallback extends DeskCallback, so an implementation
 * must supply onException alongside its one success method.
 */
package com.zoho.deskportalsdk.android.network;

import com.zoho.deskportalsdk.android.model.DeskDepartmentsList;
import com.zoho.deskportalsdk.android.model.DeskUploadAttachmentResponse;
import com.zoho.deskportalsdk.android.util.ZDeskEvents;

public interface DeskCallback {
    void onException(DeskException ex);
    interface DeskDepartmentsCallback extends DeskCallback {
        void onDepartmentsLoaded(DeskDepartmentsList departmentsList);
    }

    interface DeskTicketsFieldsCallback extends DeskCallback {
        void onTicketsFieldsLoaded(DeskTicketFieldList ticketFieldList);
    }

    interface DeskTicketsListCallback extends DeskCallback {
        void onTicketsListCompleted(DeskTicketsResponse ticketsResponse);
    }

    interface DeskTicketDetailsCallback extends DeskCallback {
        void onTicketDetailsCompleted(DeskTicketDetailResponse ticketDetailResponse);
    }

    interface DeskTicketThreadsCallback extends DeskCallback {
        void onTicketThreadsCompleted(DeskTicketThreadsResponse threadsResponse);
    }

    interface DeskTicketThreadCallback extends DeskCallback {
        void onTicketThreadCompleted(DeskTicketThreadResponse threadResponse);
    }

    interface DeskAddTicketCallback extends DeskCallback {
        void onTicketAdded(DeskTicketResponse ticketResponse);
    }

    interface DeskReplyTicketCallback extends DeskCallback {
        /**
         * This shares the name onTicketAdded with DeskAddTicketCallback and
         * DeskAddGuestTicketCallback but takes a different parameter, so a class implementing
         * several of them gets overloads.
         */
        void onTicketAdded(DeskTicketThreadResponse ticketResponse);
    }

    interface DeskSetUserCallback extends DeskCallback {
        void onUserSetSuccess();
    }

    interface DeskRemoveUserCallback extends DeskCallback {
        void onUserRemoveSuccess();
    }

    interface DeskUploadAttachmentCallback extends DeskCallback{
        void onUploadSuccess(DeskUploadAttachmentResponse attachmentResponse);
    }

    interface DeskAddGuestTicketCallback extends DeskCallback{
        void onTicketAdded();
    }

    interface DeskCommunityCategoriesCallback extends DeskCallback {
        void onCommunityCategoriesCompleted(DeskCommunityCategoriesList communityCategoriesList);
    }

    interface DeskCommunityTopicsListCallback extends DeskCallback {
        void onTopicsListCompleted(DeskTopicsList topicsList);
    }

    interface DeskProductsCallback extends DeskCallback {
        void onProductsCompleted(DeskProductsList deskProductsList);
    }

    /**
     * This does not extend DeskCallback, so implementers get no onException; each event reports
     * six values, the last two as plain strings.
     */
    interface DeskEventsCallback {
        void onDeskEvent(ZDeskEvents.ScreenName screenName,
                         ZDeskEvents.Event eventType,
                         ZDeskEvents.SourceOfTheEvent sourceOfEvent,
                         ZDeskEvents.ActionName eventHint,
                         String id,
                         String name);
    }

    // CUSTOM EXCEPTION
    class DeskException extends Exception {
        /**
         * Stays 0 unless the (int, String) constructor is used.
         */
        private int errorCode;
        /**
         * Set only by the String and (int, String) constructors and by setMessage, so an exception
         * built with (message, cause) still returns null from getErrorMsg.
         */
        private String errorMsg;

        public DeskException() {

        }
        public DeskException(String message) {
            super(message);
            this.errorMsg = message;
        }

        public DeskException(String message, Throwable cause) {
            super(message,cause);
        }

        public DeskException(Throwable cause) {
            super(cause);
        }

        public DeskException(int errorCode,String message){
            super(message);
            this.errorMsg = message;
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        /**
         * Changes only errorMsg; getMessage(), inherited from Throwable, keeps the value given to
         * the constructor.
         */
        public void setMessage(String message) {
            this.errorMsg = message;
        }

    }
}
