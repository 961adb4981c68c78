/*
 * Runs a blocking HTTP GET and Gson parsing inside an RxJava Observable, working on the io
 * scheduler and delivering on the Android main thread.
 */
package com.dtk.lib_base.net;

import com.dtk.lib_base.config.AppConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApiClient {
    /** GETs the API base plus path and parses the body as type; a non-2xx answer is an error. */
    public static <T> Observable<T> get(final String path, final Type type) {
        return Observable.fromCallable(() -> {
            // path is appended to AppConfig.getApiBase() as it is, so it should not start with a
            // slash when the base ends with one.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getApiBase() + path).openConnection();
            try {
                int code = connection.getResponseCode();
                // Integer division keeps the hundreds digit: 204 / 100 is 2 and passes, while 304
                // / 100 is 3 and becomes an IOException.
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + path);
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    // If parsing gives null, as it does for an empty body, fromCallable emits an
                    // error, because RxJava 2 does not allow null items.
                    return new Gson().<T>fromJson(reader, type);
                }
            } finally {
                // Runs whether parsing succeeds or throws.
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
