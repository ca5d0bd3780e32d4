/*
 * Holds one ban record (an admin, a time and a reason), set through the three-argument constructor
 * or the setters with no checks on any value.
 */
package ru.quateria.alamine.backend.client;

public class BanInfo
{
    private String admin;
    /**
     * Starts at -1 and keeps that value under the no-argument constructor until setTime assigns
     * another.
     */
    private long time = -1;
    private String reason;

    public BanInfo()
    {
    }

    public BanInfo(String admin, long time, String reason)
    {
        this.admin = admin;
        this.time = time;
        this.reason = reason;
    }

    public String getAdmin()
    {
        return admin;
    }

    public void setAdmin(String admin)
    {
        this.admin = admin;
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public String getReason()
    {
        return reason;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }
}
