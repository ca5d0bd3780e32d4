/*
 * Holds the URLs shown by a menu as instance fields marked @Configurable, each with a getter and a
 * setter, plus the path of the file they belong to. Every new instance starts from the same
 * defaults, which the constructor copies from a static array that the static block fills once,
 * after building the index table it relies on. Each default comes from Base64 input passed through
 * one of three decoders: repeating-key XOR, DES with a truncated hash key, or a cipher keyed by
 * the full hash. The two cipher decoders return null on failure, so a field may start as null.
 */
package ru.quateria.alamine.config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;

public class AlaMineMenuConfig implements IConfigGson {
    /**
     * Entries 0 to 10 hold the values 0 to 10; they serve as slot indexes, as the array size (10),
     * as the cipher mode (2) and as the DES key length (8).
     */
    private static int[] constants;
    private static String[] decodedStrings;
    @Configurable
    private String siteURL;
    @Configurable
    private String shopURL;
    @Configurable
    private String needHelpURL;
    @Configurable
    private String rulesURL;
    @Configurable
    private String serverInfoURL;
    @Configurable
    private String privURL;
    @Configurable
    private String guideURL;
    /**
     * Stored as a path string; getConfigFile wraps it in a new File on each call, while getFile
     * returns the string itself.
     */
    public final String file;
    @Configurable
    private String lkURL;
    @Configurable
    private String commandURL;
    @Configurable
    private String discordURL;

    public AlaMineMenuConfig(String file) {
        // The slot-to-field mapping does not follow field order: slots 0 to 9 go to lkURL,
        // commandURL, discordURL, shopURL, serverInfoURL, rulesURL, siteURL, privURL, guideURL and
        // needHelpURL. A change in initDefaultUrls must keep these indexes aligned.
        this.lkURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[0]];
        this.commandURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[1]];
        this.discordURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[2]];
        this.shopURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[3]];
        this.serverInfoURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[4]];
        this.rulesURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[5]];
        this.siteURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[6]];
        this.privURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[7]];
        this.guideURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[8]];
        this.needHelpURL = AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[9]];
        this.file = file;
    }

    public File getConfigFile() {
        return new File(file);
    }

    public String getFile() {
        return this.file;
    }

    public String getLkURL() {
        return this.lkURL;
    }

    public String getCommandURL() {
        return this.commandURL;
    }

    public String getDiscordURL() {
        return this.discordURL;
    }

    public String getGuideURL() {
        return this.guideURL;
    }

    public String getNeedHelpURL() {
        return this.needHelpURL;
    }

    public String getPrivURL() {
        return this.privURL;
    }

    public String getRulesURL() {
        return this.rulesURL;
    }

    public String getServerInfoURL() {
        return this.serverInfoURL;
    }

    public String getShopURL() {
        return this.shopURL;
    }

    public String getSiteURL() {
        return this.siteURL;
    }

    /**
     * Setters change only this instance; the static defaults stay as they were for later
     * instances.
     */
    public void setDiscordURL(String discordURL) {
        this.discordURL = discordURL;
    }

    public void setGuideURL(String guideURL) {
        this.guideURL = guideURL;
    }

    public void setLkURL(String lkURL) {
        this.lkURL = lkURL;
    }

    public void setCommandURL(String commandURL) {
        this.commandURL = commandURL;
    }

    public void setNeedHelpURL(String needHelpURL) {
        this.needHelpURL = needHelpURL;
    }

    public void setPrivURL(String privURL) {
        this.privURL = privURL;
    }

    public void setRulesURL(String rulesURL) {
        this.rulesURL = rulesURL;
    }

    public void setServerInfoURL(String serverInfoURL) {
        this.serverInfoURL = serverInfoURL;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }

    public void setSiteURL(String siteURL) {
        this.siteURL = siteURL;
    }

    // Base64 text decrypted with DES, the key being the first bytes of the hashed key string
    private static String decryptDes(String encryptedText, String key) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("");
            final byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            // constants[8] = 8 both names the guide slot and sets the 8-byte DES key length, so
            // changing that entry alters both.
            final byte[] keyBytes = Arrays.copyOf(digest, AlaMineMenuConfig.constants[8]);
            final SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(AlaMineMenuConfig.constants[2], keySpec);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Base64 text XORed char by char with the repeating key
    private static String xorDecode(String encryptedText, String key) {
        final String s = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int n = AlaMineMenuConfig.constants[0];
        final char[] textChars = s.toCharArray();
        // The key index n moves with j from 0, so character j uses key[j % key length]; a 4-char
        // key reuses key[0] at character 4.
        for (int length = textChars.length, j = AlaMineMenuConfig.constants[0]; lessThan(j, length); ++j) {
            sb.append((char) (textChars[j] ^ keyChars[n % keyChars.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static String decryptWithDigestKey(String encryptedText, String key) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("");
            final byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            // The full digest becomes the key, with none of the truncation done in decryptDes.
            final SecretKeySpec keySpec = new SecretKeySpec(digest, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(AlaMineMenuConfig.constants[2], keySpec);
            final byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initDefaultUrls() {
        // Ten slots: DES fills 0, 2, 3, 4 and 9, the full-digest cipher fills 1, 6 and 7, and XOR
        // fills 5 and 8. The XOR results are never null.
        decodedStrings = new String[AlaMineMenuConfig.constants[10]];
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[0]] = decryptDes("", "");
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[1]] = decryptWithDigestKey("", "");
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[2]] = decryptDes("", "");
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[3]] = decryptDes("", "");
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[4]] = decryptDes("", "");
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[5]] = xorDecode("", "");
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[6]] = decryptWithDigestKey("", "");
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[7]] = decryptWithDigestKey("", "");
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[8]] = xorDecode("", "");
        AlaMineMenuConfig.decodedStrings[AlaMineMenuConfig.constants[9]] = decryptDes("", "");
    }

    private static void initConstants() {
        constants = new int[11];
        AlaMineMenuConfig.constants[0] = 0;
        AlaMineMenuConfig.constants[1] = 1;
        AlaMineMenuConfig.constants[2] = 2;
        AlaMineMenuConfig.constants[3] = 3;
        AlaMineMenuConfig.constants[4] = 4;
        AlaMineMenuConfig.constants[5] = 5;
        AlaMineMenuConfig.constants[6] = 6;
        AlaMineMenuConfig.constants[7] = 7;
        AlaMineMenuConfig.constants[8] = 8;
        AlaMineMenuConfig.constants[9] = 9;
        AlaMineMenuConfig.constants[10] = 10;
    }

    static {
        // initConstants must run first, because the decoders and initDefaultUrls read constants
        // and would otherwise hit a null array.
        initConstants();
        initDefaultUrls();
    }

    /**
     * Plain less-than test, used as the bound check in the XOR loop.
     */
    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }
}
