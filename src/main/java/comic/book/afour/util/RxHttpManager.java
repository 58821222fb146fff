/*
 * Builds one OkHttp client with 10-second connect, read and write timeouts and hands it to RxHttp
 * along with the base address, so later requests can use relative paths such as api/getPolicyInfo.
 */
package comic.book.afour.util;

import android.app.Application;

import comic.book.afour.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.param.RxHttp;

/**
 * Points the HTTP client at the server address of the setting R.string.server_url.
 */
public class RxHttpManager {

    public static void init(Application context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Must run once before any request is made through RxHttp.
        RxHttp.init(client, context.getString(R.string.server_url));
    }
}
