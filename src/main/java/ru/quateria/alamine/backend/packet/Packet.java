/*
 * Base type for packets: each writes and reads its own fields and reports a fixed id.
 */
package ru.quateria.alamine.backend.packet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Packet {
    public abstract void write(DataOutputStream buffer) throws IOException;
    public abstract void read(DataInputStream buffer) throws IOException;
    public abstract short getId();
}
