/*
 * Builds a GET URL from a base URL and query parameters, sends it over HttpsURLConnection with any
 * added headers, and returns the status code and UTF-8 body text as an HttpResponse. The
 * constructor stores the URL and parameters and starts with an empty header map. execute forms the
 * URL through appendQuery, logs it, connects, reads the body, and then releases the stream and
 * connection.
 */
package crashlytics.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import com.google.firebase.crashlytics.internal.network.HttpResponse;

public final class HttpGetRequest {
    public final String url;
    public final Map<String, String> queryParams;
    /**
     * Only entries added before execute is called are sent as request properties.
     */
    public final HashMap<String, String> headers;

    public HttpGetRequest(String str, HashMap<String, String> hashMap) {
        this.url = str;
        this.queryParams = hashMap;
        this.headers = new HashMap<>();
    }

    public static String appendQuery(String str, Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        Map.Entry<String, String> next = it.next();
        sb.append(next.getKey() + "=" + (next.getValue() != null ? next.getValue() : ""));
        while (it.hasNext()) {
            Map.Entry<String, String> next2 = it.next();
            sb.append(new StringBuilder("&").append(next2.getKey()).append("=")
                    .append(next2.getValue() != null ? next2.getValue() : "").toString());
        }
        String sb2 = sb.toString();
        if (sb2.isEmpty()) {
            return str;
        }
        if (str.contains("?")) {
            // A base that already ends in & has its separator, so none is added.
            if (!str.endsWith("&")) {
                sb2 = "&" + sb2;
            }
            return str + sb2;
        }
        return str + "?" + sb2;
    }

    public final HttpResponse execute() throws IOException {
        String body = null;
        int responseCode;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        try {
            String query = appendQuery(this.url, this.queryParams);
            String str = "GET Request URL: " + query;
            // Level 2 is Log.VERBOSE, so the full URL, query included, is logged only when verbose
            // logging is on for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", str, null);
            }
            httpsURLConnection = (HttpsURLConnection) new URL(query).openConnection();
            // Both values are in milliseconds: ten seconds to connect and ten to read.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads 8192-character chunks until read returns -1, appending only the count
                // actually read.
                char[] cArr = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cArr, 0, read);
                }
                body = sb.toString();
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        httpsURLConnection.disconnect();
        return new HttpResponse(responseCode, body);
    }
}
