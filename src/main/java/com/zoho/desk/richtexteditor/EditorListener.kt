package com.zoho.desk.richtexteditor

/**
 * Every callback has an empty default, so subclasses override only what they need.
 */
abstract class EditorListener {
    /**
     * @param data HTML content of the rich text editor when it is submitted.
     */
    open fun onSubmit(data: String) {
    }

    /**
     * @param data HTML content of the rich text editor when the content is changed
     */
    open fun onContentChanged(data: String) {}

    open fun cursorPoint(offsetTop: Long) {}


    open fun onPageFinished() {

    }

    /**
     * queryString may be null. isVisible tells whether the mention popup should show.
     */
    open fun atMentioned(queryString: String?, isVisible: Boolean) {
    }

    open fun onEnterKey() {
    }

    open fun onMentionClicked(name: String, id: String, type: String) {

    }
}
