/*
 * Contract for packets that act on the client once received.
 */
package ru.quateria.alamine.backend.packet;

import ru.quateria.alamine.backend.client.ClientAlaMine;

public interface IPacketClient {
    void handleClient(ClientAlaMine clientAlaMine);
}
