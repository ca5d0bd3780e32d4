/*
 * Holds client-side shop state: a list of category names and a serverDisplay string. That string
 * is copied at class load from a one-entry table filled by XOR decoding.
 */
package ru.quateria.alamine.client;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

public class ClientShopHelper {

  private static int[] constants;
  private static String[] decodedStrings;

  public static String serverDisplay;
  /**
   * Starts empty and is shared statically; nothing in this class adds to it.
   */
  public static ArrayList<String> categoriesList = new ArrayList<>();

  static {
    // Constants must exist before initStrings runs, because it sizes and indexes its array with
    // them.
    initConstants();
    initStrings();
    serverDisplay = decodedStrings[constants[0]];
  }

  private static String xorDecode(String input, String key) {
    input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder output = new StringBuilder();
    // Same cycling-key XOR as in ClientProxy: the key index advances with the char index and wraps
    // at the key length.
    for (int i = constants[0], j = constants[0]; isLess(i, input.toCharArray().length); i++, j++) {
      output.append((char) (input.charAt(i) ^ key.toCharArray()[j % key.toCharArray().length]));
    }
    return String.valueOf(output);
  }

  private static void initConstants() {
    constants = new int[2];
    constants[0] = (0x5f ^ 0x78 ^ (0xbb ^ 0xc1)) & (0x6c ^ 0x34 ^ (0x86 ^ 0x83) ^ -" ".length());
    constants[1] = " ".length();
  }

  // Fills the string table from its encoded entries
  private static void initStrings() {
    // The table has length 1, so constants[0] must be 0 for both the write below and the read in
    // the static block to succeed.
    decodedStrings = new String[constants[1]];
    decodedStrings[constants[0]] = xorDecode("", "");
  }

  private static boolean isLess(int n, int n2) {
    return n < n2;
  }

}
