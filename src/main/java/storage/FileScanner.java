/*
 * Walks a document tree picked through the Storage Access Framework one level at a time. scan
 * turns the tree Uri into the Uri of the tree's root document and gives it no name. collect then
 * queries that document's children through the content resolver. It wraps each row in a new
 * instance that shares the same context, so collect can be called again on a child.
 */
package storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * One document of a document tree the user picked: name is its display name, uri its
 * document Uri. scan gives the tree itself, collect its children.
 */
public final class FileScanner {
    public final String name;
    public final Uri uri;
    public final Context context;

    public FileScanner(Context context, String name, Uri uri) {
        this.context = context;
        this.name = name;
        this.uri = uri;
    }

    public static FileScanner scan(Context context, Uri tree) {
        Uri root = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
        return new FileScanner(context, null, root);
    }

    // Throws when the tree can not be listed.
    public List<FileScanner> collect() {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        List<FileScanner> result = new ArrayList<>();
        // Only two columns are asked for, so index 0 is the document id and index 1 the display
        // name. Try-with-resources closes the cursor even when building a row throws.
        try (Cursor cursor = context.getContentResolver().query(children, new String[]{
                DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null)) {
            while (cursor.moveToNext()) {
                result.add(new FileScanner(context, cursor.getString(1), DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0))));
            }
        }
        return result;
    }
}
