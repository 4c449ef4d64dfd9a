package com.welvotor.learngujaratigrammar;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import server.StubServer;

/**
 * The start command (README): starts the stub server, launches MainActivity under Robolectric with the
 * server setting pointed at it, then prints what the screen holds (visible texts) and saves a PNG of each
 * window after the launch and after each step.
 *
 * Steps, from -Dsteps, separated by ';': "tap:NAME" taps the shown view whose id name or text is NAME,
 * "type:NAME=TEXT" types TEXT into that field, "back" presses back, "wait" lets the app run a while,
 * "result:KEY=VALUE,..." answers the last activity started for a result with RESULT_OK and these string
 * extras (e.g. the Google sign-in stand-in's email, display_name, id), "stop-server" stops the stub server.
 * With -Dserver=off no server is started and the setting points at a closed port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        StubServer server = "off".equals(System.getProperty("server")) ? null : StubServer.start(0);
        System.setProperty("app.server.url", server != null ? server.baseUrl() : "http://127.0.0.1:9/");
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            settle();
            show("launch");
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                if (step.equals("back")) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } else if (step.startsWith("tap:")) {
                    View view = find(step.substring(4));
                    if (view == null) throw new AssertionError("no shown view " + step.substring(4));
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                } else if (step.startsWith("type:")) {
                    String[] parts = step.substring(5).split("=", 2);
                    View view = find(parts[0]);
                    if (!(view instanceof EditText)) throw new AssertionError("no shown field " + parts[0]);
                    ((EditText) view).setText(parts[1]);
                } else if (step.startsWith("result:")) {
                    android.content.Intent data = new android.content.Intent();
                    for (String pair : step.substring(7).split(",")) {
                        String[] kv = pair.split("=", 2);
                        if (kv.length == 2) data.putExtra(kv[0], kv[1]);
                    }
                    android.content.Intent started = shadowOf(activity).getNextStartedActivity();
                    shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, data);
                } else if (step.equals("stop-server")) {
                    if (server != null) server.stop();
                    server = null;
                } else if (!step.equals("wait")) {
                    throw new AssertionError("unknown step " + step);
                }
                settle();
                show(step);
            }
        } finally {
            if (server != null) server.stop();
        }
    }

    /** Lets the main looper run the posted work while background calls (server, database) finish. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    private static View find(String name) throws Exception {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String name) {
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        if (view.getId() != View.NO_ID && name.equals(idName(view))) return view;
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) return view;
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void show(String step) throws Exception {
        System.out.println("== after " + step);
        screens.mkdirs();
        for (View root : windows()) {
            if (!root.isShown()) continue;
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("  window " + root.getClass().getSimpleName() + ": " + texts);
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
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
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
