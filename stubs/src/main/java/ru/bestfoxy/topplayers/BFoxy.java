// Replacement for the top-players mod: remembers which page the client asked the server for.
package ru.bestfoxy.topplayers;

public class BFoxy {
    public static final BFoxy instance = new BFoxy();
    public int requestedPage = -1;

    public void requestOpenPageById(int page) {
        requestedPage = page;
    }
}
