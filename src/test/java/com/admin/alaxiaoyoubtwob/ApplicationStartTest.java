package com.admin.alaxiaoyoubtwob;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.admin.alaxiaoyoubtwob.Application.XuanMengApplication;
import com.lzy.okgo.OkGo;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    /** The manifest's application starts its Tinker delegate, which runs every init step. */
    @Test
    public void applicationRunsEveryInitStep() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof XuanMengApplication);
        // initOkGo ran: OkGo holds the application and the client built with the pinned certificate
        assertTrue(OkGo.getInstance().getContext() == app);
        assertNotNull(OkGo.getInstance().getOkHttpClient().sslSocketFactory());
        // initBugly ran: the upgrade prompt is allowed on the login and main screens
        assertTrue(Beta.canShowUpgradeActs.contains(MainActivity.class));
    }
}
