package app.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import testsupport.TestServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start command's host (tools/start.sh runs it; see README): Robolectric plays Android. It starts the
 * manifest's launcher activity, follows the activities the app starts and finishes, and plays one action
 * a line from the script ({@code -Dstart.script}, a file; "-" or none: standard input). After each
 * action it prints the replacement server's request lines and the app's toasts since the action before, the
 * current activity and the texts on screen, and saves a PNG in {@code -Dstart.out}.
 *
 * <pre>
 * click NAME|TEXT      click the view with that id name, else the shown view with that text
 * longclick NAME|TEXT  long-press it, found as for click
 * type NAME TEXT       put TEXT into the view with that id name (or into the first field inside it)
 * key CODE             press a key (number or KEYCODE_ name), down and up
 * wait MS              let the app run for MS milliseconds
 * network off|on      the host's default network drops (lost, no internet) or comes back
 * push KEY=VALUE ...   deliver a push message (data pairs; title=, body= too) to the app's FCM service
 * revoke CODE          the panel's operator turns an activation code off on the replacement server
 * shot NAME            save the screen as NAME.png
 * launch               close every activity and start the launcher activity again, as from the home screen
 * # ...                a comment
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
    private final PrintStream out = System.out;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private File outDir;
    private int step;
    private int serverLines;
    private int toasts;

    @BeforeClass
    public static void server() {
        System.out.println("replacement server: http://" + TestServer.start());
    }

    @Test
    public void run() throws Exception {
        outDir = new File(System.getProperty("start.out", "target/start"));
        outDir.mkdirs();
        String script = System.getProperty("start.script", "-");
        BufferedReader in = new BufferedReader("-".equals(script) ? new InputStreamReader(System.in) : new FileReader(script));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // The host's network, as a device online has it: the active network reaches the internet.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        start(launch);
        report("start " + launch.getComponent().getShortClassName(), null, false);
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String shot = null;
            try {
                shot = act(line);
            } catch (Throwable e) {
                out.println("!! " + line + ": " + e);
            }
            report(line, shot, true);
        }
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
    }

    /** Plays one action; returns the screenshot name it asks for, if any. */
    private String act(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        String verb = parts[0];
        String arg = parts.length > 1 ? line.substring(line.indexOf(parts[1])) : "";
        switch (verb) {
            case "click": {
                View view = find(arg);
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            }
            case "longclick": {
                View view = find(arg);
                while (!view.isLongClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performLongClick();
                break;
            }
            case "type": {
                // NAME may be several words (a field's hint): the longest leading words that name a view.
                String[] words = arg.split("\\s+");
                for (int n = words.length - 1; ; n--) {
                    String name = String.join(" ", java.util.Arrays.copyOf(words, Math.max(1, n)));
                    try {
                        ((EditText) field(find(name))).setText(n > 0 ? String.join(" ", java.util.Arrays.copyOfRange(words, n, words.length)) : "");
                        break;
                    } catch (IllegalArgumentException e) {
                        if (n <= 1) {
                            throw e;
                        }
                    }
                }
                break;
            }
            case "key": {
                int code = arg.matches("\\d+") ? Integer.parseInt(arg) : KeyEvent.keyCodeFromString(arg);
                Activity activity = current();
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            }
            case "wait":
                runFor(Long.parseLong(arg));
                break;
            case "push":
                push(arg);
                break;
            case "revoke": {
                // As the panel's operator: the replacement server turns the code off.
                java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(TestServer.url("/operator/disable?code=" + arg)).openConnection();
                http.setRequestMethod("POST");
                http.getResponseCode();
                break;
            }
            case "network":
                network("on".equals(arg));
                break;
            case "shot":
                return arg;
            case "launch": {
                while (!stack.isEmpty()) {
                    stack.pop().pause().stop().destroy();
                }
                Application app = RuntimeEnvironment.getApplication();
                start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown action " + verb);
        }
        return null;
    }

    /** Lets the main looper and the app's background threads run: network replies arrive on their own threads. */
    private void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** As the host: starts the activities the app asked for and drops the ones that finished. */
    private void follow() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    stack.pop().pause().stop().destroy();
                }
            }
            start(next);
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume().visible();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null) {
            out.println("-> " + intent.getAction() + " (another app's screen: the host would open it)");
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            out.println("!! cannot start " + name + ": no such class in this build");
        }
    }

    private Activity current() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity is running");
        }
        return stack.peek().get();
    }

    /** The view itself, or the first field inside it (a search header's). */
    private static View field(View view) {
        List<View> inside = new ArrayList<>();
        collect(view, inside);
        for (View field : inside) {
            if (field instanceof EditText) {
                return field;
            }
        }
        return view;
    }

    /** The dialog the app shows in front of the activity, if any. */
    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    private View find(String nameOrText) {
        Activity activity = current();
        View root = dialog() != null ? dialog() : activity.getWindow().getDecorView();
        for (String pkg : new String[] {activity.getPackageName(), "android"}) {
            int id = activity.getResources().getIdentifier(nameOrText, "id", pkg);
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View view : all) {
            if (view instanceof TextView && (nameOrText.equalsIgnoreCase(((TextView) view).getText().toString().trim())
                    || nameOrText.equalsIgnoreCase(String.valueOf(((TextView) view).getHint()).trim()))) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view with id or text \"" + nameOrText + "\"");
    }

    private static void collect(View view, List<View> into) {
        if (!view.isShown()) {
            return;
        }
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    /** As the host: the default network has internet (on) or is lost (off); the registered callbacks hear it. */
    private static void network(boolean on) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        Shadows.shadowOf(connectivity).setNetworkCapabilities(network, caps);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            if (on) {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, caps);
            } else {
                callback.onLost(network);
            }
        }
    }

    /** Delivers a push message to the service the manifest registers for FCM events, as the host would. */
    private void push(String pairs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<android.content.pm.ResolveInfo> services = app.getPackageManager().queryIntentServices(event, PackageManager.MATCH_ALL);
        if (services.isEmpty()) {
            throw new IllegalStateException("the manifest names no FCM service");
        }
        Bundle bundle = new Bundle();
        for (String pair : pairs.split("\\s+(?=\\w+=)")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                bundle.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        bundle.putString("google.message_id", "start-" + System.nanoTime());
        Class<?> type = Class.forName(services.get(0).serviceInfo.name);
        Robolectric.buildService(type.asSubclass(Service.class), event.putExtras(bundle)).create().startCommand(0, 1);
    }

    private void report(String action, String shotName, boolean follow) throws Exception {
        if (follow) {
            follow();
        }
        step++;
        out.println("== " + step + " " + action);
        List<String> served = TestServer.log();
        for (String line : served.subList(Math.min(serverLines, served.size()), served.size())) {
            out.println("server: " + line);
        }
        serverLines = served.size();
        List<Toast> shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : shown.subList(Math.min(toasts, shown.size()), shown.size())) {
            out.println("toast: " + ReflectionHelpers.getField(Shadows.shadowOf(toast), "text"));
        }
        toasts = shown.size();
        if (stack.isEmpty()) {
            out.println("activity: (none)");
            return;
        }
        Activity activity = current();
        out.println("activity: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        List<View> all = new ArrayList<>();
        collect(root, all);
        View dialog = dialog();
        if (dialog != null) {
            collect(dialog, all);
        }
        for (View view : all) {
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString().trim();
                if (!text.isEmpty()) {
                    String id = view.getId() > 0 ? " [" + activity.getResources().getResourceEntryName(view.getId()) + "]" : "";
                    out.println("  " + text.replace('\n', ' ') + id);
                }
            }
        }
        String name = shotName != null ? shotName : String.format("%02d-%s", step, action.replaceAll("[^A-Za-z0-9]+", "_"));
        File png = new File(outDir, name.length() > 60 ? name.substring(0, 60) + ".png" : name + ".png");
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            // The dialog's window drawn over the activity, centred, as the screen shows it.
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        out.println("png: " + png.getPath());
    }
}
