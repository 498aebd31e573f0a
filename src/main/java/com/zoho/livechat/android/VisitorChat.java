/*
 * Holds the details of one visitor chat as plain fields: the question, the attender's email, a
 * feedback message, a chat id and a rating. Callers set each field and read it back, and toString
 * prints all five.
 */
package com.zoho.livechat.android;

public class VisitorChat {
    private String question;
    private String attenderemail;
    private String feedbackmessage;
    private String chatid;
    /**
     * Stays 0 until setRating is called, and setRating stores any int without a range check.
     */
    private int rating;

    public void setFeedbackmessage(String feedbackmessage) {
        this.feedbackmessage = feedbackmessage;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAttenderEmail(String attenderemail) {
        this.attenderemail = attenderemail;
    }

    public String getQuestion() {
        return question;
    }

    public String getAttenderEmail() {
        return attenderemail;
    }

    public String getFeedbackmessage() {
        return feedbackmessage;
    }

    public int getRating() {
        return rating;
    }

    /**
     * Returns null until setChatID has been called, as do the other String getters before their
     * setters.
     */
    public String getChatID() {
        return chatid;
    }

    public void setChatID(String chatID) {
        this.chatid = chatID;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so an unset field prints as 'null';
        // rating prints bare, for example rating=0 when it was never set.
        return "VisitorChat{" +
                "question='" + question + '\'' +
                ", attenderemail='" + attenderemail + '\'' +
                ", feedbackmessage='" + feedbackmessage + '\'' +
                ", chatid='" + chatid + '\'' +
                ", rating=" + rating +
                '}';
    }
}
