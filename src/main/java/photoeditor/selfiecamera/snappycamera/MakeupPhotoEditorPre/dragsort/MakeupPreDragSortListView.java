package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditorPre.dragsort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A list whose rows the user reorders by holding one and dragging it onto another: the drop is
 * reported as (from, to) to the DropListener, which moves the data.
 */
public class MakeupPreDragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private int dragFrom = INVALID_POSITION;
    private float downY;
    private boolean dragging;

    public MakeupPreDragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    /** Keeps the checked row on the same item after the item moved from one position to another. */
    public void moveCheckState(int from, int to) {
        int checked = getCheckedItemPosition();
        if (checked == INVALID_POSITION) {
            return;
        }
        if (checked == from) {
            setItemChecked(to, true);
        } else if (from < to && checked > from && checked <= to) {
            setItemChecked(checked - 1, true);
        } else if (to < from && checked >= to && checked < from) {
            setItemChecked(checked + 1, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragFrom = pointToPosition((int) event.getX(), (int) event.getY());
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragFrom != INVALID_POSITION
                        && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // A row is dragged only once it has been held; a quick swipe scrolls the list.
                    if (!dragging && event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
                        dragFrom = INVALID_POSITION;
                        break;
                    }
                    if (!dragging) {
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    dragging = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    int to = pointToPosition((int) event.getX(), (int) event.getY());
                    if (to != INVALID_POSITION && dropListener != null) {
                        dropListener.drop(dragFrom, to);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
