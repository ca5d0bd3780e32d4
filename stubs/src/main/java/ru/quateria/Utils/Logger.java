// Replacement for the Utils library's logger: prints "[name/LEVEL] message" to the console.
package ru.quateria.Utils;

public class Logger {
    private final String name;

    public Logger(String name) {
        this.name = name;
    }

    public void warn(String message) {
        System.out.println("[" + name + "/WARN] " + message);
    }
}
