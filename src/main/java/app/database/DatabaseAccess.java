/*
 * Declares a table-level database facade that mirrors SQLite insert, update, delete and query
 * calls. Query passes its result to a callback instead of returning it, and update is the only
 * call that returns a value, an int.
 */
package app.database;

import android.content.ContentValues;

import kotlin.jvm.functions.Function1;

public interface DatabaseAccess {
    void insert(String table, String nullColumnHack, ContentValues values);

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    void delete(String table, String whereClause, String[] whereArgs);

    void insertOrThrow(String table, String nullColumnHack, ContentValues values);

    void query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit, Function1 callback);
}
