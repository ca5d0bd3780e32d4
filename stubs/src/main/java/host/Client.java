// Stand-in host's client start: once the mods are loaded, opens the title screen as Minecraft does, and prints it and its buttons.
package host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import ru.quateria.Utils.gui.GuiButtonNew;

public class Client {
    public static int run(Minecraft mc) {
        mc.func_147108_a(new GuiMainMenu());
        GuiScreen screen = mc.field_71462_r;
        System.out.println("screen: " + (screen == null ? null : screen.getClass().getName()));
        for (GuiButton button : screen == null ? new GuiScreen().field_146292_n : screen.field_146292_n) {
            if (button instanceof GuiButtonNew b) {
                System.out.println("button " + b.id + ": " + b.displayString);
            } else {
                System.out.println("button " + button.field_146127_k + ": " + button.field_146126_j);
            }
        }
        return 0;
    }
}
