/*
 * Closes a cursor, accepting null and catching any runtime exception from close, whose stack trace
 * is printed instead of being passed on.
 */
package storage;

import android.database.Cursor;

/**
 * Closes a cursor when done with it.
 */
public final class Cursors {

    // Closes the cursor, if any, ignoring a failure to close.
    public static void closeQuietly(Cursor cursor) {
        if (cursor == null) return;
        try {
            cursor.close();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
