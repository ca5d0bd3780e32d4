// Replacement for the patched Thermal Expansion's marker of augments with a fourth level.
package cofh.thermalexpansion.api.item;

public interface IAugmentsNew {
}
