package app.callbacks2;

import java.util.List;

import com.zoho.accounts.lannovo.v2.model.Session;

/**
 * The sessions screen's listener: the loaded (or filtered) sessions to show, a failed load, and
 * the session to focus on the map at its list position.
 */
public interface SessionsListener {
    void showSessions(List<Session> sessions);

    void onLoadFailed();

    void focusSession(Session session, boolean animateCamera, int index);
}
