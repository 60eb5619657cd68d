/*
 * ViewPager subclass that only passes on the two usual constructors and adds no behaviour of its
 * own.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.multislection.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SuperViewPager extends ViewPager {


	public SuperViewPager(Context context) {
		super(context);
	}

	public SuperViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
