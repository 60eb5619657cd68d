/*
 * Lets a LinearLayout act as a Checkable item by forwarding its check state to its first child and
 * swapping its own background drawable to match.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.dragsort;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import app.resources.DrawableIds;

public class MakeupPreCheckableLinearLayout extends LinearLayout implements Checkable {

	public Checkable checkable;
	public MakeupPreCheckableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public boolean isChecked() {
		return checkable.isChecked();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// The first child must implement Checkable or this cast throws; until this runs, the other
		// methods have no delegate.
		checkable = (Checkable) getChildAt(0);
	}

	@Override
	public void setChecked(boolean checked) {
		checkable.setChecked(checked);
		if(checked) {
			setBackgroundResource(DrawableIds.creativestore_photoselect_pres);
		}else{
			setBackgroundResource(DrawableIds.creativestore_none);
		}
	}

	@Override
	public void toggle() {
		setChecked(!checkable.isChecked());
	}

}
