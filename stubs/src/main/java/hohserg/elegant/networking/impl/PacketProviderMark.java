// Replacement for the packet library's mark of a generated packet provider.
package hohserg.elegant.networking.impl;

public @interface PacketProviderMark {
}
