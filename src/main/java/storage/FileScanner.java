package storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * One document of a document tree the user picked: path is its display name, label its
 * document Uri. scan gives the tree itself, collect its children.
 */
public final class FileScanner {
    public final String path;
    public final Uri label;
    public final Context context;

    public FileScanner(Context context, String path, Uri label) {
        this.context = context;
        this.path = path;
        this.label = label;
    }

    public static FileScanner scan(Context context, Uri tree) {
        Uri root = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree));
        return new FileScanner(context, null, root);
    }

    // Throws when the tree can not be listed.
    public List<FileScanner> collect() {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(label, DocumentsContract.getDocumentId(label));
        List<FileScanner> result = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(children, new String[]{
                DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME}, null, null)) {
            while (cursor.moveToNext()) {
                result.add(new FileScanner(context, cursor.getString(1), DocumentsContract.buildDocumentUriUsingTree(label, cursor.getString(0))));
            }
        }
        return result;
    }
}
