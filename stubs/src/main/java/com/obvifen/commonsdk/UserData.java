// Stand-in for the platform SDK: role data that the game uploads.
package com.obvifen.commonsdk;

public class UserData {
    public GAME_ACTION type;
    public String roleId, roleName, userId, userName, serverId, serverName, roleCTime, roleLevel;

    @Override
    public String toString() {
        return type + " " + roleId + " " + roleName + " " + userId + " " + userName + " " + serverId + " "
                + serverName + " " + roleCTime + " " + roleLevel;
    }
}
