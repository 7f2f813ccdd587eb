/*
 * Immutable snapshot of a role, passed to a channel's submitExtraData. It holds the role id, name
 * and level, its creation time, and the server the role plays on.
 */
package com.zennerel.sdk.models;

/**
 * 游戏角色信息
 */
public class MergeUserExtraData {

    private final String roleId;
    private final String roleName;
    /**
     * The level is kept as text, yet in the UC test "12" reaches the SDK as the long 12L.
     */
    private final String roleLevel;
    /**
     * 角色创建时间（秒）
     */
    private final long roleCreateTime;
    /**
     * In the UC test the server id and name reach the SDK as zoneId and zoneName.
     */
    private final String serverId;
    private final String serverName;

    public MergeUserExtraData(String roleId, String roleName, String roleLevel, long roleCreateTime, String serverId, String serverName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.roleCreateTime = roleCreateTime;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
