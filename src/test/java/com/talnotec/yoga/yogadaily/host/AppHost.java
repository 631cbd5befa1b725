/*
 * The start command's host (run by ./start; not a test, so surefire skips it): launches the app
 * under Robolectric from the manifest's launcher activity, runs the main looper in real time and
 * lets a person use the app from stdin. Commands: click <id-name or text>, type <id-name> <text>,
 * back, menu <id-name>, wait <ms>, shot <file.png>, quit; an empty line prints the screen again.
 * It only starts, drives and shows the app's own classes.
 */
package com.talnotec.yoga.yogadaily.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inspector.WindowInspector;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppHost.RestartingMediaPlayer.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** One started activity: its controller and the request code its starter waits on (-1: none). */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        int request;
        Activity activity() { return controller.get(); }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private int toasts, spoken;
    private TextToSpeech voice;
    /** The SurfaceViews that have their surface. */
    private final Set<View> surfaces = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The windows and screen last printed, when to print next (-1: on a change), when a window was last drawn. */
    private String windows = "", shown;
    private long due = 0, drawn, waitUntil;

    @Test
    public void run() throws Exception {
        BlockingQueue<String> commands = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) commands.add(line);
            } catch (Exception ignored) {
            }
            commands.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        // Robolectric's MediaPlayer plays each clip the app opens (its placeholder sounds) for one second.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Frames come at the display's rate as the clock passes them, instead of each posted frame moving the clock on.
        ShadowChoreographer.setPaused(true);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        boolean echo = System.console() == null;
        for (long last = System.nanoTime(); ; ) {
            boolean waiting = System.nanoTime() < waitUntil;
            if (!waiting && waitUntil != 0) { // a wait has ended: show the screen
                waitUntil = 0;
                due = SystemClock.uptimeMillis() + 100;
            }
            String command = due >= 0 || waiting ? null : commands.poll(20, TimeUnit.MILLISECONDS);
            if (due >= 0 || waiting) Thread.sleep(10);
            long ms = (System.nanoTime() - last) / 1_000_000;
            last += ms * 1_000_000;
            advance(ms);
            if (stack.isEmpty()) {
                System.out.println("(the app has no activity left)");
                return;
            }
            if (command == null) continue;
            if (echo) System.out.println("> " + command);
            String[] w = (command.trim() + " ").split(" ", 2);
            if (w[0].equals("quit")) return;
            // A wait lets the time pass as it does for a person: in real time, so that the app's
            // own threads and timers keep pace with its main looper.
            if (w[0].equals("wait") && w[1].trim().matches("\\d+")) {
                waitUntil = System.nanoTime() + Long.parseLong(w[1].trim()) * 1_000_000;
                continue;
            } else if (!w[0].isEmpty() && !command(w[0], w[1].trim()))
                System.out.println("(unknown command or target: " + command + ")");
            due = SystemClock.uptimeMillis() + 100; // shows the screen after the next frames and work
        }
    }

    private boolean command(String verb, String arg) throws Exception {
        switch (verb) {
            case "click": {
                View v = null;
                for (View found : find(arg)) {
                    for (v = found; v != null && !v.isClickable() && !(v.getParent() instanceof AbsListView)
                            && !(v instanceof AdapterView); v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    }
                    if (v != null) break;
                }
                if (v == null) return false;
                if (!v.isEnabled()) System.out.println("(disabled)");
                else if (v.getParent() instanceof AbsListView && !v.isClickable()) {
                    AbsListView list = (AbsListView) v.getParent();
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                } else v.performClick();
                return true;
            }
            case "type": {
                String[] w = (arg + " ").split(" ", 2);
                for (View v : find(w[0]))
                    if (v instanceof TextView) {
                        // A number picker (also one that keeps the keyboard away, as scrolling it would)
                        // takes the value through its own field when that loses focus.
                        ViewGroup picker = v.getParent() instanceof NumberPicker ? (ViewGroup) v.getParent() : null;
                        int focusability = picker == null ? 0 : picker.getDescendantFocusability();
                        if (picker != null) picker.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                        if (picker != null) v.requestFocusFromTouch();
                        else v.requestFocus();
                        ((TextView) v).setText(w[1].trim());
                        if (picker != null) {
                            v.clearFocus();
                            picker.setDescendantFocusability(focusability);
                        }
                        return true;
                    }
                return false;
            }
            case "scroll": { // swipes the list or scroll view (or the one that holds it) up by most of its height
                for (View v : find(arg)) {
                    for (View s = v; s != null; s = s.getParent() instanceof View ? (View) s.getParent() : null)
                        if (s.canScrollVertically(1)) { v = s; break; }
                    v.scrollBy(0, v.getHeight() * 3 / 4);
                    return true;
                }
                return false;
            }
            case "back": {
                List<View> roots = roots();
                View root = roots.get(roots.size() - 1);
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return true;
            }
            case "menu": {
                int id = app.getResources().getIdentifier(arg, "id", app.getPackageName());
                for (View v : views())
                    if (id != 0 && menu(v) != null && menu(v).findItem(id) != null) {
                        menu(v).performIdentifierAction(id, 0);
                        return true;
                    }
                return false;
            }
            case "shot": {
                List<View> roots = roots();
                if (arg.isEmpty() || roots.isEmpty()) return false;
                View decor = roots.get(0);
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                for (View root : roots) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                    if (root != decor && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                        canvas.drawColor(Math.round(lp.dimAmount * 255) << 24);
                    Rect at = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    if (root != decor) Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(at),
                            lp.x, lp.y, at, root.getLayoutDirection());
                    canvas.save();
                    canvas.translate(at.left, at.top);
                    root.draw(canvas);
                    canvas.restore();
                }
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("(wrote " + arg + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
                return true;
            }
            default:
                return false;
        }
    }

    /** Lets ms of app time pass in small steps, following the activities the app starts and finishes. */
    private void advance(long ms) {
        do {
            long step = Math.min(ms, 10);
            try {
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(step));
            } catch (NullPointerException e) {
                // Robolectric's recreate() wants the new window's focus before its first frame; the
                // recreated activity is up, and gets its frames as the clock moves on.
                if (Arrays.stream(e.getStackTrace()).noneMatch(f -> f.getMethodName().equals("recreate"))) throw e;
            }
            ms -= step;
            follow();
            long now = SystemClock.uptimeMillis();
            if (stack.isEmpty()) continue;
            boolean frame = false;
            for (View root : roots()) // draws the changed windows as a phone's frames would (drives draw-time animations)
                if (root.isDirty()) {
                    // The frame's time, which ViewRootImpl sets only when it has a surface: view animations run on it.
                    ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", now);
                    root.draw(new Picture().beginRecording(root.getWidth(), root.getHeight()));
                    drawn = now;
                    frame = true;
                }
            if (frame) surfaces();
            if (due < 0 && !windows.equals(windowKey())) due = now + 100;
            // Shown once still, or a new window as soon as it has been laid out and drawn (it may animate or go away).
            List<View> roots = roots();
            boolean up = !roots.isEmpty() && roots.get(0) == top().getWindow().getDecorView();
            if (due >= 0 && now >= due && (up && (now - drawn >= 100 || !windows.equals(windowKey())) || now >= due + 2000)) print();
        } while (ms > 0);
    }

    /** Gives each shown SurfaceView its surface, and takes it back once hidden, as a phone's compositor does. */
    private void surfaces() {
        Set<View> shown = Collections.newSetFromMap(new IdentityHashMap<>());
        for (View v : views()) if (v instanceof SurfaceView) shown.add(v);
        for (View v : new ArrayList<>(surfaces)) {
            if (shown.contains(v)) continue;
            surfaces.remove(v);
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(v)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceDestroyed(holder);
        }
        for (View v : shown) {
            if (!surfaces.add(v)) continue;
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(v)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
        }
    }

    private void follow() {
        // The phone turns to the orientation that the top activity asks for, which recreates it.
        Entry entry = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        int asked = entry == null ? -1 : entry.activity().getRequestedOrientation();
        String turn = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "land"
                : asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "port" : null;
        if (turn != null && !turn.equals(RuntimeEnvironment.getQualifiers().contains("-land-") ? "land" : "port")) {
            RuntimeEnvironment.setQualifiers("+" + turn);
            Activity before = entry.activity();
            Configuration screen = app.getResources().getConfiguration(), turned = new Configuration(before.getResources().getConfiguration());
            turned.orientation = screen.orientation; // the activity's own locale and the like stay
            turned.screenWidthDp = screen.screenWidthDp;
            turned.screenHeightDp = screen.screenHeightDp;
            turned.screenLayout = screen.screenLayout;
            // What changed is told from the activity's resources (which carry its own locale), so
            // that an activity that handles orientation changes itself keeps running.
            System.setProperty("robolectric.configurationChangeFix", "false");
            entry.controller.configurationChange(turned);
            if (entry.activity() != before) entry.controller.visible();
            System.out.println("(turned to " + (turn.equals("land") ? "landscape" : "portrait") + ")");
        }
        for (boolean again = true; again; ) {
            again = false;
            // Robolectric hands out the most recent start first; an activity may start several in a row.
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (int i = stack.size() - 1; i >= 0; i--)
                for (ShadowActivity.IntentForResult next; (next = shadowOf(stack.get(i).activity()).getNextStartedActivityForResult()) != null; )
                    started.add(0, next);
            for (ShadowActivity.IntentForResult next : started) {
                start(next.intent, next.requestCode);
                again = true;
            }
            if (!again) for (int i = stack.size() - 1; i >= 0 && !again; i--)
                if (stack.get(i).activity().isFinishing()) {
                    close(i, true);
                    again = true;
                }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            String text = ShadowToast.getTextOfLatestToast();
            StringBuilder out = new StringBuilder("toast: " + (text == null ? "" : text) + "\n");
            if (ShadowToast.getLatestToast().getView() != null) dump(ShadowToast.getLatestToast().getView(), 1, out);
            System.out.print(out);
        }
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        List<String> said = tts == null ? List.of() : shadowOf(tts).getSpokenTextList();
        if (tts != voice) { // a new TextToSpeech: its engine is ready, as a phone's reports once bound
            spoken = 0;
            voice = tts;
            if (tts != null && shadowOf(tts).getOnInitListener() != null)
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        for (; spoken < said.size(); spoken++) System.out.println("speech: " + said.get(spoken));
    }

    private void start(Intent intent, int request) {
        ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
        if (info == null || !info.packageName.equals(app.getPackageName())) {
            System.out.println("(no activity of this app handles " + intent + ")");
            if (request >= 0) shadowOf(top()).callOnActivityResult(request, Activity.RESULT_CANCELED, null);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            while (!stack.isEmpty()) close(stack.size() - 1, false);
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.controller.pause();
        Entry entry = new Entry();
        entry.request = request;
        try {
            entry.controller = Robolectric.buildActivity(
                    Class.forName(info.name, true, getClass().getClassLoader()).asSubclass(Activity.class),
                    new Intent(intent).setClassName(info.packageName, info.name));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(entry);
        entry.controller.setup();
        if (below != null) below.controller.saveInstanceState(new Bundle()).stop();
    }

    /** Removes stack entry i (finished, or cleared with its task), handing its result to its starter. */
    private void close(int i, boolean result) {
        Entry entry = stack.remove(i);
        boolean top = i == stack.size();
        if (top) entry.controller.pause();
        if (result && i > 0 && entry.request >= 0) {
            ShadowActivity shadow = shadowOf(entry.activity());
            shadowOf(stack.get(i - 1).activity())
                    .callOnActivityResult(entry.request, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (top && i > 0) stack.get(i - 1).controller.restart().resume().visible();
        entry.controller.stop().destroy();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).activity();
    }

    /** The windows shown on the screen: the top activity's, then its dialogs and popups in order. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>(), decors = new ArrayList<>();
        for (Entry entry : stack) decors.add(entry.activity().getWindow().getDecorView());
        View decor = top().getWindow().getDecorView();
        for (View root : WindowInspector.getGlobalWindowViews()) {
            Activity owner = owner(root.getContext());
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow() && (root == decor
                    || !decors.contains(root) && (owner == null || owner == top())))
                roots.add(root == decor ? 0 : roots.size(), root);
        }
        return roots;
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper)
            context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    private String windowKey() {
        StringBuilder key = new StringBuilder(top().toString());
        for (View root : roots()) key.append(' ').append(System.identityHashCode(root));
        return key.toString();
    }

    private void print() {
        windows = windowKey();
        due = -1;
        StringBuilder out = new StringBuilder();
        for (View root : roots()) {
            String name = root == top().getWindow().getDecorView() ? top().getClass().getSimpleName() : "popup";
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.getWindow().getDecorView() == root) name = "dialog " + dialog.getClass().getSimpleName();
            out.append("== ").append(name).append(" ==\n");
            dump(root, 0, out);
        }
        System.out.print(out.toString().equals(shown) ? "(screen unchanged)\n" : out);
        System.out.flush();
        shown = out.toString();
    }

    private void dump(View v, int depth, StringBuilder out) {
        if (hidden(v)) return;
        String line = describe(v);
        if (line != null) out.append("  ".repeat(depth++)).append(line).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth, out);
    }

    /** One line for a view worth showing (an id, a text or a click), else null. */
    private static String describe(View v) {
        StringBuilder s = new StringBuilder();
        String id = idName(v);
        if (id != null) s.append('#').append(id);
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            String t = text.length() > 80 ? text.subSequence(0, 79) + "…" : text.toString();
            if (text.length() > 0) s.append(" \"").append(t.replace("\n", "\\n")).append('"');
            else if (v instanceof EditText && ((TextView) v).getHint() != null)
                s.append(" [").append(((TextView) v).getHint()).append(']');
        }
        if (v.getContentDescription() != null) s.append(" (").append(v.getContentDescription()).append(')');
        if (v instanceof Checkable && (!(v instanceof Button) || v instanceof CompoundButton)) s.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        Menu menu = menu(v);
        if (menu != null)
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) s.append(i == 0 ? " menu:" : ",").append(' ').append(idName(v, item.getItemId()))
                        .append(" \"").append(item.getTitle()).append('"');
            }
        if (!v.isClickable() && (s.length() == 0 || v instanceof ViewGroup && menu == null
                && v.getContentDescription() == null && !(v instanceof AdapterView || v instanceof RecyclerView)))
            return null;
        if (v.isClickable() && !v.isEnabled()) s.append(" (disabled)");
        return v.getClass().getSimpleName() + (s.length() > 0 && s.charAt(0) != ' ' ? " " : "") + s;
    }

    /** Whether v is not shown: not visible, beside its parent (a pager's other pages), or behind an open drawer. */
    private static boolean hidden(View v) {
        ViewGroup parent = v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
        int left = parent == null ? 0 : v.getLeft() - parent.getScrollX();
        if (parent != null && v.getWidth() > 0 && (left + v.getWidth() <= 0 || left >= parent.getWidth())) return true;
        if (!(v.getParent() instanceof DrawerLayout)) return v.getVisibility() != View.VISIBLE;
        DrawerLayout drawers = (DrawerLayout) v.getParent();
        return v.getVisibility() != View.VISIBLE || ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity
                == Gravity.NO_GRAVITY && (drawers.isDrawerOpen(Gravity.START) || drawers.isDrawerOpen(Gravity.END));
    }

    private static Menu menu(View v) {
        if (v instanceof androidx.appcompat.widget.Toolbar) return ((androidx.appcompat.widget.Toolbar) v).getMenu();
        if (v instanceof android.widget.Toolbar) return ((android.widget.Toolbar) v).getMenu();
        return null;
    }

    private static String idName(View v) {
        return idName(v, v.getId());
    }

    private static String idName(View v, int id) {
        if (id == View.NO_ID || id == 0) return null;
        try {
            return v.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The shown views, from the topmost window down, whose id name, text or description is name. */
    private List<View> find(String name) {
        List<View> found = new ArrayList<>(), views = new ArrayList<>(), roots = roots();
        shown(roots.get(roots.size() - 1), views); // the topmost window takes the input, as on a phone
        for (View v : views)
            if (name.equals(idName(v)) || v instanceof TextView && name.equals(((TextView) v).getText().toString())
                    || v.getContentDescription() != null && name.equals(v.getContentDescription().toString()))
                found.add(v);
        return found;
    }

    /** Every shown view, the topmost window's first. */
    private List<View> views() {
        List<View> views = new ArrayList<>(), roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) shown(roots.get(i), views);
        return views;
    }

    private static void shown(View v, List<View> out) {
        if (hidden(v)) return;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Robolectric's MediaPlayer schedules the next pass twice when a clip restarts at the end of a
     * pass (looping, or started again by its completion listener), so the passes would double each
     * time; a start drops the pending events of the pass before.
     */
    @Implements(MediaPlayer.class)
    public static class RestartingMediaPlayer extends ShadowMediaPlayer {
        @Override
        public void doStart() {
            getHandler().removeMessages(1, ReflectionHelpers.getStaticField(ShadowMediaPlayer.class, "completionCallback"));
            Object next = ReflectionHelpers.getField(this, "nextPlaybackEvent");
            if (next != null) getHandler().removeMessages(1, next);
            super.doStart();
        }
    }
}
