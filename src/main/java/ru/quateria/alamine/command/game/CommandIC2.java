/*
 * Adds a chat command that writes a chosen level into the NBT tag of the crop seed the player is
 * holding. A static block first fills a table of small integers, then fills a string table through
 * three decoders. The command name, usage text, sub-command, stat names and tag keys are all read
 * from that string table, so it must be filled before any method runs. On execution the sender
 * must be a server player who gives exactly three arguments: the sub-command, a stat name and a
 * level.
 */
package ru.quateria.alamine.command.game;

import ic2.core.item.ItemCropSeed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class CommandIC2 extends CommandBase {
  /**
   * Filled once in the static block. Indices 0 and 1 give the command name and usage text, 2 the
   * sub-command, 3 to 6 the stat names, and 7 to 12 the NBT keys that get written.
   */
  private static String[] stringTable;
  /**
   * Lookup table where entry 0 is 0, entry 1 is 1, entry 2 is -1, and each entry k from 3 to 14
   * holds k-1. So constants[3] is 2 and constants[14] is 13, the string table's length.
   */
  private static int[] constants;

  private static void initConstants(){
    constants=new int[15];
    constants[0]=0;
    constants[1]=1;
    constants[2]=-1;
    constants[3]=2;
    constants[4]=3;
    constants[5]=4;
    constants[6]=5;
    constants[7]=6;
    constants[8]=7;
    constants[9]=8;
    constants[10]=9;
    constants[11]=10;
    constants[12]=11;
    constants[13]=12;
    constants[14]=13;
  }

  private static void initStringTable(){
    // Thirteen slots, indices 0 to 12, each of which is set exactly once below.
    stringTable=new String[constants[14]];
    stringTable[constants[0]]=decryptAes("","");
    stringTable[constants[1]]=decryptDes("","");
    stringTable[constants[3]]=decryptDes("","");
    stringTable[constants[4]]= decryptAes("","");
    stringTable[constants[5]]= decryptDes("","");
    stringTable[constants[6]]= decryptAes("","");
    stringTable[constants[7]]= decryptAes("","");
    stringTable[constants[8]]= decodeXor("","");
    stringTable[constants[9]]= decryptDes("","");
    stringTable[constants[10]]= decodeXor("","");
    stringTable[constants[11]]= decryptDes("","");
    stringTable[constants[12]]= decryptAes("","");
    stringTable[constants[13]]= decryptDes("","");
  }


  /**
   * Base64-decodes the input into UTF-8 text, then XORs each character with the key character at
   * the same position modulo the key length, so a key shorter than the text repeats.
   */
  private static String decodeXor(String encodedText, String key){
    encodedText=new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
    StringBuilder decodedText = new StringBuilder();
    char[] keyArr=key.toCharArray();
    for (int i=constants[0],keyIndex=constants[0], length=encodedText.toCharArray().length;isLessThan(i,length);i++){
      char n=encodedText.toCharArray()[i];
      decodedText.append((char) (n ^ keyArr[keyIndex % keyArr.length]));
      keyIndex++;
    }
    return String.valueOf(decodedText);
  }

  private static String decryptDes(String encryptedText, String key){
    try {
      // The digest is cut or zero-padded to eight bytes (constants[9]), since a DES key is eight
      // bytes long.
      SecretKeySpec secretKey=new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      // Mode 2 is Cipher.DECRYPT_MODE, so the Base64-decoded input is decrypted here.
      cipher.init(constants[3], secretKey);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
    } catch (Exception e) {e.printStackTrace(); return null;}
  }

  private static boolean isNotNull(Object a){
    return a!=null;
  }
  private static boolean isLessThan(int a, int b){
    return a<b;
  }
  /**
   * Follows the same steps as decryptDes, except that the full digest becomes the key and the
   * algorithm names come from the strings passed to the calls.
   */
  private static String decryptAes(String encryptedText, String key){
    try {
      SecretKeySpec secretKey=new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),"");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(constants[3], secretKey);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
    } catch (Exception e) {e.printStackTrace(); return null;}
  }
  static{
    // The order matters because initStringTable indexes through constants, so constants must exist
    // first.
    initConstants();
    initStringTable();
  }
  @Override
  public String func_71517_b() {
    return stringTable[constants[0]];
  }

  @Override
  public String func_71518_a(ICommandSender sender) {
    return stringTable[constants[1]];
  }

  private static boolean isNonZero(int a){
    return a!=0;
  }

  private static boolean isEqual(int a, int b){
    return a==b;
  }

  private static boolean isGreaterThan(int a, int b){
    return a>b;
  }

  @Override
  public void func_71515_b(ICommandSender sender, String[] args) {
    // Senders that are not server players are ignored without any reply.
    if (isNonZero(sender instanceof EntityPlayerMP?1:0)) {
      EntityPlayerMP player=(EntityPlayerMP)sender;
      // At least two arguments are needed here; the exact count of three is checked only after the
      // held item has been checked.
      if (isGreaterThan(args.length,constants[1])) {
        String subCommand = args[constants[0]].toLowerCase();
        int subCommandIndex = constants[2];
        // The hash picks a candidate and equals confirms it, so a different word that shares the
        // hash leaves the index at -1 and nothing happens.
        switch (subCommand.hashCode()){
          case 3062416:
            if (isNonZero(subCommand.equals(stringTable[constants[3]])?1:0)) {
              subCommandIndex = constants[0];
            }
            break;
          default:
            break;
        }
        switch (subCommandIndex){
          case 0: {
            ItemStack itemStack = player.func_71045_bC();
            NBTTagCompound nbt = itemStack != null ? itemStack.func_77978_p() : null;
            // Holding nothing, or any item other than a crop seed, makes the command do nothing.
            if (isNotNull(itemStack) && isNonZero(itemStack.func_77973_b() instanceof ItemCropSeed?1:0)){
              if (!isNotNull(nbt)) {
                // A seed without a tag gets a fresh one attached first, so the writes below land
                // on the held stack.
                itemStack.func_77982_d(nbt = new NBTTagCompound());
              }
              if (isEqual(args.length,constants[4])) {
                // The cast keeps only the low eight bits, so an input of 300 becomes 44 and 200
                // becomes -56.
                byte level = (byte) func_71526_a(player, args[constants[3]]);
                String stat = args[constants[1]].toLowerCase();
                int statIndex = constants[2];
                // match the stat name by hash first, then confirm with equals
                switch (stat.hashCode()) {
                  case -1237458489:
                    if (isNonZero(stat.equals(stringTable[constants[7]])?1:0)) {
                      statIndex = constants[4];
                    }
                    break;
                  case 96673:
                    if (isNonZero(stat.equals(stringTable[constants[4]])?1:0)) {
                      statIndex = constants[0];
                    }
                    break;
                  case 3165055:
                    if (isNonZero(stat.equals(stringTable[constants[5]])?1:0)) {
                      statIndex = constants[1];
                    }
                    break;
                  case 1863800889:
                    if (isNonZero(stat.equals(stringTable[constants[6]])?1:0)) {
                      statIndex = constants[3];
                    }
                    break;
                  default:
                    break;
                }
                // Index 0 writes the same level under three keys, while indices 1 to 3 each write
                // a single key. An unmatched stat, at index -1, writes nothing.
                switch (statIndex) {

                  case 0: {
                    nbt.func_74774_a(stringTable[constants[8]], level);
                    nbt.func_74774_a(stringTable[constants[9]], level);
                    nbt.func_74774_a(stringTable[constants[10]], level);
                    break;
                  }

                  case 1: {
                    nbt.func_74774_a(stringTable[constants[11]], level);
                    break;
                  }
                  case 2: {
                    nbt.func_74774_a(stringTable[constants[12]], level);
                    break;
                  }
                  case 3:{
                    nbt.func_74774_a(stringTable[constants[13]], level);
                    break;
                  }
                  default:
                    break;
                }
              }
            }
            break;
          }
          default:
            break;
        }
      }
    }
  }
}
