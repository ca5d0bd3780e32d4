// Replacement for the packet library's base of every packet.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
