// Stands in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public class AsyncPlayerChatEvent {
    private final CommandSender player;
    private boolean cancelled;

    public AsyncPlayerChatEvent(CommandSender player) {
        this.player = player;
    }

    /**
     * Gives a CommandSender here, not a Bukkit Player.
     */
    public CommandSender getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
