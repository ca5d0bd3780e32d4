// Stand-in for FML's loading event FMLPostInitialization.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
