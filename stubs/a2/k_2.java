package a2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import h2.e_2;

import java.util.ArrayList;

/**
 * Stand-in for the document-file helper the app was built with (not served by a registry here):
 * one document, file or folder, of a document tree, worked through DocumentsContract and the
 * ContentResolver. j is the document's Uri.
 */
public class k_2 {
    public final Context a;
    public final Uri j;

    public k_2(Context context, Uri uri) {
        this.a = context;
        this.j = uri;
    }

    // The document a tree Uri, or a document Uri inside a tree, points at.
    public static k_2 i(Context context, Uri treeUri) {
        String id = DocumentsContract.isDocumentUri(context, treeUri) ? DocumentsContract.getDocumentId(treeUri)
                : DocumentsContract.getTreeDocumentId(treeUri);
        return new k_2(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, id));
    }

    // Whether this document is a folder.
    public boolean n() {
        Cursor cursor = null;
        try {
            cursor = a.getContentResolver().query(j, new String[]{DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null);
            return cursor.moveToFirst() && DocumentsContract.Document.MIME_TYPE_DIR.equals(cursor.getString(0));
        } catch (Exception e) {
            return false;
        } finally {
            e_2.g(cursor);
        }
    }

    // The documents inside this folder.
    public k_2[] o() {
        ArrayList<k_2> children = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = a.getContentResolver().query(DocumentsContract.buildChildDocumentsUriUsingTree(j, DocumentsContract.getDocumentId(j)),
                    new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null);
            while (cursor.moveToNext()) children.add(new k_2(a, DocumentsContract.buildDocumentUriUsingTree(j, cursor.getString(0))));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            e_2.g(cursor);
        }
        return children.toArray(new k_2[0]);
    }

    // Deletes this document.
    public boolean g() {
        try {
            return DocumentsContract.deleteDocument(a.getContentResolver(), j);
        } catch (Exception e) {
            return false;
        }
    }

    // Creates a file in this folder; null when that fails.
    public k_2 f(String mimeType, String displayName) {
        try {
            Uri created = DocumentsContract.createDocument(a.getContentResolver(), j, mimeType, displayName);
            return created == null ? null : new k_2(a, created);
        } catch (Exception e) {
            return null;
        }
    }
}
