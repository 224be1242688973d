/*
 * Runs the plugin end to end through the stub Server. Each test feeds lines of the form "sender
 * /command args", or "sender tab /command args", then compares the printed replies, minus a number
 * of skipped setup lines, with the expected list. Runs within one test share a temporary plugins
 * folder, so a later run sees the data.yml and config.yml that an earlier run left.
 */
package com.plugin.coinsandpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.*;
import java.nio.file.*;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoinsAndPointTest {
    /**
     * a and b each speak once so that they exist as online players. Each give is sent twice
     * because the first sending only prompts. Player a ends with 100 coins and 10 points, and the
     * setup prints six lines, which is why tests skip 6.
     */
    static final String FUNDED = "a /coins\nb /coins\n" + "console /money give coins a 100\n".repeat(2)
            + "console /money give point a 10\n".repeat(2);

    @TempDir
    Path plugins;

    String run(int skip, String input) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Replaced because the stub senders print every message to standard output.
        System.setOut(new PrintStream(output, true, "UTF-8"));
        new Server().run(plugins.toFile(), new Scanner(input));
        return output.toString("UTF-8").lines().skip(skip).toList().toString();
    }

    @Test
    void startKeepsBalancesAndTheEditedConfig() throws Exception {
        run(0, FUNDED);
        Path config = plugins.resolve("CoinsAndPoint/config.yml");
        // Edits the copied config between runs; the second run must show the new label while
        // keeping the balances from data.yml.
        Files.writeString(config, Files.readString(config).replace("金币", "G"));
        assertEquals("[[a] §eG: 100, [a] §e点券: 10]", run(0, "a /coins\na /point\nconsole /point"));
    }

    @Test
    void payMovesEachCurrency() throws Exception {
        assertEquals("[[a] §a转出 30，余额 70, [b] §aa 转给你 30, [a] §a转出 4，余额 6, [b] §aa 转给你 4]",
                run(6, FUNDED + "a /pay coins b 30\na /pay POINT b 4"));
    }

    @Test
    void payRefuses() throws Exception {
        // Skips the six setup lines plus the prompt and the result of the large give.
        assertEquals("[[a] §c不在线, [a] §c数量无效, [a] §c余额不足, [a] §c数量无效, [a] §e点券: 10]", run(8, FUNDED
                + "console /money give point b 2147483647\n".repeat(2) + "a /pay coins c 1\na /pay coins b 0\na /pay coins b 101\na /pay point b 1\na /point"));
    }

    @Test
    void payCompletesCurrenciesThenOtherPlayers() throws Exception {
        assertEquals("[[coins, point], [b]]", run(0, "b tab /pay \na tab /pay coins "));
    }

    @Test
    void moneyRunsWhenTheLastCommandIsRepeated() throws Exception {
        // The confirmation prompts are stripped, so only the final replies are compared.
        assertEquals("[[a] §cNo permission, [console] §c不在线, [console] §c余额不足, [console] §aa 变动 40: 金币 60, 点券 10]",
                run(6, FUNDED + "a /money give coins a 1\nconsole /money give coins c 1\n" + "console /money take point a 11\n".repeat(2)
                        + "console /money take coins a 41\n" + "console /money take coins a 40\n".repeat(2))
                        .replace(", [console] §e请再输一次", ""));
    }
}
