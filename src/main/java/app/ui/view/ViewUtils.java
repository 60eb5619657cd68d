/*
 * Geometry helpers: offsets within the content view and dp-to-pixel conversion.
 */
package app.ui.view;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class ViewUtils {
    @SuppressWarnings("unused")
    public static int getLeftInContent(View view) {
        if (view.getId() == android.R.id.content) return view.getLeft();
        // Sums left offsets up the parents to the content view, which must be an ancestor; 10
        // within 20 within a content view at 0 gives 30.
        return view.getLeft() + ViewUtils.getLeftInContent((View) view.getParent());
    }

    @SuppressWarnings("unused")
    public static int getTopInContent(View view) {
        if (view.getId() == android.R.id.content) return view.getTop();
        return view.getTop() + ViewUtils.getTopInContent((View) view.getParent());
    }

    public static int dpToPx(float dp, Resources resources) {
        // Truncates, so 10.5dp at density 1.5 is 15.75 and returns 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
