// Stand-in for the U8 SDK: role data that the game submits.
package com.u8.sdk;

public class UserExtraData {
    private int dataType, moneyNum, serverID;
    private String roleLevel, roleID, roleName, serverName;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        return dataType + " " + moneyNum + " " + roleLevel + " " + roleID + " " + roleName + " " + serverID + " "
                + serverName;
    }
}
