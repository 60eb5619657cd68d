package lib.makeup.editor.ui.popup;

import android.graphics.drawable.Drawable;

/** One entry of an ActionPopup: the id reported on a tap, its title and icon. */
public class MenuOption {
    public final int actionId;
    public final String title;
    public final Drawable icon;

    public MenuOption(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }
}
