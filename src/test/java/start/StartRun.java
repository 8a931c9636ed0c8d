package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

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
 * {@code click:<id>} (or the shown text of a view without id), {@code item:<list id>:<n>}, {@code type:<id>=<text>} and {@code back}.
 * After each step it prints the screen and writes target/screens/NN.png. Run it with ./start.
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
        settle();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void perform(String step) throws Exception {
        if (step.equals("back")) {
            Dialog dialog = dialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (step.startsWith("click:")) {
            View view = find(step.substring(6));
            if (!view.performClick()) {
                view.callOnClick();
            }
        } else if (step.startsWith("type:")) {
            int eq = step.indexOf('=');
            ((TextView) find(step.substring(5, eq))).setText(step.substring(eq + 1));
        } else if (step.startsWith("item:")) {
            String[] parts = step.split(":");
            AdapterView<?> list = (AdapterView<?>) find(parts[1]);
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

    /** Lets the main looper and the app's background work run, then follows started and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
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
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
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
