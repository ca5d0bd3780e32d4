/*
 * Holds the outcome of a balance request: the current balance, whether the request failed, and a
 * message. All three are read and written through plain accessors.
 */
package ru.quateria.alamine.utils;

public class MoneyRequest {
    private int currentBalance;
    private boolean error;
    private String message;

    /**
     * Leaves the balance at 0, the error flag false and the message null until the setters fill
     * them.
     */
    public MoneyRequest() {
    }

    public MoneyRequest(int currentBalance, boolean error, String message) {
        this.currentBalance = currentBalance;
        this.error = error;
        this.message = message;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isError() {
        return error;
    }

    public void setCurrentBalance(int currentBalance) {
        this.currentBalance = currentBalance;
    }

    public int getCurrentBalance() {
        return currentBalance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }


}
