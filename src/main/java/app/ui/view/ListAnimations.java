/*
 * Gives a list an alpha layout animation in which each child starts a tenth of the animation's
 * duration after the one before.
 */
package app.ui.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class ListAnimations {
    public static void applyListAnimation(Context context, AbsListView listView) {

        Animation listGameTileVectorFrameAnimation = AnimationUtils.loadAnimation(context,
                R.anim.creativestore_anim_listgame_alpha);

        // Only a loaded animation is installed; otherwise the list's layout animation is left as
        // it was.
        if (listGameTileVectorFrameAnimation != null) {
            LayoutAnimationController listLayoutAnimation = new LayoutAnimationController(listGameTileVectorFrameAnimation, 0.1f);
            listView.setLayoutAnimation(listLayoutAnimation);
        }
    }
}
