// Stand-in for one section of a crash report: its name and entries.
package net.minecraft.crash;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportCategory {
    public final String field_85076_b;
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public CrashReportCategory(String name) {
        field_85076_b = name;
    }

    public static String func_85074_a(double x, double y, double z) {
        // Unlike Minecraft, this stub adds no block details.
        return String.format("(%.2f,%.2f,%.2f)", x, y, z);
    }

    public void func_71507_a(String name, Object value) {
        entries.put(name, value);
    }
}
