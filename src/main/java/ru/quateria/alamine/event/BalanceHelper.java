package ru.quateria.alamine.event;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ml.luxinfine.helper.integrations.Economy;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.quateria.Utils.permission.LuxinfineProvider;
import ru.quateria.alamine.Main;
import ru.quateria.alamine.utils.MoneyRequest;
import ru.quateria.alamine.utils.RequestHandler;

public final class BalanceHelper {
    public static CompletableFuture<Optional<Double>> getGameMoney(EntityPlayerMP player) {
        return ((Economy) LuxinfineProvider.economy.get()).getBalanceAsync(player.func_110124_au());
    }

    public static CompletableFuture<Boolean> addAlaCoinBalance(EntityPlayerMP player, int count, String reason, RequestHandler.OnDataAvailable<MoneyRequest> callback) {
        return Main.Instance.requestHandler.addBalance(callback, player.func_70005_c_(), count, reason);
    }

    public static CompletableFuture<Boolean> removeGameMoney(EntityPlayerMP player, double amount) {
        return ((Economy) LuxinfineProvider.economy.get()).removeBalanceAsync(player.func_110124_au(), amount);
    }

    public static CompletableFuture<Boolean> getAlaCoinMoney(EntityPlayerMP player, RequestHandler.OnDataAvailable<Float> callback) {
        return Main.Instance.requestHandler.getBalance(callback, player.func_70005_c_());
    }

    public static CompletableFuture<Boolean> addGameMoney(EntityPlayerMP player, double amount) {
        return ((Economy) LuxinfineProvider.economy.get()).addBalanceAsync(player.func_110124_au(), amount);
    }

    private BalanceHelper() {
        throw new UnsupportedOperationException(strings[constants[0]]);
    }

    public static CompletableFuture<Boolean> setGameMoney(EntityPlayerMP player, double amount) {
        return ((Economy) LuxinfineProvider.economy.get()).setBalanceAsync(player.func_110124_au(), amount);
    }

    public static CompletableFuture<Boolean> removeAlaCoinMoney(EntityPlayerMP player, int count, String reason, RequestHandler.OnDataAvailable<MoneyRequest> callback) {
        return Main.Instance.requestHandler.removeBalance(callback, player.func_70005_c_(), count, reason);
    }
    // Decodes a Base64 DES-encrypted string; the key is the first 8 bytes of the MD5 digest of keyText.
    private static String decryptDes(final String encoded, final String keyText) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(keyText.getBytes(StandardCharsets.UTF_8)), BalanceHelper.constants[2]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(BalanceHelper.constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    static {
        initConstants();
        initStrings();
    }
    private static void initStrings() {
        (BalanceHelper.strings = new String[BalanceHelper.constants[1]])[BalanceHelper.constants[0]] = decryptDes("F9PYvabGxXthLUpgUH5XLywriSnvTXj6Z1OGEXmwBgLMuOzqlEBPEUQIWj70nbqFud/4bCJbUlk=", "VEXua");
    }
    private static void initConstants() {
        (BalanceHelper.constants = new int[4])[0] = 0;
        BalanceHelper.constants[1] = " ".length();
        BalanceHelper.constants[2] = 8;
        BalanceHelper.constants[3] = "  ".length();
    }
    
    private static int[] constants;
    private static String[] strings;
}
