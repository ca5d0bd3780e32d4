// Stand-in for FML's loading event FMLInitialization.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
