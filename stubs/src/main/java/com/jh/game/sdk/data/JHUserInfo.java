// Stand-in for the JH SDK: role data that the game submits; each setter returns this object.
package com.jh.game.sdk.data;

public class JHUserInfo {
    private String roleName, roleId, balanceName, zoneName;
    private int roleLevel, balanceNumber, power, vip, zoneId;
    private long createRoleTimestamp, upgradeRoleTimestamp;

    public JHUserInfo setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public JHUserInfo setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public JHUserInfo setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public JHUserInfo setBalanceName(String balanceName) {
        this.balanceName = balanceName;
        return this;
    }

    public JHUserInfo setBalanceNumber(int balanceNumber) {
        this.balanceNumber = balanceNumber;
        return this;
    }

    public JHUserInfo setPower(int power) {
        this.power = power;
        return this;
    }

    public JHUserInfo setVip(int vip) {
        this.vip = vip;
        return this;
    }

    public JHUserInfo setZoneId(int zoneId) {
        this.zoneId = zoneId;
        return this;
    }

    public JHUserInfo setZoneName(String zoneName) {
        this.zoneName = zoneName;
        return this;
    }

    public JHUserInfo setCreateRoleTimestamp(long createRoleTimestamp) {
        this.createRoleTimestamp = createRoleTimestamp;
        return this;
    }

    public JHUserInfo setUpgradeRoleTimestamp(long upgradeRoleTimestamp) {
        this.upgradeRoleTimestamp = upgradeRoleTimestamp;
        return this;
    }

    @Override
    public String toString() {
        return roleName + " " + roleId + " " + roleLevel + " " + balanceName + " " + balanceNumber + " " + power + " "
                + vip + " " + zoneId + " " + zoneName + " " + createRoleTimestamp + " " + upgradeRoleTimestamp;
    }
}
