package testsupport;

import app.config.ApiConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the replacement server (stubs/server) once per test JVM, as a child process on a free loopback port that
 * ends with the JVM, and points the app's panel host setting (ApiConfig.HOST) at it. Call start() from a
 * {@code @BeforeClass} method, before the app's PanelApi is created.
 */
public final class TestServer {
    private static Process process;
    private static String host;
    private static final List<String> log = new ArrayList<>();

    private TestServer() {
    }

    /** Starts the server if it is not up yet; returns its "127.0.0.1:port". */
    public static synchronized String start() {
        if (host == null) {
            File dir = new File(System.getProperty("user.dir"));
            while (!new File(dir, "stubs/server/ReplacementServer.java").isFile()) dir = dir.getParentFile();
            File server = new File(dir, "stubs/server");
            ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    new File(server, "ReplacementServer.java").getPath(), "--port", "0",
                    "--data", new File(server, "data.json").getPath(), "--exit-on-stdin-eof").redirectErrorStream(true);
            CountDownLatch up = new CountDownLatch(1);
            try {
                process = pb.start();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the replacement server", e);
            }
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        if (line.startsWith("listening http://")) {
                            host = line.substring("listening http://".length());
                            up.countDown();
                        } else synchronized (log) {
                            log.add(line);
                        }
                    }
                } catch (IOException ignored) {
                }
            }, "replacement-server-log");
            reader.setDaemon(true);
            reader.start();
            try {
                if (!up.await(120, TimeUnit.SECONDS)) throw new IllegalStateException("replacement server did not start: " + log);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
        ApiConfig.HOST = host;
        System.setProperty("panel.host", host);
        return host;
    }

    /** "http://127.0.0.1:port" + path. */
    public static String url(String path) {
        return "http://" + start() + path;
    }

    /** Whether a request line the server logs matches, waiting up to 20 s: its lines arrive a little after the answers. */
    public static boolean logged(java.util.function.Predicate<String> line) {
        long end = System.currentTimeMillis() + 20_000;
        while (log().stream().noneMatch(line)) {
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    /** The server's request lines so far (one per request). */
    public static List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }
}
