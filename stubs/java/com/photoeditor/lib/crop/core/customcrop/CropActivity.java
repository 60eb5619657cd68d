package com.photoeditor.lib.crop.core.customcrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the outside crop library's CropActivity (no registry serves it): shows the image at
 * the given Uri with a square crop frame that the user drags into place, and on OK writes the
 * framed part to a new JPEG file and returns that file's Uri as the result data.
 */
public class CropActivity extends Activity {

	public static Intent createIntent(Activity activity, Uri uri) {
		Intent intent = new Intent(activity, CropActivity.class);
		intent.setData(uri);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

	public Bitmap bitmap;
	public CropView cropView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		cropView = new CropView(this);
		root.addView(cropView, new LinearLayout.LayoutParams(-1, 0, 1f));
		LinearLayout bar = new LinearLayout(this);
		root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
		Button cancel = new Button(this);
		cancel.setId(android.R.id.button2);
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		Button ok = new Button(this);
		ok.setId(android.R.id.button1);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveCrop();
			}
		});
		bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1f));
		bar.addView(ok, new LinearLayout.LayoutParams(0, -2, 1f));
		setContentView(root);
	}

	/** Writes the framed part of the image to a new file and returns its Uri. */
	public void saveCrop() {
		Rect r = cropView.crop;
		Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
		File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			cropped.compress(Bitmap.CompressFormat.JPEG, 95, stream);
		} catch (Exception e) {
			e.printStackTrace();
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
		finish();
	}

	/** Draws the image fitted to the view and the crop square, in image pixels, over it. */
	public class CropView extends View {
		public final Rect crop;
		public final Paint paint = new Paint();
		public float lastX, lastY;

		public CropView(Context context) {
			super(context);
			int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
			int left = (bitmap.getWidth() - side) / 2, top = (bitmap.getHeight() - side) / 2;
			crop = new Rect(left, top, left + side, top + side);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			paint.setColor(Color.WHITE);
		}

		public float scale() {
			if (getWidth() == 0 || getHeight() == 0) return 1f;
			return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float s = scale();
			canvas.drawColor(Color.BLACK);
			canvas.drawBitmap(bitmap, null, new RectF(0, 0, bitmap.getWidth() * s, bitmap.getHeight() * s), null);
			canvas.drawRect(crop.left * s, crop.top * s, crop.right * s, crop.bottom * s, paint);
		}

		/** Dragging moves the frame, kept inside the image. */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				float s = scale();
				int dx = Math.round((event.getX() - lastX) / s), dy = Math.round((event.getY() - lastY) / s);
				dx = Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right));
				dy = Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom));
				crop.offset(dx, dy);
				invalidate();
			}
			lastX = event.getX();
			lastY = event.getY();
			return true;
		}
	}
}
