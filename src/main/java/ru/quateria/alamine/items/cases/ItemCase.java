package ru.quateria.alamine.items.cases;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.quateria.Utils.NBTUtils;
import ru.quateria.alamine.TabAlaCore;
import ru.quateria.alamine.items.ItemAlaMineCore;

public class ItemCase extends ItemAlaMineCore {
   private static String[] stringTable3;
   private static int[] intConstants3;

   // Decodes a Base64 DES-encrypted entry with a key derived from the MD5 of the password
   private static String decryptDes(String encrypted, String password) {
      try {
         SecretKeySpec secretKeySpec = new SecretKeySpec(
               Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants3[4]),
               "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants3[2], secretKeySpec);
         return new String(
            cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8
         );
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public ItemCase(String name, String textureName, int maxStackSize) {
      super(name, textureName, maxStackSize, TabAlaCore.cases);
   }

   public String func_77653_i(ItemStack itemStack) {
      return this.getCaseDisplayName(itemStack);
   }

   public void func_150895_a(Item item, CreativeTabs tab, List list) {
      Iterator iterator = CaseItemHandlerClient.getInstance().caseRarityInfo.keySet().iterator();

      while (isNonZero(iterator.hasNext() ? 1 : 0)) {
         String key = (String)iterator.next();
         ItemStack is = new ItemStack(item, intConstants3[1], intConstants3[0]);
         NBTTagCompound nbt = NBTUtils.getNbt(is);
         nbt.func_74778_a(stringTable3[intConstants3[2]], key);
         list.add(is);
         "".length();
         "".length();
         if ("  ".length() < -" ".length()) {
            return;
         }
      }
   }

   @Override
   public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
      super.func_77624_a(stack, player, tooltip, advanced);
   }

   private static boolean isNonZero(int i) {
      return i != 0;
   }

   public String getCaseDisplayName(ItemStack is) {
      NBTTagCompound nbt = NBTUtils.getNbt(is);
      String caseName = nbt.func_74779_i(stringTable3[intConstants3[0]]);
      return String.valueOf(new StringBuilder().append(caseName).append(stringTable3[intConstants3[1]]));
   }

   public CaseRarity getCaseRarity(int id) {
      return CaseRarity.values()[id];
   }

   private static void initStringTable3() {
      stringTable3 = new String[intConstants3[3]];
      stringTable3[intConstants3[0]] = decryptDes("", "");
      stringTable3[intConstants3[1]] = decryptDes("", "");
      stringTable3[intConstants3[2]] = decryptDes("", "");
   }

   private static void initIntConstants3() {
      intConstants3 = new int[5];
      intConstants3[0] = (0x45 ^ 0x40 ^ (0x29 ^ 0x3D)) & (0x58 ^ 8 ^ (0xD5 ^ 0x94) ^ -" ".length());
      intConstants3[1] = " ".length();
      intConstants3[2] = "  ".length();
      intConstants3[3] = "   ".length();
      intConstants3[4] = 0x33 ^ 0x3B;
   }

   static {
      initIntConstants3();
      initStringTable3();
   }
}
