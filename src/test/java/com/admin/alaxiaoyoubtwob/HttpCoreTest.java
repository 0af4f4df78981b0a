/*
 * Tests for the app's HTTP helpers. They check that MyOkhtpUtil's sendPost and sendGet give a
 * parsed bean to CallBack.onSuccess, give server error codes to onFailed, answer an expired-token
 * code by opening the login screen, and answer a network failure with a toast. CallbackListen,
 * OkGoUtils and TestAct are also driven directly. The shared callBack writes each outcome into one
 * of two AtomicReferences, which await polls from the test thread, so each test can check which
 * side was set, or that neither was. setUp builds a plain Activity that is passed to the helpers
 * as their context.
 */
package com.admin.alaxiaoyoubtwob;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

import com.admin.alaxiaoyoubtwob.HttpUtis.CallBack;
import com.admin.alaxiaoyoubtwob.HttpUtis.CallbackListen;
import com.admin.alaxiaoyoubtwob.HttpUtis.MyOkhtpUtil;
import com.admin.alaxiaoyoubtwob.HttpUtis.Urlutis;
import com.admin.alaxiaoyoubtwob.Login.LoginActivity;
import com.admin.alaxiaoyoubtwob.Login.entiBean.LoginBean;
import com.admin.alaxiaoyoubtwob.NormalBean.Appconfigbean;
import com.admin.alaxiaoyoubtwob.network.ApiResp;
import com.admin.alaxiaoyoubtwob.network.OkGoUtils;
import com.admin.alaxiaoyoubtwob.network.RespCallBack;
import com.admin.alaxiaoyoubtwob.ui.main.mine.bean.OrderNumBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class HttpCoreTest {
    private ShopServer server;
    private Activity activity;
    /**
     * Holds the bean given to onSuccess; it stays null unless success is reported, which several
     * tests assert.
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    /**
     * Code and message are joined with a space, so one string comparison checks both.
     */
    private final AtomicReference<String> failure = new AtomicReference<>();
    private final CallBack<Object> callBack = new CallBack<Object>() {
        public void onSuccess(Object bean, String message) { success.set(bean); }
        public void onFailed(String code, String message) { failure.set(code + " " + message); }
        public void syntony() { }
    };

    @Before
    public void setUp() {
        server = TestSupport.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds the form fields of a login request from a mobile number and a password.
     */
    private Map<String, String> login(String mobile, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        return map;
    }

    @Test
    public void postReachesOnSuccessWithTheParsedBean() {
        // The token is empty because login is made before any token exists; the URL is the domain
        // followed by the login path.
        MyOkhtpUtil.getIstance().sendPost(activity, "", login("13800000001", "123456"), Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getLOGIN_URL(), LoginBean.class, callBack);
        await(() -> success.get() != null);
        LoginBean bean = (LoginBean) success.get();
        assertEquals("token-user-1", bean.getToken());
        assertEquals("厦门市", bean.getAreaName());
    }

    @Test
    public void getSendsTheTokenAndParams() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "android");
        map.put("version", "12");
        MyOkhtpUtil.getIstance().sendGet(activity, "token-user-1", map, Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getAPPCONFIG_URL(),
                com.admin.alaxiaoyoubtwob.NormalBean.Appconfigbean.class, callBack);
        await(() -> success.get() != null);
        assertEquals("normal", ((com.admin.alaxiaoyoubtwob.NormalBean.Appconfigbean) success.get()).getConfig().getStatus());
    }

    @Test
    public void code4001ReachesOnFailedWithTheServersMessage() {
        // A wrong password makes the fixture answer 4001, and success staying null shows the
        // failure path did not also report success.
        MyOkhtpUtil.getIstance().sendPost(activity, "", login("13800000001", "wrong"), Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getLOGIN_URL(), LoginBean.class, callBack);
        await(() -> failure.get() != null);
        assertEquals("4001 手机号或密码错误", failure.get());
        assertNull(success.get());
    }

    @Test
    public void code4012OpensTheLoginScreenInANewTask() {
        // The "expired" token makes the fixture answer with 4012; the login screen is started
        // through the application, so its intent is read from the application's shadow.
        MyOkhtpUtil.getIstance().sendGet(activity, "expired", new HashMap<>(), Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getORDER_NUM_URL(), OrderNumBean.class, callBack);
        Intent[] next = new Intent[1];
        // The intent is captured inside the condition because getNextStartedActivity removes it
        // from Robolectric's queue, so calling it again after await would return null.
        await(() -> (next[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, next[0].getIntExtra("tag", 0));
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Neither callback fires, so the 4012 answer is handled entirely by opening the login
        // screen.
        assertNull(success.get());
        assertNull(failure.get());
    }

    @Test
    public void networkFailureToastsAndCallsNothingBack() throws Exception {
        // Binding to port 0 and closing the socket leaves a free port with no listener, so the
        // request fails at connect time.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        MyOkhtpUtil.getIstance().sendGet(activity, "", new HashMap<>(), "http://127.0.0.1:" + port + "/api/v1/app/config", LoginBean.class, callBack);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络不稳定，请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(success.get());
        assertNull(failure.get());
    }

    /**
     * Applies the same unused-port method and returns a base URL with a trailing slash so paths
     * can be appended to it.
     */
    private static String closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void callbackListenReportsAnEmptyBodyAndAFailedConnectionOnTheMainThread() throws Exception {
        // Serves a zero-byte body, so the first request reaches CallbackListen's empty-response
        // path.
        server.file("app/empty", new byte[0]);
        AtomicReference<String> failed = new AtomicReference<>();
        CallBack<Object> onFailed = new CallBack<Object>() {
            public void onSuccess(Object bean, String message) { }
            // Records the code together with whether the call arrived on the main looper, which
            // checks that CallbackListen moves results off OkHttp's worker thread.
            public void onFailed(String code, String message) { failed.set(code + (Looper.myLooper() == Looper.getMainLooper() ? " main" : " other")); }
            public void syntony() { }
        };
        // A separate OkHttpClient bypasses MyOkhtpUtil, so only CallbackListen's handling of the
        // response is tested.
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(server.baseUrl() + "app/empty").build()).enqueue(new CallbackListen<>(activity, LoginBean.class, onFailed));
        await(() -> failed.get() != null);
        assertEquals("0001 main", failed.get());
        // Clearing the reference makes the second await wait for the new result instead of passing
        // at once on the old one.
        failed.set(null);
        client.newCall(new Request.Builder().url(closedPort() + "app/empty").build()).enqueue(new CallbackListen<>(activity, LoginBean.class, onFailed));
        await(() -> failed.get() != null);
        assertEquals("0011 main", failed.get());
    }

    @Test
    public void appConfigSerializesAndAnUpdateAnsweredWithAnErrorReportsAFailure() throws Exception {
        MyOkhtpUtil.getIstance().sendGet(activity, "", new HashMap<>(), Urlutis.INSTANCE.getDOMAIN_URL() + Urlutis.INSTANCE.getAPPCONFIG_URL(), Appconfigbean.class, callBack);
        await(() -> success.get() != null);
        Appconfigbean config = (Appconfigbean) success.get();
        // Java serialization throws NotSerializableException if any nested object is not
        // Serializable, which is what storing the bean as a Serializable intent extra would hit.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(config);   // as an intent extra is
        File apk = new File(activity.getCacheDir(), "update.apk");
        AtomicInteger done = new AtomicInteger(-1);
        // Adding ".gone" points at a URL the server does not serve; done starts at -1 so that any
        // reported type of 0 or more ends the wait.
        MyOkhtpUtil.getIstance().downAsynFile(apk.getPath(), config.getConfig().getUrl() + ".gone", (type, progress) -> done.set(type));
        await(() -> done.get() >= 0);
        assertEquals(0, done.get());
        // A failed download reports type 0 and leaves no file behind.
        assertFalse(apk.exists());
    }

    @Test
    public void testActOpensAndSetsItsTabsMargins() {
        TestAct testAct = Robolectric.buildActivity(TestAct.class).setup().get();
        TabLayout tabs = new TabLayout(testAct);
        tabs.addTab(tabs.newTab().setText("一"));
        testAct.setIndicator(tabs, 10, 10);
        // The TabLayout's first child is the strip that holds one view per tab, which is where
        // setIndicator's margins land.
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        // Robolectric's default density is mdpi, where 1 dp is 1 px, so 10 dp becomes a margin of
        // 10.
        assertEquals(10, ((LinearLayout.LayoutParams) strip.getChildAt(0).getLayoutParams()).leftMargin);   // 10 dp at mdpi
    }

    @Test
    public void okGoRequestSignsWithTheSavedTokenAndParsesTheEnvelope() {
        // This test is the only one here that logs in, so the saved token that OkGoUtils signs
        // with exists before the request is made.
        TestSupport.loginAs("13800000001");
        AtomicReference<OrderNumBean> got = new AtomicReference<>();
        OkGoUtils.getOederNum(this, new RespCallBack<ApiResp<OrderNumBean>>() {
            @Override
            protected void onStatesSuccess(ApiResp<OrderNumBean> data) {
                // The ApiResp envelope is unwrapped with getData, so the assertions below see
                // OrderNumBean itself.
                got.set(data.getData());
            }
        });
        await(() -> got.get() != null);
        assertEquals(1, got.get().getOrderCount().getPayNum());
        assertEquals(1, got.get().getUnreadMap().getUnreadCount());
    }
}
