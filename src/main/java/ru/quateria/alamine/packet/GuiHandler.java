/*
 * Supplies GUI objects for a numeric ID. The server side returns null for every ID, while the
 * client builds a screen for IDs -5 and -4 and returns null for any other ID.
 */
package ru.quateria.alamine.packet;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;
import ru.quateria.alamine.gui.GuiEnchantmentModifier;
import ru.quateria.alamine.inventory.container.ContainerFake;
import ru.quateria.alamine.inventory.gui.GuiFake;

public class GuiHandler implements IGuiHandler {
    public static final int CHUNKLOADER_GUI_ID = 1;
    public static final int SILENT_SPAWNER_GUI_ID = 0;

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // The inner supplier returns null, so no server container is opened for any ID.
        return Invoke.serverValue(() -> () -> null);

    }


    public void registerTileEntitySpecialRenderer() {


    }

    public World getClientWorld() {
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return Invoke.clientValue(() -> () -> {
            switch (ID) {
                case -5:
                    return new GuiFake(new ContainerFake(player.field_71071_by));
                case -4:
                    // Each coordinate is cast from the player's double position and truncates
                    // toward zero, so x = -3.7 becomes -3 rather than -4.
                    return new GuiEnchantmentModifier(player.field_71071_by, player.field_70170_p, (int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
            }
            return null;
        });

    }
}
