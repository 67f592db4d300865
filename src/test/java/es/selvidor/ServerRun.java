package es.selvidor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/**
 * Runs the stand-in server in a process of its own on a game folder, as the README starts it, feeding it
 * lines on standard input, and returns what it printed.
 */
final class ServerRun {
    private ServerRun() {}

    static String run(Path game, String... lines) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer", game.toString())
                .redirectErrorStream(true).start();
        try (Writer input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
            input.write(String.join("\n", lines) + "\n");
        }
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    /** Each part appears in the output, after the one before it. */
    static void assertInOrder(String output, String... parts) {
        int from = 0;
        for (String part : parts) {
            int at = output.indexOf(part, from);
            assertTrue(at >= 0, "missing, in order: " + part + "\n" + output);
            from = at + part.length();
        }
    }
}
