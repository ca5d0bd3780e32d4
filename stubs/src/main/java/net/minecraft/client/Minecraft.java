// Stand-in for the Minecraft client: holds the session, player, world and open screen; opens screens through GuiOpenEvent.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.Session;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public TextureManager field_71446_o = new TextureManager();
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public SoundHandler field_147127_av = new SoundHandler();
    public EffectRenderer field_71452_i = new EffectRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    private final Session session;
    private final SkinManager skinManager = new SkinManager();
    private ServerData currentServerData;

    public Minecraft(String playerName) {
        session = new Session(playerName);
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /**
     * Always true, unlike Minecraft, which gives false while the GUI is hidden.
     */
    public static boolean func_71382_s() {
        return true;
    }

    public void func_147108_a(GuiScreen gui) {
        // No game-over screen is chosen for a dead player, unlike Minecraft.
        if (gui == null && field_71441_e == null) {
            gui = new GuiMainMenu();
        }
        GuiOpenEvent event = new GuiOpenEvent(gui);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        gui = event.gui;
        if (field_71462_r != null && field_71462_r != gui) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = gui;
        if (gui != null) {
            // Passes the raw display size, unlike Minecraft's GUI-scaled width and height.
            gui.func_146280_a(this, field_71443_c, field_71440_d);
        }
    }

    /**
     * Runs at once on the calling thread, unlike Minecraft, which queues calls from other threads
     * onto the client thread.
     */
    public void func_152344_a(Runnable task) {
        task.run();
    }

    public Session func_110432_I() {
        return session;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public SoundHandler func_147118_V() {
        return field_147127_av;
    }

    public SkinManager func_152342_ad() {
        return skinManager;
    }

    public void func_71351_a(ServerData data) {
        currentServerData = data;
    }

    public ServerData func_147104_D() {
        return currentServerData;
    }

    public NetHandlerPlayClient func_147114_u() {
        return field_71439_g == null ? null : field_71439_g.field_71174_a;
    }

    public boolean func_71356_B() {
        return false;
    }

    public boolean func_71387_A() {
        return false;
    }

    public IntegratedServer func_71401_C() {
        return null;
    }

    public void func_71403_a(WorldClient world) {
        field_71441_e = world;
        if (world == null) {
            field_71439_g = null;
        }
    }

    public void func_71381_h() {
    }

    public void func_71400_g() {
    }
}
