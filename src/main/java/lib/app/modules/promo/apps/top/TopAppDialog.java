/*
 * Builds a dialog whose only content is a vertical list of what ItemCache holds at creation time.
 * The adapter copies the list, so items loaded later appear only once the dialog is created again.
 */
package lib.app.modules.promo.apps.top;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.makeup.editor.store.promo.adapter.ProductAdapter;
import lib.makeup.editor.store.promo.data.ItemCache;

/** The "more" list: the promoted apps last loaded into ItemCache; a tap opens one in the store. */
public class TopAppDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireActivity());
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        ProductAdapter adapter = new ProductAdapter(requireActivity());
        // With an empty cache the dialog shows an empty list.
        adapter.setItems(ItemCache.items);
        list.setAdapter(adapter);
        return new AlertDialog.Builder(requireActivity()).setView(list).create();
    }
}
