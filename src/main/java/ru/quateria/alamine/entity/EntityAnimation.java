package ru.quateria.alamine.entity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityAnimation extends Entity {
    private String animation;
    public float rotate = 0f;

    public EntityAnimation(World world) {
        super(world);
        this.animation = strings[0];
        this.func_70105_a(0.05f, 0.25f);
    }

    @Override
    protected void func_70088_a() {

    }

    @Override
    protected void func_70037_a(final NBTTagCompound tagCompound) {
        if (tagCompound.func_74764_b(strings[1])) {
            this.animation = tagCompound.func_74779_i(strings[2]);
        }
    }

    @Override
    protected void func_70014_b(final NBTTagCompound tagCompound) {
        tagCompound.func_74778_a(strings[3], this.animation);
    }

    public void setAnimation(final String animation) {
        this.animation = animation;
    }

    public String getAnimation() {
        return this.animation;
    }

    public boolean renderParticle = true;
    static {
        initConstants();
        initStrings();
    }

    public void readClient(NBTTagCompound nbt){
        this.func_70037_a(nbt);
    }

    public void writeServer(NBTTagCompound nbt){
        this.func_70014_b(nbt);
    }

    // Decodes a Base64 Blowfish-encrypted string; the key is the MD5 digest of keyText.
    private static String decryptBlowfish(final String encoded, final String keyText) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(EntityAnimation.constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    private static void initConstants() {
        (constants = new int[6])[0] = 1;
        EntityAnimation.constants[1] = 0;
        EntityAnimation.constants[2] = "  ".length();
        EntityAnimation.constants[3] = "   ".length();
        EntityAnimation.constants[4] = (145 + 103 - 193 + 110 ^ 7 + 97 - 37 + 94);
        EntityAnimation.constants[5] = 8;
    }
    // Decodes a Base64 DES-encrypted string; the key is the first 8 bytes of the MD5 digest of keyText.
    private static String decryptDes(final String encoded, final String keyText) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), EntityAnimation.constants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(EntityAnimation.constants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    private static void initStrings() {
        (EntityAnimation.strings = new String[EntityAnimation.constants[4]])[EntityAnimation.constants[1]] = decryptBlowfish("", "");
        EntityAnimation.strings[EntityAnimation.constants[0]] = decryptBlowfish("", "");
        EntityAnimation.strings[EntityAnimation.constants[2]] = decryptBlowfish("", "");
        EntityAnimation.strings[EntityAnimation.constants[3]] = decryptDes("+GNfTjSiYUWo88m9xTcmLA==", "yzwKL");
    }
    
    private static String[] strings;
    private static int[] constants;
}
