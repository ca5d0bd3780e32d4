/*
 * Value holder for a money request: token, user, amount, reason, and an operation name taken from
 * a MethodValue constant.
 */
package ru.quateria.alamine.utils;

import java.util.Locale;

import ru.quateria.Utils.databases.DatabaseValue;

@DatabaseValue
public class HttpMoney {
    String username;
    String method;
    String reason;
    String token;
    int count;

    public HttpMoney(String token, MethodValue method, String username, int count, String reason) {
        this.token = token;
        // Stores the lowercased enum name, so a constant named FOO_BAR would become foo_bar;
        // Locale.ROOT keeps the result the same under any default locale. A null method throws
        // NullPointerException.
        this.method = method.name().toLowerCase(Locale.ROOT);
        this.username = username;
        this.count = count;
        this.reason = reason;
    }
}
