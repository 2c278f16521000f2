// Stand-in for Firebase's FirebaseApp: there is no Firebase project to initialize.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
