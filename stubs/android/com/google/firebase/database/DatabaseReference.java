// Stand-in for Firebase Realtime Database (firebase-database, not served): a reference to nothing.
package com.google.firebase.database;

public class DatabaseReference {
}
