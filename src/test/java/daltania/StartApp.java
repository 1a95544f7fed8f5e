/*
 * Runs the app as a launcher would, inside Robolectric with native graphics and a fixed 360x640dp
 * xhdpi screen, and reports on standard output. It finds the launcher activity through the package
 * manager, builds it through setup and waits for the downloadConf work to finish. Then it prints
 * the API setting, the saved conf size, the activity, the toolbar title and the texts of each
 * visible row in the first shown RecyclerView. Last, it draws the decor view into a bitmap and
 * saves it as a PNG, at the start.png property or target/window.png.
 */
package daltania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start the app"), not part of the test suite: Robolectric creates App
 * from the manifest, then the launcher intent's activity is started, as Android does when the app
 * is opened. Prints what the window shows and writes a PNG of it. The API setting (daltania.api)
 * names the backend stand-in that tools/start-app.sh serves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = ApplicationProvider.getApplicationContext();
        // Comes from the manifest's launcher entry; without one this is null and the next line
        // throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the window is
        // laid out before it is read.
        Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();

        // App.onCreate queued the config download from the backend: let it finish
        String download = "not finished";
        // Up to 100 rounds of 100 ms, about ten seconds, idling the main looper each time because
        // the download runs on other threads.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("downloadConf").get();
            // Only the first WorkInfo of the unique work is read; isFinished is true for
            // succeeded, failed and cancelled.
            if (!work.isEmpty() && work.get(0).getState().isFinished()) {
                download = work.get(0).getState().toString();
                break;
            }
            Thread.sleep(100);
        }
        // One more idle lets main-thread work posted by the finished download run before the
        // window is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("API: " + System.getProperty("daltania.api"));
        // length() is 0 when no file was saved.
        System.out.println("config download: " + download + " (" + new File(app.getFilesDir(), "conf210.json").length() + " bytes saved)");
        System.out.println("activity: " + activity.getClass().getName());
        // The cast needs an AppCompatActivity with a support action bar; otherwise this line
        // throws.
        CharSequence title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        System.out.println("toolbar title: " + title);
        View root = activity.getWindow().getDecorView();
        // The first shown RecyclerView in a depth-first walk of the window.
        RecyclerView list = find(root, RecyclerView.class);
        if (list != null) {
            // The child count is the rows laid out on screen, while the adapter count is all rows.
            System.out.println("visible rows (" + list.getChildCount() + " of " + list.getAdapter().getItemCount() + "):");
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collectTexts(list.getChildAt(i), texts);
                System.out.println("  " + String.join(" | ", texts));
            }
        }

        // The start.png system property can redirect the output file.
        File png = new File(System.getProperty("start.png", "target/window.png"));
        // getAbsoluteFile keeps the parent non-null for a bare file name, and mkdirs creates the
        // folder if it is missing.
        png.getAbsoluteFile().getParentFile().mkdirs();
        // The decor view's laid-out size; at xhdpi, 2 pixels per dp, a full 360x640dp screen would
        // give 720x1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes draw produce real pixels in the bitmap.
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /**
     * Depth-first, parent before children; a matching view that isn't shown is skipped, but its
     * children are still searched.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        // Stops at the first match in child order, so an earlier shown RecyclerView hides any
        // later one.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A shown, non-empty TextView is one entry and its children are not visited. Other views
        // are walked into, but isShown is false under a hidden parent, so hidden subtrees add
        // nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
