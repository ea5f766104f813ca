package app.guitar.ui;

import android.content.Intent;
import android.view.View;

import com.ralbedex.myGuitar.myGuitar;

/**
 * Runs one file-list action: reload or load internal files, load or reload external files, or pick
 * a folder through the system document tree.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final myGuitar guitar;
    public final int value;
    public final String[] items;

    /**
     * In both constructors the last int chooses the action and the other int is stored as value.
     * The two differ only in argument order.
     */
    public ActionClickListener(myGuitar guitar, int value, String[] items, int action) {
        this.action = action;
        this.guitar = guitar;
        this.value = value;
        this.items = items;
    }

    public ActionClickListener(myGuitar guitar, String[] items, int value, int action) {
        this.action = action;
        this.guitar = guitar;
        this.items = items;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                myGuitar.reloadInternalFiles(this.guitar, this.items, this.value);
                return;
            case 1:
                myGuitar.loadExternalFiles(this.guitar, this.items, this.value);
                return;
            // Storage mode, count and a copy of the names are stored before the picker starts,
            // since the result arrives later under request code 9999.
            case 2:
                myGuitar.storageMode = 2;
                this.guitar.listCount = this.value;
                try {
                    // clone copies the array, so later changes to the items array do not reach
                    // fileNames2. A null items array is caught and leaves fileNames2 unchanged.
                    this.guitar.fileNames2 = this.items.clone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent =
                        new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // The read and write grants are asked for as persistable, so access to the picked
                // tree can be made persistent.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                this.guitar.startActivityForResult(intent, 9999);
                return;
            case 3:
                myGuitar.loadInternalFiles(this.guitar, this.items, this.value);
                return;
            case 4:
                myGuitar.reloadExternalFiles(this.guitar, this.items, this.value);
                return;
            // Any action value other than 0 to 4 behaves exactly like action 2.
            default:
                myGuitar.storageMode = 2;
                this.guitar.listCount = this.value;
                try {
                    this.guitar.fileNames2 = this.items.clone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                this.guitar.startActivityForResult(intent, 9999);
                return;
        }
    }
}
