package com.admin.alaxiaoyoubtwob;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.admin.alaxiaoyoubtwob.Login.entiBean.LoginBean;
import com.admin.alaxiaoyoubtwob.NormalUtils.SaveUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Starts the stand-in server for a test, logs a user in, and waits for answers on the main thread. */
public class TestSupport {

    /** The stand-in with its data as loaded, the app's base_url pointing at it. */
    public static ShopServer server() {
        ShopServer server = ShopServer.start();
        server.reset();
        return server;
    }

    /** Saves the login of the stand-in's user with this mobile, as the login screen does. */
    public static void loginAs(String mobile) {
        for (com.google.gson.JsonElement e : ShopServer.start().data().getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (mobile.equals(user.get("mobile").getAsString())) {
                Context context = RuntimeEnvironment.getApplication();
                SaveUtils.INSTANCE.SaveLoginMess(context, new Gson().fromJson(user, LoginBean.class));
                return;
            }
        }
        throw new IllegalArgumentException(mobile);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
