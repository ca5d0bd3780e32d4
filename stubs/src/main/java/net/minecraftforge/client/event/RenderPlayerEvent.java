// Stand-in for Forge's player drawing events: the player and its renderer.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class RenderPlayerEvent extends PlayerEvent {
    public final RenderPlayer renderer;

    public RenderPlayerEvent(EntityPlayer player, RenderPlayer renderer) {
        super(player);
        this.renderer = renderer;
    }

    /**
     * Specials has only Post here; Forge's also has a Pre.
     */
    public static class Specials extends RenderPlayerEvent {
        public Specials(EntityPlayer player, RenderPlayer renderer) {
            super(player, renderer);
        }

        public static class Post extends Specials {
            public Post(EntityPlayer player, RenderPlayer renderer) {
                super(player, renderer);
            }
        }
    }
}
