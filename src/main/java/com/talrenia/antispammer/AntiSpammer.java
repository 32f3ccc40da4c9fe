/*
 * Throttles player chat on a Bukkit server by remembering when each player last had a message
 * accepted and cancelling any message that arrives within the configured interval, unless the
 * player holds the bypass permission. On enable it writes the bundled config if needed, registers
 * itself as the chat listener, and fills missing top-level default keys into the data-folder
 * config.yml. The reload command repeats that merge and then reloads the plugin config, so later
 * chat checks read the new interval and spam message.
 */
package com.talrenia.antispammer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiSpammer extends JavaPlugin implements Listener {
    /**
     * Read and written from each player's async chat thread.
     */
    private ConcurrentHashMap<UUID, Long> lastMessageTime;
    private FileConfiguration customConfig;
    private File customConfigFile;

    @Override
    public void onEnable() {
        lastMessageTime = new ConcurrentHashMap<>();

        saveDefaultConfig();

        getServer().getPluginManager().registerEvents(this, this);

        // Runs after saveDefaultConfig, so the data-folder config.yml already exists when it is
        // loaded and merged.
        loadCustomConfig();
        getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "AntiSpammer> Thanks for purchasing AntiSpammer");
        getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "AntiSpammer> This Plugin Is Brought To You By Sample Author @ Example Studio");
        getServer().getConsoleSender().sendMessage(ChatColor.BLUE + "AntiSpammer> For Support, Requests & More, Visit https://support.example/invite");
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        UUID playerUUID = event.getPlayer().getUniqueId();
        long currentTime = System.currentTimeMillis();
        // The interval is configured in seconds and may be fractional; for example 1.5 becomes
        // 1500 ms, and the cast drops any fraction of a millisecond.
        long interval = (long) (getConfig().getDouble("interval") * 1000);

        if (event.getPlayer().hasPermission("antispam.bypass")) {
            return;
        }

        // With the last accepted message at 10000 ms, the current time at 11200 ms and a 1500 ms
        // interval, the gap is 1200, which is less than 1500, so the message is blocked.
        if (lastMessageTime.containsKey(playerUUID) && (currentTime - lastMessageTime.get(playerUUID)) < interval) {
            String spamMessage = getConfig().getString("spam-message");
            if (spamMessage != null && !spamMessage.isEmpty()) {
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', spamMessage));
            }
            event.setCancelled(true);
        } else {
            // Only accepted messages refresh the timestamp, so repeated blocked attempts do not
            // extend the waiting period.
            lastMessageTime.put(playerUUID, currentTime);
        }
    }

    private void loadCustomConfig() {
        if (customConfigFile == null) {
            customConfigFile = new File(getDataFolder(), "config.yml");
        }
        customConfig = YamlConfiguration.loadConfiguration(customConfigFile);

        FileConfiguration defaultConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml")));
        // getKeys(false) returns only top-level keys, so a missing entry nested inside an existing
        // section is not filled in.
        for (String key : defaultConfig.getKeys(false)) {
            if (!customConfig.contains(key)) {
                customConfig.set(key, defaultConfig.get(key));
            }
        }
        saveCustomConfig();
    }

    private void saveCustomConfig() {
        try {
            customConfig.save(customConfigFile);
        } catch (IOException e) {
            // A failed save only prints the stack trace, so enabling and the reload command carry
            // on as normal.
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("antispam") && args.length > 0 && args[0].equalsIgnoreCase("reload")) {
            if (sender.hasPermission("antispam.reload")) {
                loadCustomConfig();
                // This runs after the merge has saved the file, so getConfig rereads it with the
                // default keys already filled in.
                reloadConfig();
                sender.sendMessage(ChatColor.GREEN + "AntiSpam config reloaded.");
            } else {
                sender.sendMessage(ChatColor.RED + "You do not have permission to use this command.");
            }
            return true;
        }
        // Returning false covers other commands and any arguments other than reload.
        return false;
    }   
}
