/*
 * Lists the token kinds a JSON stream yields, ending with END_DOCUMENT.
 */
package app.json;

public enum JsonToken {

    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT,
    ;
}
