/*
 * The start of the app on its host here: Robolectric stands in for the Android device. It starts the
 * stand-in server, launches LaunchActivity, and follows the app from screen to screen as a person
 * would, printing the texts of each screen and writing its screenshot to target/screens/.
 * Run: mvn test -Dtest=AppStart [-Duser=13800000001 -Dpassword=123456]
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.BaseutActivity.LaunchActivity;
import com.admin.alaxiaoyoubtwob.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final File screens = new File("target/screens");

    @Test
    public void start() throws IOException {
        ShopServer server = ShopServer.start();
        System.out.println("stand-in server at " + server.baseUrl());
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show(launch, "1-launch");
        Intent toLogin = next(launch);
        Activity login = Robolectric.buildActivity(activityOf(toLogin), toLogin).setup().get();
        show(login, "2-login");
        ((EditText) login.findViewById(R.id.et_phone)).setText(System.getProperty("user", "13800000001"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("password", "123456"));
        show(login, "3-login-filled");
        login.findViewById(R.id.btn_login).performClick();
        Intent toMain = next(login);
        Activity main = Robolectric.buildActivity(activityOf(toMain), toMain).setup().get();
        show(main, "4-main");
        main.findViewById(R.id.rb_mine).performClick();
        show(main, "5-mine");
    }

    private Intent pending;

    /** The next screen the activity opens, waiting for the server's answers on the main looper. */
    private Intent next(Activity from) {
        if (pending != null) return pending;
        long end = System.currentTimeMillis() + 15_000;
        while (pending == null) {
            shadowOf(Looper.getMainLooper()).idle();
            pending = shadowOf(from).getNextStartedActivity();
            if (pending == null && System.currentTimeMillis() > end) {
                throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
            }
            sleep();
        }
        System.out.println("-> " + pending.getComponent().getShortClassName());
        return pending;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityOf(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            pending = null;
            return type;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void show(Activity activity, String name) throws IOException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        screens.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(screens, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + png.getPath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) System.out.println("   " + text);
            else if (hint != null && hint.length() > 0) System.out.println("   (" + hint + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
