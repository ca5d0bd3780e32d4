// Stand-in for Forge's sound event: the sound about to play, which a handler may replace (result).
package net.minecraftforge.client.event.sound;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundCategory;
import net.minecraft.client.audio.SoundManager;

public class PlaySoundEvent17 extends Event {
    public final String name;
    public final SoundManager manager;
    public final ISound sound;
    public final SoundCategory category;
    public ISound result;

    public PlaySoundEvent17(SoundManager manager, String name, ISound sound, SoundCategory category) {
        this.manager = manager;
        this.name = name;
        this.sound = sound;
        this.category = category;
        this.result = sound;
    }
}
