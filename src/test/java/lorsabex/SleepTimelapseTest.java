package lorsabex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs the server as a user does, in a fresh server folder: console lines in, printed lines out
class SleepTimelapseTest {
    @TempDir
    Path server;

    Process start() throws IOException {
        return new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp",
                System.getProperty("java.class.path"), "net.fabricmc.loader.Loader").directory(server.toFile()).redirectErrorStream(true).start();
    }

    String run(Process process, String console) throws IOException {
        try (Writer in = process.outputWriter()) {
            in.write(console);
        }
        return process.inputReader(UTF_8).lines().collect(Collectors.joining("\n"));
    }

    @Test
    void timelapseThenResetOnce() throws IOException {
        String output = run(start(), "join Steve\njoin Alex\nsleep Steve\ntick 1\nwake Steve\ntick 3\nsleep Steve\ntick 1\n");
        assertTrue(output.contains("Sleep Timelapse Up and running!"), output);
        assertTrue(output.contains("\n/tick rate 88\nSteve reads: ⏩ Sleeping... 06:00 Target Tick Rate: 88 TPS\n"
                + "Alex gets speed level 3 for 20 ticks\nAlex gets haste level 3 for 20 ticks\nAlex gets dolphin's grace level 3 for 20 ticks\n"
                + "Alex reads: ⏩ Speeding up time... 06:00 Current Tick Rate: 88 TPS\n/tick rate 20\n/tick rate 88\n"), output);
    }

    @Test
    void configWrittenThenReadWhenLyingDown() throws IOException {
        Process process = start();
        process.outputWriter().append("tick 1\n").flush();
        while (!process.inputReader(UTF_8).readLine().equals("/tick rate 20")) {
        }
        Path config = server.resolve("config/Sleep_Timelapse.yaml");
        assertEquals("baseTickRate: 20\ngrowthRate: 0.01\nmidpoint: 50\ntickBoost: 180\nshouldSkipNight: false\n",
                Files.readString(config).replaceAll("(?m)^(#.*)?\n", ""));
        Files.writeString(config, "baseTickRate: 10\ntickBoost: 100\nmidpoint: 2\ngrowthRate: 1\n");
        String output = run(process, "join Steve\njoin Alex\nsleep Steve\ntick 1\n");
        assertTrue(output.contains("/tick rate 37\nSteve reads: ⏩ Sleeping... 06:00 Target Tick Rate: 37 TPS\nAlex gets speed level 0"), output);
    }
}
