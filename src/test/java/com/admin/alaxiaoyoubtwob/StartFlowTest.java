/*
 * Follows the app's start. LaunchActivity chooses between the login screen, the main screen, an
 * update dialog and a maintenance dialog from the saved login and the server's app record.
 * LoginActivity checks its fields, asks the server and saves the answer. Each test edits the
 * server data or the saved login before building a screen, because the screen's requests go out
 * during setup. The helpers idle the main looper through TestSupport.await until a screen is
 * started or a dialog shows, and fail after 10 s.
 */
package com.admin.alaxiaoyoubtwob;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.admin.alaxiaoyoubtwob.BaseutActivity.LaunchActivity;
import com.admin.alaxiaoyoubtwob.Login.LoginActivity;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // A one-element array holds the result because a lambda cannot assign a local. The Intent
        // must be kept when it is read, since getNextStartedActivity removes it from the queue.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Dialog shownDialog() {
        // getLatestDialog gives the most recent dialog shown, so the wait ends as soon as
        // LaunchActivity shows one.
        await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launchWithoutLoginGoesToLogin() {
        // Without loginAs nothing is saved, so the launch has to route to the login screen.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
        // The launch screen finishes itself after starting the next one.
        assertTrue(launch.isFinishing());
    }

    @Test
    public void launchWithSavedLoginGoesToMain() {
        // A login saved before setup makes the launch go straight to MainActivity.
        TestSupport.loginAs("13800000001");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
    }

    private LoginActivity typeLogin(String phone, String password) {
        // Each call builds a new LoginActivity. The fields are filled and the button clicked with
        // no looper pass, so a check made in the click listener shows its toast at once, while the
        // server's answer only arrives at the next await.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginSavesTheUserAndOpensMain() {
        LoginActivity login = typeLogin("13800000002", "654321");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // SaveUtils keeps these values under the "Login" group; all three are written from the
        // server's answer for the second user.
        assertEquals("token-user-2", SaveUtils.INSTANCE.getMess(login, "Login", "token"));
        assertEquals("1", SaveUtils.INSTANCE.getMess(login, "Login", "states"));
        assertEquals("1", SaveUtils.INSTANCE.getMess(login, "Login", "isErp"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = typeLogin("13800000002", "000000");
        // A wrong password is only known once the server answers, hence the wait for a toast.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The token read back is empty, which shows the failed login saved nothing.
        assertEquals("", SaveUtils.INSTANCE.getMess(login, "Login", "token"));
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        // No await follows either call, so both toasts must come from the click itself, before any
        // request is sent.
        typeLogin("", "654321");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // A password of a single space is refused like an empty one, so the check ignores blanks.
        typeLogin("13800000002", " ");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionOpensLoginWithItsNotice() {
        // The extra "tag" set to 1 makes LoginActivity show the expired-login notice in
        // tv_login_tip.
        Intent expired = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("tag", 1);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, expired).setup().get();
        assertEquals(login.getString(R.string.login_expired),
                ((android.widget.TextView) login.findViewById(R.id.tv_login_tip)).getText().toString());
    }

    @Test
    public void updateDownloadsTheServersApkAndInstallsIt() throws Exception {
        // A latestVersion of 13 in the server's app record makes the launch show the update
        // dialog.
        server.data().getAsJsonObject("app").addProperty("latestVersion", 13);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) shownDialog();
        // The click starts the download. The toast confirms that it began, and the install Intent
        // follows once the file is written.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();   // 更新
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("正在下载安装新版本，请稍后", ShadowToast.getTextOfLatestToast());
        Intent install = nextStarted(launch);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is written under the external cache dir in app/downloadb2b. Exactly one file is
        // expected there, and its bytes must be the body the server sends for version 13.
        File apkDir = new File(launch.getExternalCacheDir(), "app/downloadb2b");
        File[] apks = apkDir.listFiles();
        assertEquals(1, apks.length);
        assertEquals("APK 13", new String(java.nio.file.Files.readAllBytes(apks[0].toPath())));
    }

    @Test
    public void updateLaterGoesOnWithTheStart() {
        server.data().getAsJsonObject("app").addProperty("latestVersion", 13);
        // The neutral button declines the update. The start then goes on, and with no saved login
        // it reaches the login screen.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ((AlertDialog) shownDialog()).getButton(Dialog.BUTTON_NEUTRAL).performClick();   // 暂不更新
        assertEquals(LoginActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
    }

    @Test
    public void maintenanceClosesTheApp() {
        // maintenance true makes the launch show a dialog whose negative button closes the app.
        server.data().getAsJsonObject("app").addProperty("maintenance", true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) shownDialog();
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();   // 返回
        await(launch::isFinishing);
        // No screen follows; the launch activity only finishes.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
