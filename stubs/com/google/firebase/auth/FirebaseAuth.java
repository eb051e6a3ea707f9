// Stand-in for firebase-auth's FirebaseAuth: firebase-auth is not served by the registry.
// The app never signs in through Firebase, so there is no current user.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Needs no initialised FirebaseApp, unlike the library's getInstance, which fails when the
     * default app is missing.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Null while nobody is signed in, which is always the case in this build.
     */
    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
