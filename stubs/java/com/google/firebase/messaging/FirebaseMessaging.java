// Stands in for com.google.firebase:firebase-messaging, which is not used: it needs a FirebaseApp,
// and the app has no Firebase project configuration to start one; its tokens and messages come from
// Google's push server, an outside service. Asking for a token or a topic fails the way the real
// client fails without that service (SERVICE_NOT_AVAILABLE), and callers go on without a token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
