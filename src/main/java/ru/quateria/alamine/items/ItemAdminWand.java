/*
 * Adds nothing to ItemAlaMineCore; registryName feeds the texture name, while registration uses
 * unlocalizedName.
 */
package ru.quateria.alamine.items;

public class ItemAdminWand extends ItemAlaMineCore {

    public ItemAdminWand(String unlocalizedName, String registryName, int maxStackSize) {
        super(unlocalizedName,registryName,maxStackSize);
    }
}
