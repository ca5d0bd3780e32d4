/*
 * Base class for server-wide themed days. Each instance holds a name and a message, and start and
 * stop broadcast that message to every online player behind one of two shared prefixes. The static
 * initializer decrypts the prefixes once per class load. It must fill indexTable before messages,
 * because the array's size and slots are read from it. update does nothing here, so subclasses can
 * override it.
 */
package ru.quateria.alamine.event.day;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;

/**
 * Класс для создание дней в кубике майнкрафте.
 */
public abstract class DayMinecraft {

	String localMessage;
	String name;

	private static int[] indexTable;
	private static String[] messages;

	public DayMinecraft(String name, String message) {
		this.name = name;
		localMessage = message;
	}

	public void start(MinecraftServer server) {
		// Uses the start prefix in slot 0. If its decryption failed, the slot holds null and the
		// concatenation prints the text null in front of the message.
		sendMessageAllPlayer(server, messages[indexTable[0]] + localMessage);
	}


	public void update(MinecraftServer server) {

	}

	public void stop(MinecraftServer server) {
		sendMessageAllPlayer(server, messages[indexTable[1]] + localMessage);
	}

	public String getLocalMessage() {
		return localMessage;
	}

	public String getName() {
		return name;
	}

	public static void sendMessageAllPlayer(MinecraftServer server, String message) {
		// Sends a new chat component to each player in the configuration manager's player list; an
		// empty list sends nothing.
		ServerConfigurationManager manager = server.func_71203_ab();
		List<EntityPlayerMP> players = manager.field_72404_b;
		Iterator<EntityPlayerMP> iterator = players.iterator();
		while (iterator.hasNext()) {
			EntityPlayerMP player = iterator.next();
			player.func_145747_a(new ChatComponentText(message));
		}
	}

	static {
		DayMinecraft.initIndexTable();
		DayMinecraft.initMessages();
	}

	/**
	 * Builds a Blowfish key from the MD5 digest of s2's UTF-8 bytes, Base64-decodes s and decrypts
	 * it (cipher mode 2 is decrypt). Any failure prints the stack trace and returns null instead
	 * of throwing.
	 */
	private static String decrypt(String s, String s2) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(2, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initIndexTable() {
		indexTable = new int[3];
		DayMinecraft.indexTable[0] = 0;
		DayMinecraft.indexTable[1] = 1;
		DayMinecraft.indexTable[2] = 2;
	}

	private static void initMessages() {
		// indexTable[2] is 2, so the array has room for exactly the start prefix in slot 0 and the
		// stop prefix in slot 1.
		messages = new String[indexTable[2]];
		DayMinecraft.messages[indexTable[0]] = DayMinecraft.decrypt("c3fe8/gEWdHivM9JQhW12EcRx/gZYbzTOEjBIFbvgC8W3Oqt9nNxTQ==", "yXPKC");
		DayMinecraft.messages[indexTable[1]] = DayMinecraft.decrypt("k7BgWCLBoQrm3cSXUCkfETFtn37tGGQnhMa0+eJj96QuR4FuGNPaQQ==", "tqykB");
	}
}
