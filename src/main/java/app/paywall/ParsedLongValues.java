/*
 * Copies six fields of an AttachmentDao into immutable Long fields by casting each one, so
 * construction throws ClassCastException if any field holds a non-Long value; null fields stay
 * null.
 */
package app.paywall;

import app.network.AttachmentDao;

public final class ParsedLongValues {
    public final Long firstValue;
    public final Long secondValue;
    public final Long thirdValue;
    public final Long fourthValue;
    public final Long fifthValue;
    public final Long sixthValue;

    public ParsedLongValues(AttachmentDao dao) {
        this.firstValue = (Long) dao.database;
        this.secondValue = (Long) dao.authService;
        this.thirdValue = (Long) dao.zuidValue;
        this.fourthValue = (Long) dao.tokenValue;
        this.fifthValue = (Long) dao.secretValue;
        this.sixthValue = (Long) dao.userRecord;
    }
}
