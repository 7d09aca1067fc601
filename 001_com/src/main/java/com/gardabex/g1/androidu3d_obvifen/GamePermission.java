/*
 * Plain data holder that pairs a system permission name and a player-facing name with two answer
 * flags, and has no behaviour of its own.
 */
package com.gardabex.g1.androidu3d_obvifen;

/**
 * A permission that the game asks for at start, with what the player answered.
 */
public class GamePermission {
    public String nativePermission; // 系统权限名，如 android.permission.CAMERA
    public String cnName;           // 提示玩家时显示的中文名
    public boolean isAllow;
    public boolean neverAllow;
}
