package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start: runs the program under Robolectric as Android would. It starts the stand-in server,
 * grants the permissions the manifest asks for, launches the launcher activity (or
 * {@code --screen <class>}), then performs the steps given in the system property "start.args":
 * {@code click:<id>} (or the shown text of a view without id), {@code item:<list id>:<n>}, {@code hold:<list id>:<n>},
 * {@code swipe:<id>:<left|right|up|down>}, {@code type:<id>=<text>} and {@code back}. After each step it runs the
 * clock a few seconds, prints the screen and writes target/screens/NN.png. Run it with ./start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int shot;

    @Test
    public void run() throws Exception {
        StubServer.start();
        // Frames come at their time on the clock, not all at once while idling: an endless animation can't hang a step.
        ShadowChoreographer.setPaused(true);
        // Robolectric's media player decodes nothing: every media source plays as one minute of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<String> args = new ArrayList<>(List.of(System.getProperty("start.args", "").trim().split("\\s+")));
        args.removeIf(String::isEmpty);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        }
        Intent intent;
        if (args.size() >= 2 && args.get(0).equals("--screen")) {
            intent = new Intent().setClassName(pkg, args.get(1));
            args = args.subList(2, args.size());
        } else {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new IllegalStateException("the manifest has no MAIN/LAUNCHER activity: give --screen <class>");
            }
            intent = main.setComponent(new ComponentName(pkg, found.get(0).activityInfo.name));
        }
        launch(intent);
        report("start");
        for (String step : args) {
            perform(step);
            report(step);
        }
    }

    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup());
        frames(16);
        // the first frame attached the window: it takes the focus, as the front window does
        stack.get(stack.size() - 1).windowFocusChanged(true);
        settle();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The last shown dialog of the top activity that still shows. */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (owner == top() && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private void perform(String step) throws Exception {
        if (step.equals("back")) {
            // the Back key, down then up, to the dialog on top, else the activity: onKeyDown sees it first
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                Dialog dialog = dialog();
                (dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView()
                        .dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
            }
        } else if (step.startsWith("swipe:")) {
            String[] parts = step.split(":");
            View view = find(parts[1]);
            int way = List.of("left", "right", "up", "down").indexOf(parts[2]);
            if (way < 0) {
                throw new IllegalArgumentException("no direction " + parts[2]);
            }
            // a finger across the middle half of the view, in 10 frames
            float dx = way == 0 ? -0.5f : way == 1 ? 0.5f : 0, dy = way == 2 ? -0.5f : way == 3 ? 0.5f : 0;
            long down = SystemClock.uptimeMillis();
            for (int i = 0; i <= 10; i++) {
                touch(view, down, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                        view.getWidth() * (0.5f - dx / 2 + dx * i / 10), view.getHeight() * (0.5f - dy / 2 + dy * i / 10));
                frames(16);
            }
        } else if (step.startsWith("hold:")) {
            String[] parts = step.split(":");
            AdapterView<?> list = (AdapterView<?>) find(parts[1]);
            View row = list.getChildAt(Integer.parseInt(parts[2]) - list.getFirstVisiblePosition());
            long down = SystemClock.uptimeMillis();
            touch(row, down, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f);
            frames(ViewConfiguration.getLongPressTimeout() + 100);
            touch(row, down, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f);
        } else if (step.startsWith("click:")) {
            View view = find(step.substring(6));
            if (!view.performClick()) {
                view.callOnClick();
            }
        } else if (step.startsWith("type:")) {
            int eq = step.indexOf('=');
            // a finger on the field, then the text typed at its cursor (a text field's suggestions need both)
            TextView field = (TextView) find(step.substring(5, eq));
            field.requestFocus();
            field.setText("");
            field.append(step.substring(eq + 1));
        } else if (step.startsWith("item:")) {
            String[] parts = step.split(":");
            View found = find(parts[1]);
            // a text field's shown suggestions are the rows of its dropdown
            AdapterView<?> list = found instanceof AutoCompleteTextView
                    ? ((ListPopupWindow) ReflectionHelpers.getField(found, "mPopup")).getListView() : (AdapterView<?>) found;
            int n = Integer.parseInt(parts[2]);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            if (row == null) {
                row = list.getAdapter().getView(n, null, list);
            }
            View clickable = list.getOnItemClickListener() == null ? clickableIn(row) : null;
            if (clickable != null) {
                // the row's own views take the tap (the adapter wires them, not the list)
                clickable.performClick();
            } else {
                list.performItemClick(row, n, list.getAdapter().getItemId(n));
            }
        } else {
            throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    /** Finds a view by id name, in the dialog on top first. */
    private View find(String name) {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        if (id == 0) {
            // Android's own ids, as a list dialog's list
            id = top().getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            // a view without id (e.g. a circle-menu item) is found by the text it shows
            View shown = dialog() != null ? withText(dialog().getWindow().getDecorView(), name) : null;
            if (shown == null) {
                shown = withText(top().getWindow().getDecorView(), name);
            }
            if (shown == null) {
                throw new IllegalArgumentException("no id or shown text " + name);
            }
            while (!shown.isClickable() && shown.getParent() instanceof View) {
                shown = (View) shown.getParent();
            }
            return shown;
        }
        Dialog dialog = dialog();
        View view = dialog != null ? onScreen(dialog.getWindow().getDecorView(), id) : null;
        if (view == null) {
            view = onScreen(top().getWindow().getDecorView(), id);
        }
        if (view == null) {
            view = top().findViewById(id);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + top().getClass().getName());
        }
        return view;
    }

    /** The row itself or the first view inside it that takes clicks. */
    private static View clickableIn(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view with exactly that text. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with that id that a user sees (a pager keeps pages beside the shown one). */
    private static View onScreen(View view, int id) {
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = onScreen(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger event at (x, y) in the view, through its window's root, as a device delivers it. */
    private void touch(View view, long down, int action, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0));
    }

    /**
     * Runs the main looper's clock forward in 16 ms frames: what falls due runs, an endless animation only until then.
     * Each frame draws the windows, as a screen would, so what moves on drawing (a scroll, a layout animation) moves.
     */
    private void frames(int millis) {
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Dialog dialog = dialog();
            for (Window window : dialog != null ? List.of(top().getWindow(), dialog.getWindow()) : List.of(top().getWindow())) {
                View root = window.getDecorView();
                draw(root, new Picture().beginRecording(root.getWidth(), root.getHeight()));
            }
        }
    }

    /** Draws a window at the clock's time: Robolectric's windows never draw, so their animations' drawing time stands still. */
    private static void draw(View root, Canvas canvas) {
        Object attached = ReflectionHelpers.getField(root, "mAttachInfo");
        if (attached != null) {
            ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis());
        }
        root.draw(canvas);
    }

    /** Runs the clock 3 s with the app's background work, then follows started and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 10; round++) {
            frames(300);
            Thread.sleep(150);
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
                return;
            }
            if (next != null) {
                System.out.println("intent to outside the app: " + next);
            }
            if (top().isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
                stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    private void report(String step) throws Exception {
        Activity activity = top();
        System.out.println("== " + step + " -> " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("texts: " + texts(activity.getWindow().getDecorView()));
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        Toast toast = ShadowToast.getLatestToast();
        System.out.println("toast: " + (toast == null ? null
                : toast.getView() != null ? toastTexts(toast.getView(), new ArrayList<>()) : ShadowToast.getTextOfLatestToast()));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(root, canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            draw(top, canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }

    /** A custom toast's view is never attached to a window here: its texts are read without the on-screen check. */
    private static List<String> toastTexts(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toastTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
