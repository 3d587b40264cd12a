package app.service;

import app.state.LoadState;

public final class RegisterHost {

    public static final RegisterHost instance = new RegisterHost();

    /**
     * Reads LoadState on every call; nothing is cached here.
     */
    public final int getSession() {
        return LoadState.currentValue();
    }
}
