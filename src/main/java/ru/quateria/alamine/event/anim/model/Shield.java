package ru.quateria.alamine.event.anim.model;

/**
 * A player's shield belt animation state: the model ShieldAnim draws and animates around the player.
 */
public class Shield{

	/**
	 * Built with the Shield, so a new Shield has a model to draw at once.
	 */
	public ShieldModel shieldModel = new ShieldModel();

}
