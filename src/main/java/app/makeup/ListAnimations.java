/*
 * Gives a list or grid view a layout animation that plays an alpha animation resource on each
 * child in turn.
 */
package app.makeup;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class ListAnimations {
	public static void setListLayoutAnimation(Context context, AbsListView listView) {
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.makeupeditor_show_list_alpha);
		if(animation != null) {
			// The 0.1f delay is a fraction of the animation's duration, so each child starts one
			// tenth of that duration after the one before it.
			LayoutAnimationController controller = new LayoutAnimationController(animation, 0.1f);
			listView.setLayoutAnimation(controller);
		}
	}
}
