package ru.quateria.alamine.backend.client;

import ru.quateria.alamine.utils.http.UserInfo;

/**
 * The backend's record of the client's player: the same group, money and ban data as UserInfo;
 * PacketUpdateUser reads the money as a long.
 */
public class CustomPlayer extends UserInfo {

    public void setMoney(long money) {
        // The cast makes this call UserInfo's int setter; without it the call would resolve to
        // this method and recurse. Values past int range wrap, so 2147483648 becomes -2147483648.
        setMoney((int) money);
    }
}
