// Stand-in for the U8 SDK: what a payment asks for.
package com.u8.sdk;

public class PayParams {
    private String productId, orderID, productName, roleId, roleName, serverId, serverName;
    private int price, roleLevel;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        return productId + " " + orderID + " " + price + " " + productName + " " + roleLevel + " " + roleId + " "
                + roleName + " " + serverId + " " + serverName;
    }
}
