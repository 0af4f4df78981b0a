/* Stand-in for the Tinker loader, written for this project: no patches are loaded here; this class only creates the application delegate and forwards lifecycle calls to it. */
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Host application. In attachBaseContext it builds the delegate named by delegateClassName with
 * the constructor (Application, int, boolean, long, long, Intent) and then forwards
 * onBaseContextAttached, onCreate, onTerminate, onLowMemory, onTrimMemory and
 * onConfigurationChanged to it.
 */
public abstract class TinkerApplication extends Application {
    private final int tinkerFlags;
    private final String delegateClassName;
    private final String loaderClassName; // kept for reference only: there is no separate loader here
    private final boolean tinkerLoadVerifyFlag;

    private DefaultApplicationLike delegate;

    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        long elapsed = SystemClock.elapsedRealtime();
        long millis = System.currentTimeMillis();
        delegate = createDelegate(elapsed, millis);
        delegate.onBaseContextAttached(base);
    }

    private DefaultApplicationLike createDelegate(long elapsed, long millis) {
        try {
            ClassLoader loader = getClass().getClassLoader();
            Class<?> cls = Class.forName(delegateClassName, false, loader);
            Constructor<?> ctor = cls.getConstructor(Application.class, int.class, boolean.class,
                    long.class, long.class, Intent.class);
            // No patch is ever loaded here, so the result intent is an empty one.
            return (DefaultApplicationLike) ctor.newInstance(this, tinkerFlags, tinkerLoadVerifyFlag, elapsed, millis,
                    new Intent());
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("cannot create application delegate " + delegateClassName, cause);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("cannot create application delegate " + delegateClassName, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (delegate == null) {
            throw new IllegalStateException("onCreate called before attachBaseContext");
        }
        delegate.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (delegate != null) {
            delegate.onTerminate();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (delegate != null) {
            delegate.onTrimMemory(level);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }
}
