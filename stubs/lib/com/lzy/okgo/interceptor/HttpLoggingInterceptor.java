/* Stand-in for OkGo 3 written for this project: logs each request and answer at the chosen level. */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + " " + request.url()
                + (printLevel.compareTo(Level.HEADERS) >= 0 ? "\n" + request.headers() : ""));
        // Response headers and the request body are never logged here; OkGo's interceptor logs
        // them at HEADERS and BODY.
        Response response = chain.proceed(request);
        String body = "";
        if (printLevel == Level.BODY && response.body() != null) {
            body = "\n" + response.peekBody(64 * 1024).string();
        }
        logger.log(colorLevel, "<-- " + response.code() + " " + request.url() + body);
        return response;
    }
}
