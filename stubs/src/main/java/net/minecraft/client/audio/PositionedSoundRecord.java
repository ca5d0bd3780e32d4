// Stand-in for Minecraft's sound record: which sound, at what pitch.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound {
    public final ResourceLocation location;
    public final float pitch;

    public PositionedSoundRecord(ResourceLocation location, float pitch) {
        this.location = location;
        this.pitch = pitch;
    }

    public static PositionedSoundRecord func_147673_a(ResourceLocation location) {
        return new PositionedSoundRecord(location, 1.0F);
    }

    /**
     * Keeps no volume, unlike Minecraft, which gives this sound volume 0.25.
     */
    public static PositionedSoundRecord func_147674_a(ResourceLocation location, float pitch) {
        return new PositionedSoundRecord(location, pitch);
    }
}
