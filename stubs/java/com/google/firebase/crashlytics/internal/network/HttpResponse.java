package com.google.firebase.crashlytics.internal.network;

/**
 * Stand-in for Firebase Crashlytics' HttpResponse (the library is not served): the status code and
 * body text of one finished request, as crashlytics.http.HttpGetRequest returns them.
 */
public class HttpResponse {
    private final int code;
    private final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }
}
