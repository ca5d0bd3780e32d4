/*
 * Holds a player's group name, group display text, whole-number balance and ban details. The
 * no-argument constructor leaves empty strings, zero money and a fresh BanInfo, which the setters
 * then fill in.
 */
package ru.quateria.alamine.utils.http;

import ru.quateria.alamine.backend.client.BanInfo;

public class UserInfo {

    private String group = "";
    private String groupDisplay = "";

    private int money = 0;

    /**
     * Starts non-null so callers can fill it through `getBanInfo()` without calling `setBanInfo`
     * first.
     */
    private BanInfo banInfo = new BanInfo();

    /**
     * Returns the held instance itself, so changes made through it show up in this UserInfo.
     */
    public BanInfo getBanInfo() {
        return banInfo;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupDisplay(String groupDisplay) {
        this.groupDisplay = groupDisplay;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setBanInfo(BanInfo banInfo) {
        this.banInfo = banInfo;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupDisplay() {
        return groupDisplay;
    }

    public int getMoney() {
        return money;
    }

    public UserInfo(String group, String groupDisplay, int money, BanInfo banInfo) {
        this.group = group;
        this.groupDisplay = groupDisplay;
        this.money = money;
        this.banInfo = banInfo;
    }

    public UserInfo() {
    }
}
