package ru.quateria.alamine.backend;

/**
 * State of the link to the backend; ClientAlaMine skips the hello packet once CONNECT, and stops
 * reconnecting on ERROR.
 */
public enum ConnectState {

    CONNECT,
    ERROR

}
