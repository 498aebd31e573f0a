package com.zoho.commons;

/**
 * The constant names are used as they stand, so renaming one changes any name-based lookup or
 * serialization of it.
 */
public enum ChatComponent {

    /**
     * Operator's picture in preference to feedback
     */
    Operator_Image,

    /**
     * Star rating that users will see on the ending of the chat
     */
    Rating,

    /**
     * Text field for user to input feedback during the chat end
     */
    Feedback
}
