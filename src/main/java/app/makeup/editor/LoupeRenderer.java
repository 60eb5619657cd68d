/*
 * Draws a round loupe of the photo at a touch point, holds the fixed lip, brow, hair and skin
 * colour palettes, and copies pixels one row at a time between Android bitmaps and NativeFunc
 * layers. The loupe and mask bitmaps are cached in static fields and rebuilt only when the
 * requested size changes. initNativeFromBitmap sizes native storage with the bitmap's dimensions
 * and fills layer 0. The other row copies use their own bitmap's width and height, so they line up
 * with a layer only when those match the size given to init.
 */
package app.makeup.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import app.makeup.editor.util.AppUtils;

import com.yubitu.android.YouFace.NativeFunc;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.MakeupEditorSnappyView;

public class LoupeRenderer {
	
	public static final int lipColors[] = {
		Color.rgb(252, 25, 25), Color.rgb(230, 0, 43), Color.rgb(225, 27, 88),
		Color.rgb(227, 28, 120), Color.rgb(212, 66, 89), Color.rgb(239, 165, 178),
		Color.rgb(172, 82, 118), Color.rgb(191, 50, 100), Color.rgb(221, 54, 97),
		Color.rgb(255, 81, 81), Color.rgb(255, 53, 154), Color.rgb(121, 21, 85),
		Color.rgb(142, 18, 86), Color.rgb(176, 10, 116), Color.rgb(103, 35, 34), 
		Color.rgb(175, 0, 12), Color.rgb(148, 0, 2), Color.rgb(171, 69, 83),
		Color.rgb(227, 33, 83),	Color.rgb(227, 93, 106), Color.rgb(201, 130, 118),
		Color.rgb(210, 153, 133), Color.rgb(219, 172, 152), Color.rgb(238, 193, 173)
	};

	public static final int browColors[] = {
		Color.rgb(0, 0, 0), Color.rgb(28, 13, 2), Color.rgb(66, 37, 19), Color.rgb(99, 47, 23), 
		Color.rgb(79, 15, 22), Color.rgb(166, 28, 60), Color.rgb(72, 33, 74)
	};
	
	public static final int hairColors[] = {
		Color.rgb(50, 50, 50), Color.rgb(44, 34, 43), Color.rgb(113, 99, 90), Color.rgb(183, 166, 158),
		Color.rgb(220, 208, 186), Color.rgb(229, 200, 168), Color.rgb(184, 151, 120), Color.rgb(165, 107, 70),
		Color.rgb(181, 82, 57), Color.rgb(141, 74, 67), Color.rgb(145, 85, 61), Color.rgb(83, 61, 50),
		Color.rgb(59, 48, 36), Color.rgb(85, 72, 56), Color.rgb(78, 67, 63), Color.rgb(80, 68, 68),
		Color.rgb(106, 78, 66), Color.rgb(167, 133, 106), Color.rgb(151, 121, 97), Color.rgb(147, 100, 69)
	};
	
	public static final int skinColors[] = {
		Color.rgb(255, 223, 196), Color.rgb(240, 213, 190), Color.rgb(238, 206, 179), Color.rgb(225, 184, 153), 
		Color.rgb(229, 194, 152),  Color.rgb(255, 220, 178), Color.rgb(229, 184, 143), Color.rgb(229, 160, 115),
		Color.rgb(231, 158, 109), Color.rgb(219, 144, 101), Color.rgb(206, 150, 124), Color.rgb(198, 120, 86),
		Color.rgb(186, 108, 73), Color.rgb(165, 114, 87), Color.rgb(240, 200, 201), Color.rgb(221, 168, 160),
		Color.rgb(203, 132, 66), Color.rgb(189, 114, 60), Color.rgb(112, 65, 57), Color.rgb(163, 134, 106)
	};
	
	/**
	 * Loupe edge length in pixels; release replaces the default 100 with 100dp converted to
	 * pixels.
	 */
	public static int loupeSize = 100;
	
	public static LoupeRenderer instance;
	/**
	 * Shared across calls; each getter reuses the bitmap until a different size is requested.
	 */
	public static Bitmap loupeBitmap = null, maskBitmap = null;
	
	public static LoupeRenderer getInstance() {
		if (instance == null) {
			instance = new LoupeRenderer();
		}
		return instance;
	}
	
	// Draws a circular magnified view of the photo around the given view point.
	public static void drawLoupe(MakeupEditorSnappyView view, Canvas canvas, float x, float y) {
		try {
			Matrix inverse = new Matrix();
			// The inverse maps the touch point from view coordinates into photo-bitmap
			// coordinates, so the right source area is sampled.
			view.getPhotoMatrix().invert(inverse);
			float point[] = new float[2];
			point[0] = x; 
			point[1] = y;
			inverse.mapPoints(point);
			
			int loupeSize = LoupeRenderer.loupeSize;
			
			Bitmap loupe = LoupeRenderer.getLoupeBitmap(loupeSize, loupeSize);
			Canvas loupeCanvas = new Canvas(loupe);
            // The cached bitmap still holds the previous frame, so it is cleared before the new
            // circle is drawn.
            loupe.eraseColor(Color.TRANSPARENT);
						
			Paint paint = new Paint();
			paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
			paint.setStyle(Paint.Style.FILL);
			RectF rectF = new RectF(0, 0, loupe.getWidth(), loupe.getHeight());
			// This opaque oval uses the paint's default colour and serves only as the shape that
			// SRC_IN keeps below.
			loupeCanvas.drawOval(rectF, paint);
			
			// Converts half the loupe size into bitmap pixels, so the loupe keeps the view's zoom.
			// For example, with loupeSize 100 and the photo shown at scale 2, rad is 25, and a
			// 50-pixel source square fills the 100-pixel loupe. loupeSize / 2 is integer division.
			int rad = (int) inverse.mapRadius(loupeSize / 2);
			Rect rect = new Rect((int) point[0] - rad, (int) point[1] - rad, (int) point[0] + rad, (int) point[1] + rad);
			// SRC_IN keeps photo pixels only where the oval is already opaque, which crops the
			// sample to a circle.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			loupeCanvas.drawBitmap(view.photoBitmap, rect, rectF, paint);
			
			paint.setXfermode(null);
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(4);
			// Insetting by half the 4-pixel stroke keeps the white ring fully inside the bitmap.
			rectF.inset(2, 2);
			loupeCanvas.drawOval(rectF, paint);
			
			// The small ring marks the exact point under the finger.
			loupeCanvas.drawCircle(loupeSize / 2.0F, loupeSize / 2.0F, 2, paint);
			
			// The offset puts the loupe's bottom-right corner at the touch point, so the magnified
			// area sits up and to the left of the finger.
			canvas.drawBitmap(loupe, x - loupeSize, y - loupeSize, null); 
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns an 8-bit alpha mask. The old contents are not cleared when it is reused, and the old
	 * bitmap is recycled when the size changes.
	 */
	public static Bitmap getMaskBitmap(int w, int h) {
		if (maskBitmap != null) {
			if (maskBitmap.getWidth() != w || maskBitmap.getHeight() != h) {
				maskBitmap.recycle();
				maskBitmap = Bitmap.createBitmap(w, h, Config.ALPHA_8);
			}
		} else {
			maskBitmap = Bitmap.createBitmap(w, h, Config.ALPHA_8);
		}
		return maskBitmap;
	}
	
	
	public static Bitmap getLoupeBitmap(int w, int h) {
		if (loupeBitmap != null) {
			if (loupeBitmap.getWidth() != w || loupeBitmap.getHeight() != h) {
				loupeBitmap.recycle();
				loupeBitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
			}
		} else {
			loupeBitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
		}
		return loupeBitmap;
	}
	
	/** Drops the loupe and mask bitmaps kept from the last editor session. */
	public static void resetState() {
		loupeBitmap = null;
		maskBitmap = null;
	}

	public static void release(Context context) {
		// The loupe bitmap is left in place; getLoupeBitmap replaces it once the new size differs
		// from its current one.
		loupeSize = AppUtils.dpToPx(100.0F);
		
		if (maskBitmap != null) {
			maskBitmap.recycle();
		}
		maskBitmap = null;
	}
	
	
	/**
	 * Fills the bitmap from the given native layer, reusing one row buffer as wide as the bitmap.
	 */
	public static void loadNativePixels(Bitmap bitmap, int layerID) {
		try {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int pixels[] = new int[w];
			for (int i = 0; i < h; i++) {
				NativeFunc.getRowPixels(layerID, i, pixels);
				bitmap.setPixels(pixels, 0, w, 0, i, w, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void initNativeFromBitmap(Bitmap bitmap) {
		try {
			
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			// Native storage takes this bitmap's size, and then layer 0 receives its pixels row by
			// row.
			NativeFunc.init(w, h);
			
			int pixels[] = new int[w];
			for (int i = 0; i < h; i++) {
				bitmap.getPixels(pixels, 0, w, 0, i, w, 1);
				NativeFunc.setRowPixels(0, i, pixels);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Mirrors loadNativePixels in the other direction, writing each bitmap row into the given
	 * layer.
	 */
	public static void pushPixelsToNativeLayer(Bitmap bitmap, int layerID) {
		try {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int pixels[] = new int[w];
			for (int i = 0; i < h; i++) {
				bitmap.getPixels(pixels, 0, w, 0, i, w, 1);
				NativeFunc.setRowPixels(layerID, i, pixels);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
