/*
 * Stand-in for AndroidX appcompat's AppCompatActivity, written for this project. The app is built on
 * the support library, so AndroidX appcompat is left out (pom.xml); utilcode 1.30.7 still names this
 * class as the parent of its UtilsTransActivity, and every ToastUtils call loads that class (through
 * PermissionUtils) before showing the toast. Nothing here starts that activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
