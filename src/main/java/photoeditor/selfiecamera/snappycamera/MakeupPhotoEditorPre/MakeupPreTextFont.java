package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView shown in a font file of the app's assets. */
public class MakeupPreTextFont extends TextView {

    public MakeupPreTextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMakeupPreTextFont(Context context, String assetPath) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
    }
}
