package com.welvotor.learngujaratigrammar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.prefs.SharedPrefsHolder;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.moshi.Moshi;
import com.welvotor.learngujaratigrammar.features.domain.model.server.accountlogin.AccountLogin;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/**
 * The start command (README): starts the stub server, launches MainActivity under Robolectric with the
 * server setting pointed at it, then prints what the screen holds (visible texts) and saves a PNG of each
 * window after the launch and after each step.
 *
 * Steps, from -Dsteps, separated by ';': "tap:NAME" taps the shown view whose id name or text is NAME,
 * "type:NAME=TEXT" types TEXT into that field, "back" presses back, "wait" lets the app run a while (and moves
 * the clock on by a second, for delayed work), "rows:N" stores N exam results through the app's own DAO,
 * "nav:DEST?key=value&..." navigates the NavController to the destination id DEST with those arguments
 * (whole numbers as ints, the rest as strings), "result:KEY=VALUE,..." answers the last activity started for a
 * result with RESULT_OK and these string extras (e.g. the Google sign-in stand-in's email, display_name, id),
 * "stop-server" stops the stub server.
 * With -Dserver=off no server is started and the setting points at a closed port. -Dlogin=EMAIL creates that
 * account on the server and saves its login in the app (signed in).
 * A tap on a disabled view presses nothing and says so; after each step, each activity it started is printed
 * (action and data, and a chooser's inner type, text and stream).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * A path relative to the working directory; shot numbers the PNGs across the whole run:
     * 01.png, 02.png and on.
     */
    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        // Port 0 lets the stub server take any free port; baseUrl reports the one it got.
        StubServer server = "off".equals(System.getProperty("server")) ? null : StubServer.start(0);
        // Set before the activity is built, so the app starts already pointed at the server, or at
        // a port nothing answers on.
        System.setProperty("app.server.url", server != null ? server.baseUrl() : "http://127.0.0.1:9/");
        try {
            // The account is created on the server, so -Dlogin has no effect with -Dserver=off. It
            // runs before the launch so the saved login is there at start.
            if (server != null && System.getProperty("login") != null) signIn(server, System.getProperty("login"));
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            settle();
            show("launch");
            // Intents started during the launch are printed too, and the last one is kept for a
            // later result: step.
            Intent started = printStarted(activity, null);
            String steps = System.getProperty("steps", "");
            // An empty -Dsteps gives one empty step, which is skipped, so only the launch is
            // shown.
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                String note = null;
                if (step.equals("back")) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } else if (step.startsWith("tap:")) {
                    // A text match is often a label inside a clickable row; the loop below climbs
                    // to the nearest clickable parent, or stops at the window's root.
                    View view = find(step.substring(4));
                    if (view == null) throw new AssertionError("no shown view " + step.substring(4));
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    // As a finger: a disabled view takes no press.
                    if (view.isEnabled()) view.performClick();
                    else note = "  disabled: " + step.substring(4) + " is not pressed";
                } else if (step.startsWith("type:")) {
                    // Split at the first '=' only, so TEXT may itself contain '='. A step with no
                    // '=' throws on parts[1].
                    String[] parts = step.substring(5).split("=", 2);
                    View view = find(parts[0]);
                    // A TextInputLayout found by its id stands for the EditText inside it.
                    if (view instanceof TextInputLayout) view = ((TextInputLayout) view).getEditText();
                    if (!(view instanceof EditText)) throw new AssertionError("no shown field " + parts[0]);
                    ((EditText) view).setText(parts[1]);
                } else if (step.startsWith("nav:")) {
                    String[] parts = step.substring(4).split("\\?", 2);
                    android.os.Bundle args = new android.os.Bundle();
                    for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
                        String[] kv = pair.split("=", 2);
                        // Whole numbers, with an optional minus, go in as ints: tag_id=13 gives
                        // int 13 and title=Nouns a string. Digits beyond the int range make
                        // parseInt throw, and a pair with no '=' throws on kv[1].
                        if (kv[1].matches("-?\\d+")) args.putInt(kv[0], Integer.parseInt(kv[1])); else args.putString(kv[0], kv[1]);
                    }
                    androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
                    // getIdentifier gives 0 for an unknown name, which names no destination.
                    host.getNavController().navigate(activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()), args);
                } else if (step.startsWith("rows:")) {
                    storeResults(activity, Integer.parseInt(step.substring(5)));
                } else if (step.startsWith("result:")) {
                    android.content.Intent data = new android.content.Intent();
                    // Pairs with no '=' are skipped here, unlike in nav:.
                    for (String pair : step.substring(7).split(",")) {
                        String[] kv = pair.split("=", 2);
                        if (kv.length == 2) data.putExtra(kv[0], kv[1]);
                    }
                    // started holds the last activity started by any earlier step or by the
                    // launch.
                    shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, data);
                } else if (step.equals("stop-server")) {
                    // Setting it to null keeps the finally block from stopping the server a second
                    // time.
                    if (server != null) server.stop();
                    server = null;
                } else if (step.equals("wait")) {
                    // Moves the paused main looper's clock on by one second, so work posted with a
                    // delay of up to a second runs.
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                } else {
                    throw new AssertionError("unknown step " + step);
                }
                // Every step, back and wait included, is settled, shown, and has its started
                // activities printed.
                settle();
                show(step);
                if (note != null) System.out.println(note);
                started = printStarted(activity, started);
            }
        } finally {
            if (server != null) server.stop();
        }
    }

    /**
     * Prints each activity started since the last call, as a device would open it (action and data, and a
     * chooser's inner type, text and stream); answers the last of them, or last when there is none.
     */
    private static Intent printStarted(MainActivity activity, Intent last) {
        // getNextStartedActivity removes each intent it returns, so each one is printed only once
        // across calls; last follows the newest one printed.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; last = intent) {
            System.out.println("  started: " + intent.getAction() + (intent.getData() != null ? " " + intent.getData() : ""));
            Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (inner != null) {
                System.out.println("    chooser of " + inner.getAction() + ": type " + inner.getType() + ", text "
                    + inner.getStringExtra(Intent.EXTRA_TEXT) + ", stream " + inner.getParcelableExtra(Intent.EXTRA_STREAM));
            }
        }
        // If nothing new was started, the earlier activity is returned unchanged, so a result:
        // step can still answer it.
        return last;
    }

    /** Stores n exam results ("Exam 1" oldest, 600 s each) through the app's own DAO. */
    private static void storeResults(MainActivity activity, int n) throws Exception {
        com.welvotor.learngujaratigrammar.features.data.source.database.MyDatabase database =
                new com.welvotor.learngujaratigrammar.features.data.DataModule(activity).getDatabase();
        // End times step by 60 000 ms per row from a fixed base, so Exam 1 is the oldest and Exam
        // 3 ends 120 000 ms after it.
        for (int i = 1; i <= n; i++) {
            com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult result =
                    new com.welvotor.learngujaratigrammar.features.domain.model.database.LiveTestResult(
                            null, "Exam " + i, null, "Nouns", 600, 10, 7, 2, 1, 1_700_000_000_000L + i * 60_000L);
            // insert is a suspend function; from Java it is given the continuation inside
            // runBlocking, so each row is written before the next one.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> database.getTestResultDao().insert(result, continuation));
        }
        database.close();
    }

    private static void signIn(StubServer server, String email) throws Exception {
        // The account is created through the server itself, so the userId the server holds and the
        // saved login agree.
        String account = post(server, "create-account", "{\"emailId\":\"" + email + "\",\"authPlatform\":10,\"countryCode\":\"in\","
            + "\"appPlatform\":10,\"appId\":60,\"userProfileName\":\"" + email.split("@")[0] + "\",\"isProUser\":false,\"planId\":10,"
            + "\"planActivationTime\":-1,\"planValidity\":0,\"freeTrialUsage\":false}");
        // userId is cut from the JSON reply by a pattern. A reply without it stays whole, and
        // parseLong throws.
        long userId = Long.parseLong(account.replaceAll(".*\"userId\":(\\d+).*", "$1"));
        String login = new Moshi.Builder().build().adapter(AccountLogin.class)
            .toJson(new AccountLogin(1, email, userId, email.split("@")[0], 10, "in", 60, 1, 0L));
        // The same preferences file and account_login key the app reads its saved login from.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefsHolder.PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit().putString("account_login", login).commit();
    }

    private static String post(StubServer server, String endpoint, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Replies other than 200 are read from the error stream, since getInputStream throws on
        // error codes.
        try (InputStream in = connection.getResponseCode() == 200 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lets the main looper run the posted work while background calls (server, database) finish. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling and 50 ms sleeps give background threads about 1.5 s to post
        // results; the final idle runs whatever the last sleep let through.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // WindowManagerGlobal is a hidden class reached by reflection; its mViews holds the root
        // view of each added window, dialogs included.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied, so windows added or removed later do not change the list being walked.
        return new ArrayList<>((List<View>) views.get(instance));
    }

    private static View find(String name) throws Exception {
        List<View> roots = windows();
        // The newest window is searched first, so a dialog's view wins over one behind it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String name) {
        // A hidden view is skipped together with all of its children.
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched before the view itself, so the first match found depth-first
            // wins over its parents.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        if (view.getId() != View.NO_ID && name.equals(idName(view))) return view;
        // The text must match NAME in full, not merely contain it.
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) return view;
        return null;
    }

    private static String idName(View view) {
        try {
            // getResourceEntryName throws for an id with no resource entry; such a view then
            // matches by text only.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void show(String step) throws Exception {
        System.out.println("== after " + step);
        screens.mkdirs();
        for (View root : windows()) {
            // Hidden windows are neither listed nor drawn.
            if (!root.isShown()) continue;
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("  window " + root.getClass().getSimpleName() + ": " + texts);
            // A window not laid out yet has zero size; it is listed but not drawn, because
            // createBitmap rejects a zero width or height.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // shot counts across all steps and windows, so the file names sort in the order
                // the pictures were taken.
                File file = new File(screens, String.format("%02d.png", ++shot));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  picture: " + file.getAbsolutePath());
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
