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
    public final int icon;
    public final String[] extensions;

    /**
     * In both constructors the last int chooses the action and the other int is stored as icon.
     * The two differ only in argument order.
     */
    public ActionClickListener(myGuitar guitar, int icon, String[] extensions, int action) {
        this.action = action;
        this.guitar = guitar;
        this.icon = icon;
        this.extensions = extensions;
    }

    public ActionClickListener(myGuitar guitar, String[] extensions, int icon, int action) {
        this.action = action;
        this.guitar = guitar;
        this.extensions = extensions;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                myGuitar.reloadInternalFiles(this.guitar, this.extensions, this.icon);
                return;
            case 1:
                myGuitar.loadExternalFiles(this.guitar, this.extensions, this.icon);
                return;
            // Storage mode, icon and a copy of the extensions are stored before the picker starts,
            // since the result arrives later under request code 9999.
            case 2:
                myGuitar.storageMode = 2;
                this.guitar.treeIcon = this.icon;
                try {
                    // clone copies the array, so later changes to the extensions array do not reach
                    // treeExtensions. A null array is caught and leaves treeExtensions unchanged.
                    this.guitar.treeExtensions = this.extensions.clone();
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
                myGuitar.loadInternalFiles(this.guitar, this.extensions, this.icon);
                return;
            case 4:
                myGuitar.reloadExternalFiles(this.guitar, this.extensions, this.icon);
                return;
            // Any action value other than 0 to 4 behaves exactly like action 2.
            default:
                myGuitar.storageMode = 2;
                this.guitar.treeIcon = this.icon;
                try {
                    this.guitar.treeExtensions = this.extensions.clone();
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
