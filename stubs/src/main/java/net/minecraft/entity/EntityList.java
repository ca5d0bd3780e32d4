// Stand-in for Minecraft's entity list: makes an entity again from its saved NBT (its "id" is the class name).
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityList {
    /**
     * Unlike Minecraft, the id here is a Java class name.
     */
    public static Entity func_75615_a(NBTTagCompound tag, World world) {
        try {
            Entity entity = (Entity) Class.forName(tag.func_74779_i("id")).getConstructor(World.class).newInstance(world);
            entity.func_70037_a(tag);
            return entity;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
