// Stands in for the Bukkit API.
package org.bukkit.command;

import java.util.UUID;

public class CommandSender {
    private final String name;
    private final boolean operator;

    public CommandSender(String name, boolean operator) {
        this.name = name;
        this.operator = operator;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean hasPermission(String permission) {
        // Ignores the permission name, answering with the operator flag alone.
        return operator;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
