/*
 * Represents a player using an item on the block at x, y, z in a world as a cancelable player
 * event. It also has a separate handled flag that listeners can set without cancelling the event.
 */
package ru.quateria.alamine.event.created;

import cpw.mods.fml.common.eventhandler.Cancelable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Событие использования поворотника на блоке.
 * {@link #setHandled()} помечает событие как обработанное.
 */
@Cancelable
public class UseLogTurnerEvent extends PlayerEvent {
	public final World world;
	public final int x, y, z;
	public final ItemStack current;
	/**
	 * Starts false, and nothing in this class can clear it once setHandled is called.
	 */
	private boolean handled = false;

	public boolean isHandled() {
		return handled;
	}

	public void setHandled() {
		this.handled = true;
	}

	public UseLogTurnerEvent(EntityPlayer player, ItemStack stack, World world, int x, int y, int z) {
		super(player);
		this.current = stack;
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}


}
