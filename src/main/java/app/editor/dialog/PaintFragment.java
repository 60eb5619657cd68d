/*
 * Shows a full-screen dialog with no title that hosts a DrawingView inside the layout's
 * paint_canvas frame. The view keeps a bitmap the size of itself. Touches build a path that is
 * drawn live over the bitmap and burnt into it when the finger lifts. Other code drives the colour
 * buttons through getDrawingView and the selected-button accessors. Apply passes the drawing's
 * bitmap to the activity's setPhotoBackground and closes the dialog. Cancel closes it and throws
 * the drawing away.
 */
package app.editor.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui.MakeupEditorCreativeActivity;

/**
 * The paint tool: the user draws with a finger on a clear sheet, in the colour of the tapped
 * colour button (the activity's paintClicked); apply adds the drawing to the picture.
 */
public class PaintFragment extends DialogFragment {
    private final Activity activity;
    private DrawingView drawingView;
    private ImageButton selectedColorButton;

    public PaintFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, or the full-screen
        // theme is not applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.makeupeditor_paint, container, false);
        // A new view is made each time the layout is inflated, so any strokes on an earlier view
        // are lost.
        drawingView = new DrawingView(activity);
        ((FrameLayout) root.findViewById(R.id.paint_canvas)).addView(drawingView);
        LinearLayout colors = root.findViewById(R.id.paint_colors);
        // Marks the first colour button as pressed so that one shows as chosen from the start. The
        // view itself draws in red until setColor is called.
        selectedColorButton = (ImageButton) colors.getChildAt(0);
        selectedColorButton.setImageResource(R.drawable.makeupeditor_paint_pressed);
        // The cast requires this host type. The view's own bitmap object is handed over.
        root.findViewById(R.id.btn_apply).setOnClickListener(v -> {
            ((MakeupEditorCreativeActivity) activity).setPhotoBackground(drawingView.getBitmap());
            dismiss();
        });
        root.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        return root;
    }

    public DrawingView getDrawingView() {
        return drawingView;
    }

    public ImageButton getSelectedColorButton() {
        return selectedColorButton;
    }

    public void setSelectedColorButton(ImageButton button) {
        selectedColorButton = button;
    }

    /** The sheet the finger draws on: each stroke is drawn into a bitmap as it is made. */
    public static class DrawingView extends View {
        /**
         * The stroke style with round joins and caps gives lines rounded ends and corners. The
         * paint starts red and 20 pixels wide.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private Bitmap bitmap;
        private Canvas canvas;
        /**
         * The width is kept here so that getLastBrushSize can report it.
         */
        private float lastBrushSize = 20f;

        public DrawingView(Context context) {
            super(context);
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(lastBrushSize);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // A new bitmap is made on every size change, which drops what was drawn before.
            // Math.max keeps each side at least 1, because createBitmap rejects a zero size.
            bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setErase(boolean erase) {
            // CLEAR makes a stroke, once burnt in, wipe bitmap pixels to transparent. Passing null
            // restores normal drawing.
            paint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        }

        /** Alpha in percent. */
        public void setPaintAlpha(int alpha) {
            // Turns a percentage into 0–255: 50 becomes 127.5 and rounds to 128, and 100 becomes
            // 255.
            paint.setAlpha(Math.round(alpha * 255 / 100f));
        }

        public void setBrushSize(float size) {
            lastBrushSize = size;
            paint.setStrokeWidth(size);
        }

        public float getLastBrushSize() {
            return lastBrushSize;
        }

        public void setColor(String color) {
            // parseColor sets all four channels, so the current alpha is saved and put back. A
            // colour change then keeps the value set by setPaintAlpha.
            int alpha = paint.getAlpha();
            paint.setColor(Color.parseColor(color));
            paint.setAlpha(alpha);
        }

        @Override
        protected void onDraw(Canvas viewCanvas) {
            // Finished strokes come from the bitmap, and the stroke in progress is drawn over them
            // from path, so it shows before the finger lifts.
            viewCanvas.drawBitmap(bitmap, 0, 0, null);
            viewCanvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    // The whole stroke is burnt in with the paint's current colour, width, alpha
                    // and erase mode. Path is then emptied so the next touch starts fresh.
                    canvas.drawPath(path, paint);
                    path.reset();
                    break;
                default:
                    // Any other action is reported as not handled and causes no redraw.
                    return false;
            }
            // Triggers onDraw so the extended path shows at once.
            invalidate();
            return true;
        }
    }
}
