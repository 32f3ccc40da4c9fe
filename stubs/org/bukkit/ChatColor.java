// Stands in for the Bukkit API.
package org.bukkit;

public class ChatColor {
    public static final String BLUE = "\u00a79";
    public static final String GREEN = "\u00a7a";
    public static final String RED = "\u00a7c";

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Unlike Bukkit, uppercase codes stay untranslated here.
        return textToTranslate.replaceAll(altColorChar + "([0-9a-fk-or])", "\u00a7$1");
    }
}
