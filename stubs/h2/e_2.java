package h2;

import android.database.Cursor;

/**
 * Stand-in for the small close helper the app was built with (not served by a registry here).
 */
public final class e_2 {

    // Closes the cursor, if any, ignoring a failure to close.
    public static void g(Cursor cursor) {
        if (cursor == null) return;
        try {
            cursor.close();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
