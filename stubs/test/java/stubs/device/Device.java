// Device stand-in: an 800x480 landscape phone with a China Mobile SIM that runs one activity at a time
// under Robolectric.
// It plays the GL thread for libGDX activities (surface created and changed, then a frame per call),
// feeds touches and keys in as MotionEvents and KeyEvents, follows the activities that the current
// one starts, and prints what shows: the activity's views, the libGDX screen's visible actors,
// the open dialogs and the toast. It is on Wi-Fi and has an ANDROID_ID; its media player plays any
// sound as one clip of about 24 days, so a looping one never reaches its end (at each end of a looping
// clip Robolectric's media player posts the next playback twice, doubling its messages every loop).
// It points TaskManager.serverUrl and MainBaidu.host at the stand-ins (task_server and
// location_host in the stand-ins' settings file). Its gallery and camera are Gallery.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandIns;

public class Device {
    public static final int WIDTH = 800;
    public static final int HEIGHT = 480;
    /** Each frame advances Robolectric's clock, and so libGDX's delta time, by this much. */
    private static final long FRAME_MILLIS = 16;

    private static final class Running {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Running(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Running> activities = new ArrayDeque<>();
    private final List<String> notFollowed = new ArrayList<>();
    /**
     * Every GL call on this proxy does nothing, unlike a real GL context: a String result is a
     * fixed text, an int 0, a boolean false and anything else null, so nothing is drawn and an
     * array that glGet would fill stays as it was.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == String.class) {
                    return "device stand-in";
                }
                return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
            });
    private int toastsSeen;
    private String toast;
    private long toastUntil;

    private static Device last;

    private Device() {
    }

    /** Starts the activity on a new device, runs its first frame and returns the device. */
    public static Device start(Class<? extends Activity> type) {
        if (last != null) {
            last.end();
        }
        ShadowProcess.clearKilledProcesses();
        Properties settings = StandIns.settings();
        setStatic("in.dalvino.ssz.f.a.d.TaskManager", "serverUrl", settings.getProperty("task_server"));
        setStatic("in.dalvino.teppanyaki.baidu.MainBaidu", "host", settings.getProperty("location_host"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Context app = RuntimeEnvironment.getApplication();
        if (Secure.getString(app.getContentResolver(), Secure.ANDROID_ID) == null) {
            Secure.putString(app.getContentResolver(), Secure.ANDROID_ID, "5b3c1e0f9a7d2468");
        }
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.setQualifiers("+w" + WIDTH + "dp-h" + HEIGHT + "dp-land");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        Gallery.register(app);
        // A start is a new process: the timer thread of an earlier libGDX app in this JVM, that stops
        // once the app is another, is let go with its timers.
        if (Gdx.app != null) {
            ReflectionHelpers.<Array<?>>getStaticField(Timer.class, "instances").clear();
            ReflectionHelpers.setStaticField(Timer.class, "thread", null);
            ReflectionHelpers.setStaticField(Timer.class, "instance", null);
        }
        Device device = new Device();
        device.open(type, new Intent(RuntimeEnvironment.getApplication(), type), -1);
        device.frame();
        last = device;
        return device;
    }

    // One phone runs one game: the last device's game ends before another starts, as libGDX's timer
    // thread serves the application that runs (its activity stays, bound to the last test's context).
    private void end() {
        for (Running running : activities) {
            Activity activity = running.controller.get();
            if (activity instanceof AndroidApplication && !activity.isDestroyed()) {
                ReflectionHelpers.callInstanceMethod(((AndroidApplication) activity).getGraphics(), "destroy");
            }
        }
    }

    // Points a fixed address that the code names at the stand-ins, where the class is there.
    private static void setStatic(String className, String field, String value) {
        try {
            Class.forName(className).getField(field).set(null, value);
        } catch (ClassNotFoundException e) {
            // not in this build
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** start(type) for the activity class of that name. */
    public static Device start(String activityClass) throws ClassNotFoundException {
        return start(Class.forName(activityClass).asSubclass(Activity.class));
    }

    // The app killed its own process: on a phone nothing of it runs any more.
    private static boolean killed() {
        return ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    /** The current activity. */
    public Activity activity() {
        return activities.peek().controller.get();
    }

    private AndroidGraphics graphics() {
        Activity activity = activity();
        if (!(activity instanceof AndroidApplication) || activity.isDestroyed() || killed()) {
            return null;
        }
        return (AndroidGraphics) ((AndroidApplication) activity).getGraphics();
    }

    private void open(Class<? extends Activity> type, Intent intent, int requestCode) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        activities.push(new Running(controller, requestCode));
        controller.setup();
        AndroidGraphics graphics = graphics();
        if (graphics != null) {
            graphics.onSurfaceCreated(gl, null);
            graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
            graphics.getView().requestFocus();
        }
    }

    /** Runs one frame: the main looper for 16 ms, then libGDX's frame; then follows started and finished activities. */
    public void frame() {
        // libGDX's timer thread stops with the game that started it (paused or left behind by an earlier
        // device in this JVM): it goes on for the game on the screen
        Object timerThread = Gdx.app == null ? null : ReflectionHelpers.getStaticField(Timer.class, "thread");
        if (timerThread != null && Gdx.app == activity() && ReflectionHelpers.getField(timerThread, "app") != Gdx.app) {
            ReflectionHelpers.callInstanceMethod(timerThread, "pause");
            ReflectionHelpers.callInstanceMethod(timerThread, "resume");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        AndroidGraphics graphics = graphics();
        if (graphics != null) {
            graphics.onDrawFrame(gl);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        seeToast();
        try {
            Thread.sleep(FRAME_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Runs frames, at most 1000, until the screen shows the text; returns the screen. */
    public String until(String shown) {
        return until(shown, 1000);
    }

    /** Runs frames, at most the given number, until the screen shows the text; returns the screen. */
    public String until(String shown, int frames) {
        for (int frame = 0; ; frame++) {
            String screen = screen();
            if (screen.contains(shown)) {
                return screen;
            }
            if (frame == frames) {
                throw new AssertionError("never showed " + shown + ":\n" + screen);
            }
            frame();
        }
    }

    /** Runs frames, at most 1000, until the condition holds. */
    public void until(BooleanSupplier condition) {
        for (int frame = 0; !condition.getAsBoolean(); frame++) {
            if (frame == 1000) {
                throw new AssertionError("not reached; screen:\n" + screen());
            }
            frame();
        }
    }

    private void follow() {
        IntentForResult started;
        while ((started = shadowOf(activity()).getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
            ResolveInfo resolved = name == null ? activity().getPackageManager().resolveActivity(intent, 0) : null;
            if (resolved != null) {
                name = resolved.activityInfo.name;
            }
            Class<? extends Activity> type;
            try {
                type = name == null ? null : Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                type = null;
            }
            if (type == null) {
                notFollowed.add(intent.toUri(0));
                continue;
            }
            ActivityController<? extends Activity> previous = activities.peek().controller;
            previous.pause();
            open(type, intent, started.requestCode);
            previous.stop();
        }
        while (activity().isFinishing() && !activity().isDestroyed() && !killed()) {
            Running finished = activities.size() > 1 ? activities.pop() : activities.peek();
            Activity done = finished.controller.get();
            finished.controller.pause().stop().destroy();
            if (finished == activities.peek()) {
                return;
            }
            ActivityController<? extends Activity> previous = activities.peek().controller;
            previous.restart();
            if (finished.requestCode >= 0) {
                shadowOf(previous.get()).callOnActivityResult(finished.requestCode, shadowOf(done).getResultCode(),
                        shadowOf(done).getResultIntent());
            }
            previous.resume();
        }
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        AndroidGraphics graphics = graphics();
        if (graphics != null) {
            graphics.getView().dispatchTouchEvent(event);
        } else {
            activity().dispatchTouchEvent(event);
        }
        event.recycle();
    }

    /** Touches and releases the screen at x, y (pixels, origin top left), a frame each. */
    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** Touches at x1, y1, moves to x2, y2 and releases there, a frame each. */
    public void drag(int x1, int y1, int x2, int y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frame();
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        frame();
        touch(MotionEvent.ACTION_UP, x2, y2);
        frame();
    }

    /** Presses and releases the back key, a frame each, in the open dialog or else the activity. */
    public void back() {
        Dialog dialog = topDialog();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (dialog != null) {
                dialog.dispatchKeyEvent(event);
            } else {
                activity().dispatchKeyEvent(event);
            }
            frame();
        }
    }

    /** Types the text into the focused text field of the open dialog (else of the activity), then moves on to the next one. */
    public void type(String text) {
        List<EditText> fields = new ArrayList<>();
        collect(roots().get(0), EditText.class, fields);
        if (fields.isEmpty()) {
            throw new IllegalStateException("no text field to type into");
        }
        int index = 0;
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).isFocused()) {
                index = i;
            }
        }
        fields.get(index).setText(text);
        if (index + 1 < fields.size()) {
            fields.get(index + 1).requestFocus();
        }
        frame();
    }

    /** Clicks the view whose text or id name is the name (open dialogs first), else taps the stage actor that shows it. */
    public void press(String name) {
        for (View root : roots()) {
            View view = find(root, name);
            if (view != null) {
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                frame();
                return;
            }
        }
        for (Stage stage : stages()) {
            Actor actor = find(stage.getRoot(), name);
            if (actor != null) {
                float[] bounds = bounds(stage, actor);
                int x = Math.round(bounds[0] + bounds[2] / 2), y = Math.round(bounds[1] + bounds[3] / 2);
                if (x < 0 || y < 0 || x >= WIDTH || y >= HEIGHT) {
                    throw new IllegalStateException(name + " is off the screen, at " + x + "," + y);
                }
                tap(x, y);
                return;
            }
        }
        throw new IllegalArgumentException("nothing to press: " + name);
    }

    /** What shows: the activity, its views and libGDX actors, open dialogs, the toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = activity();
        out.append("activity ").append(activity.getClass().getName()).append(activity.isDestroyed() || killed() ? " (ended)" : "")
                .append('\n');
        for (String intent : notFollowed) {
            out.append("started, not followed: ").append(intent).append('\n');
        }
        notFollowed.clear();
        views(activity.getWindow().getDecorView(), 1, out);
        for (Dialog dialog : dialogs()) {
            out.append("dialog ").append(dialog.getClass().getName()).append('\n');
            views(dialog.getWindow().getDecorView(), 1, out);
        }
        seeToast();
        if (SystemClock.uptimeMillis() < toastUntil) {
            out.append("toast \"").append(toast).append("\"\n");
        }
        return out.toString();
    }

    /** A new toast shows for its duration: 2 s, or 3.5 s when long. */
    private void seeToast() {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            toast = ShadowToast.getTextOfLatestToast();
            boolean isLong = ShadowToast.getLatestToast().getDuration() == Toast.LENGTH_LONG;
            toastUntil = SystemClock.uptimeMillis() + (isLong ? 3500 : 2000);
        }
    }

    /** The open dialogs of the current activity. */
    private List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && !showing.contains(dialog) && (context == activity() || !(context instanceof Activity))) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    private Dialog topDialog() {
        List<Dialog> showing = dialogs();
        return showing.isEmpty() ? null : showing.get(showing.size() - 1);
    }

    /** Window roots, the top dialog first and the activity last. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private static View find(View root, String name) {
        List<View> views = new ArrayList<>();
        collect(root, View.class, views);
        for (View view : views) {
            if (view.isEnabled() && (name.equals(idName(view))
                    || view instanceof TextView && name.equals(((TextView) view).getText().toString()))) {
                return view;
            }
        }
        return null;
    }

    private void views(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        AndroidGraphics graphics = graphics();
        if (graphics != null && view == graphics.getView()) {
            indent(out, depth).append("libGDX view\n");
            actors(depth + 1, out);
            return;
        }
        String id = idName(view);
        String line = null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (id != null || text.length() > 0 || view instanceof EditText) {
                line = "\"" + text.getText() + "\"";
                if (view instanceof EditText && text.getHint() != null) {
                    line += " hint \"" + text.getHint() + "\"";
                }
                if (view instanceof Checkable) {
                    line += ((Checkable) view).isChecked() ? " checked" : " unchecked";
                }
            }
        } else if (view instanceof WebView) {
            line = ((WebView) view).getUrl();
        } else if (view instanceof ImageView && id != null || view.isClickable()) {
            line = "";
        }
        if (line != null) {
            indent(out, depth).append(view.getClass().getSimpleName()).append(id != null ? "#" + id : "")
                    .append(line.isEmpty() ? "" : " " + line).append(view.isClickable() ? " (clickable)" : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), line != null ? depth + 1 : depth, out);
            }
        }
    }

    private static StringBuilder indent(StringBuilder out, int depth) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        return out;
    }

    private static void stagesIn(Object owner, Set<Stage> stages) {
        for (Class<?> type = owner.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Stage.class.isAssignableFrom(field.getType())) {
                    try {
                        field.setAccessible(true);
                        Stage stage = (Stage) field.get(owner);
                        if (stage != null) {
                            stages.add(stage);
                        }
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        // not readable: left out
                    }
                }
            }
        }
    }

    /** The stages of the current libGDX screen (or of the listener) and those that take input. */
    private List<Stage> stages() {
        Set<Stage> stages = Collections.newSetFromMap(new IdentityHashMap<>());
        Activity activity = activity();
        if (!(activity instanceof AndroidApplication)) {
            return new ArrayList<>();
        }
        ApplicationListener listener = ((AndroidApplication) activity).getApplicationListener();
        Object screen = listener instanceof Game ? ((Game) listener).getScreen() : null;
        stagesIn(screen != null ? screen : listener, stages);
        InputProcessor input = ((AndroidApplication) activity).getInput().getInputProcessor();
        List<InputProcessor> inputs = new ArrayList<>();
        if (input instanceof InputMultiplexer) {
            for (InputProcessor processor : ((InputMultiplexer) input).getProcessors()) {
                inputs.add(processor);
            }
        } else if (input != null) {
            inputs.add(input);
        }
        for (InputProcessor processor : inputs) {
            if (processor instanceof Stage) {
                stages.add((Stage) processor);
            }
        }
        return new ArrayList<>(stages);
    }

    private void actors(int depth, StringBuilder out) {
        ApplicationListener listener = ((AndroidApplication) activity()).getApplicationListener();
        if (listener instanceof Game) {
            Object screen = ((Game) listener).getScreen();
            indent(out, depth).append("screen ").append(screen == null ? "none" : screen.getClass().getName()).append('\n');
        }
        for (Stage stage : stages()) {
            for (Actor actor : stage.getRoot().getChildren()) {
                actor(stage, actor, depth, out);
            }
        }
    }

    /** Left, top, width, height of the box around the actor in screen pixels. */
    private static float[] bounds(Stage stage, Actor actor) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int corner = 0; corner < 4; corner++) {
            Vector2 point = new Vector2(corner % 2 * actor.getWidth(), corner / 2 * actor.getHeight());
            stage.stageToScreenCoordinates(actor.localToStageCoordinates(point));
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        return new float[] {left, top, right - left, bottom - top};
    }

    private static String text(Actor actor) {
        if (actor instanceof Label) {
            return ((Label) actor).getText().toString();
        }
        if (actor instanceof TextButton) {
            return ((TextButton) actor).getText().toString();
        }
        if (actor instanceof TextField) {
            return ((TextField) actor).getText();
        }
        return null;
    }

    /** The atlas region's name, or the image file's path. */
    private static String drawableName(Drawable drawable) {
        if (!(drawable instanceof TextureRegionDrawable)) {
            return null;
        }
        TextureRegion region = ((TextureRegionDrawable) drawable).getRegion();
        if (region instanceof AtlasRegion) {
            return ((AtlasRegion) region).name;
        }
        TextureData data = region.getTexture().getTextureData();
        return data instanceof FileTextureData ? ((FileTextureData) data).getFileHandle().path() : null;
    }

    private static String image(Actor actor) {
        if (actor instanceof Image) {
            return drawableName(((Image) actor).getDrawable());
        }
        if (actor instanceof Button) {
            return drawableName(((Button) actor).getStyle().up);
        }
        return null;
    }

    /** Visible, not scaled to nothing and not fully transparent. */
    private static boolean shown(Actor actor) {
        return actor.isVisible() && actor.getScaleX() != 0 && actor.getScaleY() != 0 && actor.getColor().a > 0;
    }

    private static Actor find(Group group, String name) {
        for (Actor actor : group.getChildren()) {
            if (!shown(actor)) {
                continue;
            }
            if (name.equals(text(actor)) || name.equals(actor.getName()) || name.equals(image(actor))) {
                return actor;
            }
            Actor inside = actor instanceof Group ? find((Group) actor, name) : null;
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    private static void actor(Stage stage, Actor actor, int depth, StringBuilder out) {
        if (!shown(actor)) {
            return;
        }
        String type = actor.getClass().getSimpleName();
        for (Class<?> c = actor.getClass(); type.isEmpty(); c = c.getSuperclass()) {
            type = c.getSuperclass().getSimpleName();
        }
        float[] bounds = bounds(stage, actor);
        indent(out, depth).append(type);
        if (actor.getName() != null) {
            out.append('#').append(actor.getName());
        }
        out.append(String.format(" %.0f,%.0f %.0fx%.0f", bounds[0], bounds[1], bounds[2], bounds[3]));
        String text = text(actor);
        String image = image(actor);
        if (text != null) {
            out.append(" \"").append(text).append('"');
        }
        if (image != null) {
            out.append(" [").append(image).append(']');
        }
        if (actor instanceof Slider) {
            out.append(String.format(" value %.0f", ((Slider) actor).getValue()));
        }
        if (actor.getListeners().size > 0 && actor.getTouchable() != Touchable.disabled) {
            out.append(" (touchable)");
        }
        out.append('\n');
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                actor(stage, child, depth + 1, out);
            }
        }
    }
}
