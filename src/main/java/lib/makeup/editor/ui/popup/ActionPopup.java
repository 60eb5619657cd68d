/*
 * Builds its rows as TextViews inside one LinearLayout, which is the popup's content. Each row's
 * click handler captures the row index from the time it was added. The popup is focusable and
 * outside touches are enabled on it.
 */
package lib.makeup.editor.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small menu shown under a view: one row per MenuOption (orientation 0 lays them side by
 * side, 1 one under another); a tap reports the option to the listener and closes the menu.
 */
public class ActionPopup extends PopupWindow {

    public interface ActionListener {
        void onItemClick(ActionPopup source, int pos, int actionId);
    }

    private final LinearLayout items;
    private ActionListener listener;

    public ActionPopup(Context context, int orientation) {
        super(context);
        items = new LinearLayout(context);
        // Any orientation other than 0 gives a vertical list.
        items.setOrientation(orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        items.setBackgroundColor(Color.DKGRAY);
        setContentView(items);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void addActionItem(MenuOption option) {
        // The index is the child count before adding, so the first row reports 0, the second 1,
        // and so on.
        final int pos = items.getChildCount();
        TextView item = new TextView(items.getContext());
        item.setText(option.title);
        item.setTextColor(Color.WHITE);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(24, 16, 24, 16);
        item.setCompoundDrawablesWithIntrinsicBounds(option.icon, null, null, null);
        // The listener is read at click time, so it may be set after the rows are added. The popup
        // closes after any tap, even when no listener is set.
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, pos, option.actionId);
            }
            dismiss();
        });
        items.addView(item);
    }

    public void setOnActionItemClickListener(ActionListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
