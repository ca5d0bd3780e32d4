// Stand-in for Minecraft's crash report: description, cause and named sections.
package net.minecraft.crash;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    public final String field_71513_a;
    public final Throwable field_71511_b;
    public final List<CrashReportCategory> field_71512_c = new ArrayList<>();

    /**
     * No system details section is added here, unlike Minecraft's constructor.
     */
    public CrashReport(String description, Throwable cause) {
        field_71513_a = description;
        field_71511_b = cause;
    }

    public static CrashReport func_85055_a(Throwable cause, String description) {
        return cause instanceof net.minecraft.util.ReportedException ? ((net.minecraft.util.ReportedException) cause).field_71576_a : new CrashReport(description, cause);
    }

    public CrashReportCategory func_85058_a(String name) {
        CrashReportCategory c = new CrashReportCategory(name);
        field_71512_c.add(c);
        return c;
    }
}
