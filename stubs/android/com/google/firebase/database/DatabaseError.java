// Stand-in for Firebase Realtime Database (firebase-database, not served): a database error.
package com.google.firebase.database;

public class DatabaseError {
}
