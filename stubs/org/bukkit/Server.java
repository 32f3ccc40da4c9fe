// Stands in for a Bukkit server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private Listener listener;

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only the last registered listener is kept here, unlike Bukkit, which keeps and
        // dispatches to every registered listener.
        this.listener = listener;
    }

    public CommandSender getConsoleSender() {
        return new CommandSender("CONSOLE", true);
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, String>> commands = (Map) description.get("commands");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        Server server = new Server();
        plugin.init(server, new File("plugins", (String) description.get("name")));
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] parts = in.nextLine().split(": ", 2);
            CommandSender sender = new CommandSender(parts[0], List.of(args).contains(parts[0]));
            String[] words = parts[1].split(" ");
            String label = words[0].replaceFirst("^/", "");
            if (parts[1].startsWith("/") && commands.containsKey(label)) {
                if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(commands.get(label).get("usage"));
                }
            } else {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(sender);
                for (Method method : server.listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        // Every @EventHandler method gets the chat event, whatever event type it
                        // declares; Bukkit matches each handler to its parameter type.
                        method.invoke(server.listener, event);
                    }
                }
                if (!event.isCancelled()) {
                    System.out.println("<" + parts[0] + "> " + parts[1]);
                }
            }
        }
    }
}
