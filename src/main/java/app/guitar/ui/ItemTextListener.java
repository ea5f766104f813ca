/*
 * Copies the list entry that was tapped into an edit field, reading the text from the guitar's
 * fileEntries at the tapped position.
 */
package app.guitar.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ralbedex.myGuitar.myGuitar;

public final class ItemTextListener implements AdapterView.OnItemClickListener {
    public final myGuitar guitar;
    public final EditText editText;

    public ItemTextListener(myGuitar guitar, EditText editText) {
        this.guitar = guitar;
        this.editText = editText;
    }

    /**
     * Copies the tapped entry into the edit field. index must be within fileEntries.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        // The position indexes fileEntries directly, so the adapter's rows must follow
        // fileEntries' order.
        this.editText
                .setText(this.guitar.fileEntries.get(index));
    }
}
