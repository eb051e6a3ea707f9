// Stand-in for firebase-auth's FirebaseUser: firebase-auth is not served by the registry.
// Only the type is used (compared with null).
package com.google.firebase.auth;

/**
 * Declares none of the library's user methods, such as getUid.
 */
public abstract class FirebaseUser {
}
