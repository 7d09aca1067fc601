// Stand-in for the platform SDK: what a payment asks for.
package com.obvifen.commonsdk;

public class PayData {
    public int price, amount;
    public float exchange;
    public String roleId, userId, serverId, userName, roleName, serverName, moneyName, desc, order, extra;

    @Override
    public String toString() {
        return price + " " + amount + " " + roleId + " " + userId + " " + serverId + " " + userName + " " + roleName
                + " " + serverName + " " + moneyName + " " + exchange + " " + desc + " " + order + " " + extra;
    }
}
