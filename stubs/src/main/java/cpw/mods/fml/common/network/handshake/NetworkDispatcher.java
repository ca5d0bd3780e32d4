package cpw.mods.fml.common.network.handshake;

public class NetworkDispatcher {
}
