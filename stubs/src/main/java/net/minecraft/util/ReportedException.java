// Stand-in for Minecraft's exception that carries a crash report.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException {
    public final CrashReport field_71576_a;

    public ReportedException(CrashReport report) {
        super(report.field_71513_a, report.field_71511_b);
        field_71576_a = report;
    }
}
