// Stand-in for the framework's session manager: holds the signed-in operator's session of the current thread.
package com.ai.abc.core.session;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private final ThreadLocal<Session> session = new ThreadLocal<Session>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session.get();
    }

    public void setSession(Session value) {
        session.set(value);
    }
}
