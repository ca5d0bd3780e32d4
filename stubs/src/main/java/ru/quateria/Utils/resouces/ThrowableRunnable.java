// Replacement for the Quateria library's task that may throw.
package ru.quateria.Utils.resouces;

public interface ThrowableRunnable {
    void execute() throws Throwable;
}
