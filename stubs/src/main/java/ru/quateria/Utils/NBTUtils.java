// Replacement for the Quateria library's NBT helpers: a stack's tag, and tags kept in gzip files.
package ru.quateria.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class NBTUtils {
    public static NBTTagCompound getNbt(ItemStack stack) {
        if (stack.func_77978_p() == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        return stack.func_77978_p();
    }

    /** The tag in the file, or null when there is no such file. */
    public static NBTTagCompound readNBT(File file) throws IOException {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return CompressedStreamTools.func_74796_a(in);
        }
    }

    public static void writeNBT(NBTTagCompound tag, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            CompressedStreamTools.func_74799_a(tag, out);
        }
    }
}
