/*
 * Stand-in for the phone, which cannot be had here: it runs the app under Robolectric from the
 * manifest's launcher activity, follows the app's own startActivity, finish and CLEAR_TASK, lets
 * delayed work run as its clock moves, and shows the screen as text: a numbered list of the shown
 * views (id, kind, text, state), the open dialog, toasts, and intents handed outside the app.
 *
 * Run by stubs/start.sh, it reads lines from standard input:
 *   click N | type N text | back | swipe N | wait S | quit
 * and ends at the end of input. Tests drive the same class through its methods.
 */
package stubs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtevio.game.R;
import com.galtevio.game.api.RetrofitClient;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

public class Device {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities covered by another, stopped until they are on top again. */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private final Map<Integer, String> idNames = new HashMap<>();
    /** Intents the app handed to other apps, described, in order. */
    public final List<String> outside = new ArrayList<>();
    private int toastsSeen;
    private List<View> shown = new ArrayList<>();

    public Device() {
        // view animations run as the device draws its frames (drawFrame), as on a phone
        ShadowView.setUseRealViewAnimations(true);
        // as the phone does at the app's start, its content providers are created first
        try {
            for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class), info.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (Field field : R.id.class.getFields()) {
            try {
                idNames.put(field.getInt(null), field.getName());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the launcher activity the manifest names, as the home screen's icon does. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts one of the app's activities and lets it settle. */
    public Activity start(Intent intent) {
        open(intent);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog on top, or null. */
    public Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The shown view with this id name, in the dialog when one is open, else on the screen. */
    public View view(String idName) {
        for (View view : shownViews()) {
            if (idName.equals(idNames.get(view.getId()))) {
                return view;
            }
        }
        throw new AssertionError("no shown view " + idName + " on\n" + screen());
    }

    /** The shown view, of this id name, within the n-th item of the list with that id name. */
    public View item(String listId, int n, String idName) {
        View row = ((ViewGroup) view(listId)).getChildAt(n);
        return row.getId() != View.NO_ID && idName.equals(idNames.get(row.getId())) ? row : row.findViewById(idOf(idName));
    }

    public int idOf(String idName) {
        return ReflectionHelpers.getStaticField(R.id.class, idName);
    }

    /** A tap: the view, or the nearest ancestor that takes clicks, is clicked. */
    public void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        settle();
    }

    public void click(String idName) {
        click(view(idName));
    }

    public void type(View view, String text) {
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("that is not a text field");
        }
        ((EditText) view).setText(text);
        settle();
    }

    public void type(String idName, String text) {
        type(view(idName), text);
    }

    /** The back key, pressed and released: the open dialog takes it first. */
    public void back() {
        Window.Callback window = dialog() != null ? dialog() : top();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** A finger pulled down over the view, for pull-to-refresh. */
    public void swipe(View view) {
        View target = view;
        while (!(target instanceof SwipeRefreshLayout) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        float x = target.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1200; y += 30) {
            target.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(down, down + 1300, MotionEvent.ACTION_UP, x, 1200, 0));
        settle();
        waitSeconds(1);
    }

    /** Moves the clock on, a second at a time, running what falls due. */
    public void waitSeconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
        }
    }

    /** Runs the main thread until no request is in flight and nothing is left to do now. */
    public void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || inFlight() > 0;
            shadowOf(Looper.getMainLooper()).idle();
            busy |= follow();
            drawFrame();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Draws the shown windows, as the screen does each frame: scrolls and animations move on. */
    private void drawFrame() {
        if (top() != null) {
            draw(top().getWindow().getDecorView());
        }
        if (dialog() != null) {
            draw(dialog().getWindow().getDecorView());
        }
    }

    private static void draw(View root) {
        Object attachInfo = ReflectionHelpers.getField(root, "mAttachInfo");
        if (attachInfo != null) {
            // the frame's time, which view animations read
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
        root.draw(new Canvas());
    }

    private static int inFlight() {
        Retrofit retrofit = ReflectionHelpers.getStaticField(RetrofitClient.class, "retrofit");
        if (retrofit == null) {
            return 0;
        }
        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    /** Opens what the app started and closes what it finished; true when anything changed. */
    private boolean follow() {
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            changed = true;
            open(intent);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                close(stack.remove(i));
                changed = true;
            }
        }
        // as on a phone, the activity uncovered again is restarted
        if (!stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).restart().resume();
        }
        return changed;
    }

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            outside.add(describe(intent));
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.remove(stack.size() - 1));
            }
        }
        // the activity it covers is paused and stopped
        if (!stack.isEmpty() && stopped.add(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void close(ActivityController<? extends Activity> activity) {
        if (!stopped.remove(activity)) {
            activity.pause().stop();
        }
        activity.destroy();
    }

    private static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && inner != null) {
            return "chooser for " + describe(inner);
        }
        StringBuilder text = new StringBuilder("action=" + intent.getAction());
        if (intent.getData() != null) {
            text.append(" data=").append(intent.getData());
        }
        if (intent.getPackage() != null) {
            text.append(" package=").append(intent.getPackage());
        }
        if (intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
            text.append(" text=\"").append(intent.getStringExtra(Intent.EXTRA_TEXT).replace("\n", "\\n")).append('"');
        }
        return text.toString();
    }

    private List<View> shownViews() {
        List<View> views = new ArrayList<>();
        Dialog dialog = dialog();
        collect(dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView(), views);
        return views;
    }

    private void collect(View view, List<View> views) {
        if (!view.isShown()) {
            return;
        }
        boolean hasText = view instanceof TextView && (((TextView) view).getText().length() > 0 || view instanceof EditText);
        if (idNames.containsKey(view.getId()) || hasText) {
            views.add(view);
        }
        boolean drawerOpen = view instanceof DrawerLayout && ((DrawerLayout) view).isDrawerOpen(GravityCompat.START);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // an open drawer covers the rest of its layout
                if (!drawerOpen || ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                    collect(child, views);
                }
            }
        }
    }

    /** The screen as text; its numbers are what click, type and swipe take. */
    public String screen() {
        StringBuilder text = new StringBuilder();
        Activity top = top();
        text.append("== ").append(top == null ? "(no screen)" : top.getClass().getSimpleName()).append('\n');
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            text.append("   toast: ").append((String) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text")).append('\n');
        }
        for (String intent : outside) {
            text.append("   handed outside: ").append(intent).append('\n');
        }
        outside.clear();
        if (top == null) {
            return text.toString();
        }
        if (dialog() != null) {
            text.append("   [dialog]\n");
        }
        shown = shownViews();
        for (int i = 0; i < shown.size(); i++) {
            text.append(String.format("%3d. ", i + 1)).append(describe(shown.get(i))).append('\n');
        }
        return text.toString();
    }

    private String describe(View view) {
        StringBuilder text = new StringBuilder();
        if (idNames.containsKey(view.getId())) {
            text.append(idNames.get(view.getId())).append(' ');
        }
        text.append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            text.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
            if (view instanceof EditText && ((EditText) view).getHint() != null) {
                text.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
        }
        if (view.getContentDescription() != null) {
            text.append(" (").append(view.getContentDescription()).append(')');
        }
        if (view instanceof ImageView) {
            appendDrawable(text, " image=", ((ImageView) view).getDrawable());
        }
        appendDrawable(text, " background=", view.getBackground());
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            text.append(" [checked]");
        }
        if (!view.isEnabled()) {
            text.append(" [disabled]");
        }
        return text.toString();
    }

    private void appendDrawable(StringBuilder text, String label, Drawable drawable) {
        if (drawable == null) {
            return;
        }
        int id = shadowOf(drawable).getCreatedFromResId();
        try {
            if (id > 0 && app.getPackageName().equals(app.getResources().getResourcePackageName(id))
                    && "drawable".equals(app.getResources().getResourceTypeName(id))) {
                text.append(label).append(app.getResources().getResourceEntryName(id));
            }
        } catch (Resources.NotFoundException ignored) {
            // a drawable of the platform's own
        }
    }

    /** One line from standard input, carried out. False at quit. */
    public boolean command(String line) {
        String[] words = line.trim().split("\\s+", 3);
        try {
            switch (words[0]) {
                case "click":
                    click(shown.get(Integer.parseInt(words[1]) - 1));
                    return true;
                case "type":
                    type(shown.get(Integer.parseInt(words[1]) - 1), words.length > 2 ? words[2] : "");
                    return true;
                case "back":
                    back();
                    return true;
                case "swipe":
                    swipe(shown.get(Integer.parseInt(words[1]) - 1));
                    return true;
                case "wait":
                    waitSeconds(Integer.parseInt(words[1]));
                    return true;
                case "quit":
                    return false;
                default:
                    System.out.println("   ? commands: click N | type N text | back | swipe N | wait S | quit");
                    return true;
            }
        } catch (RuntimeException e) {
            System.out.println("   ? " + e.getMessage());
            return true;
        }
    }

    /** The session the start command runs: the app on this device, driven from standard input. */
    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            Device device = new Device();
            device.launch();
            System.out.print(device.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isBlank()) {
                    continue;
                }
                System.out.println("> " + line);
                if (!device.command(line)) {
                    break;
                }
                System.out.print(device.screen());
            }
        }
    }

    /** Starts the game server stand-in on a loopback port, points the app at it, runs the session. */
    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(GameServer.SEED).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        System.out.println("[game server] listening on http://127.0.0.1:" + server.port());
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
