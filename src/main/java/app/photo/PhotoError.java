/*
 * Kinds of photo failure, each with a readable description and a throwable, both of which can be
 * changed. Enum constants are single shared instances, so setDescription or setTrace changes the
 * value that every user of that constant sees.
 */
package app.photo;

import kotlin.jvm.internal.Intrinsics;

public enum PhotoError {

    PHOTO_FETCH_FAILED("Photo fetch failed"),
    PERMISSION_FAILED_FOR_CAMERA("Permission needed to access camera"),
    PERMISSION_FAILED_FOR_STORAGE("Permission needed to access gallery"),
    PHOTO_URL_FAILED("Required image url is null"),
    PHOTO_UNSELECTED("Photo not selected");

    private Throwable trace;
    private String description;

    PhotoError(String description){
        this.description = description;
        // Starts as a placeholder exception so getTrace never returns null, and setTrace rejects
        // null.
        this.trace = new Exception("No Exception");
    }

    public String getDescription() {
        return description;
    }

    public String getName(){
        return this.name();
    }

    public Throwable getTrace() {
        return trace;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTrace(Throwable trace) {
        Intrinsics.checkNotNullParameter(trace, "trace");
        this.trace = trace;
    }
}
