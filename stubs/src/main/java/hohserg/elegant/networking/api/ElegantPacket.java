// Replacement for the packet library's packet mark.
package hohserg.elegant.networking.api;

public @interface ElegantPacket {
}
