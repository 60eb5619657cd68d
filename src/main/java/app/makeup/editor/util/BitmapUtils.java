/*
 * Decodes images into Bitmaps from byte arrays, files, URLs and content URIs, and rotates, flips,
 * EXIF-corrects and saves them. The size-targeted decoders run two passes. A bounds-only decode
 * gives computeSampleSize the image size, which it turns into a power-of-two downscale factor. A
 * full decode then uses that factor; stream sources are opened twice because the first pass
 * consumes the stream. decodeBitmapFromUri routes a URI to the matching decoder, using
 * getFilePathFromUri for content URIs. Content-resolver paths read the static context, so
 * setContext must come first. Most errors, including OutOfMemoryError, are printed and turn into
 * null, false, 1 or the input.
 */
package app.makeup.editor.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {

	/**
	 * Tag attached to every AppLog line written by this class.
	 */
	public static String TAG = "MakeupEditorBitmapUtils";
	/**
	 * Shared Context for content-resolver lookups, null until setContext runs. Without it
	 * getFilePathFromUri throws NullPointerException, and decodePicasaBitmap catches the error and
	 * returns null.
	 */
	public static Context context;
	public static BitmapUtils instance;
    
    
    /**
     * Returns the inSampleSize factor, which stays 1 when the image already fits; callers pass
     * only positive targets. Example: 4000x3000 to 1000x1000 gives halves 2000 and 1500. Factor 1
     * leaves 2000 ≥ 1000, so it becomes 2; factor 2 leaves 1000 ≥ 1000, so it becomes 4. Factor 4
     * gives 500 and 375 and stops, so the decode comes out at 1000x750.
     */
    public static int computeSampleSize(int outWidth, int outHeight, int targetWidth, int targetHeight) {
    	int sampleSize = 1;
    	try {        	
	        if (outHeight > targetHeight || outWidth > targetWidth) {
	            final int halfHeight = outHeight / 2;
	            final int halfWidth = outWidth / 2;
	
	            // Double the sample size until both halved dimensions divided by it
	            // fall below the requested width and height.
	            while ((halfWidth / sampleSize) >= targetWidth
	            		|| (halfHeight / sampleSize) >= targetHeight) {
	            	sampleSize *= 2;
	            }
	        }
    	} catch (Exception e) {
    		e.printStackTrace();
		}
        return sampleSize;
    }


    /**
     * Reads only the image header from the stream to get its size, then derives the factor. The
     * stream is consumed, so callers open a new one for the real decode. If the header can't be
     * read, BitmapFactory reports -1 dimensions and the result is 1.
     */
    public static int calcSampleSizeFromStream(InputStream is, int targetWidth, int targetHeight) {
        AppLog.log(TAG, "# calcSampleSize: " + targetWidth + ", " + targetHeight);
        int sampleSize = 1;
        try {
            // Decode image size without load bitmap bitmapData
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only mode allocates no pixels: the decode call returns null and only fills
            // outWidth and outHeight.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            sampleSize = computeSampleSize(options.outWidth, options.outHeight, targetWidth, targetHeight);
            AppLog.log(TAG, "Original size: "+  options.outWidth + ", " + options.outHeight + ". SampleSize = " + sampleSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sampleSize;
    }

    /**
     * Same header-then-factor steps as the stream variant, reading the header straight from the
     * file path.
     */
    public static int calcSampleSizeFromFile(String fileName, int targetWidth, int targetHeight) {
        AppLog.log(TAG, "# calcSampleSize: " + targetWidth + ", " + targetHeight);
        int sampleSize = 1;
        try {
            // Decode image size without load bitmap bitmapData
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fileName, options);
            sampleSize = computeSampleSize(options.outWidth, options.outHeight, targetWidth, targetHeight);
            AppLog.log(TAG, "Original size: "+  options.outWidth + ", " + options.outHeight + ". SampleSize = " + sampleSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sampleSize;
    }


    public static int calcSampleSizeFromBytes(byte[] data, int targetWidth, int targetHeight) {
        AppLog.log(TAG, "# calcSampleSize: " + targetWidth + ", " + targetHeight);
        int sampleSize = 1;
        try {
            // Decode image size without load bitmap bitmapData
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            sampleSize = computeSampleSize(options.outWidth, options.outHeight, targetWidth, targetHeight);
            AppLog.log(TAG, "Original size: "+  options.outWidth + ", " + options.outHeight + ". SampleSize = " + sampleSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sampleSize;
    }


    /**
     * Decodes at a fixed sample size into a mutable ARGB_8888 bitmap, so flipHorizontal and
     * flipVertical can write into it with setPixels. Returns null when the data can't be decoded
     * or memory runs out.
     */
    public static Bitmap decodeBytes(byte[] data, int sampleSize) {
        AppLog.log(TAG, "## decodeBitmapFromData file...");
        try {
            /* Decode bitmap with inSampleSize set*/
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inMutable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // No density scaling, so only the sample size decides how much smaller the result is
            // than the source.
            options.inScaled = false;
            options.inDither=false;
            
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap decodeBitmapFromData(byte[] data, int targetWidth, int targetHeight) {
        AppLog.log(TAG, "## decodeBitmapFromData...");
        try {
            /* Decode bitmap with inSampleSize set*/
            int inSampleSize = 1;
            // A zero or negative target skips sampling and decodes at full size.
            if(targetWidth > 0 && targetHeight > 0) {
                inSampleSize = calcSampleSizeFromBytes(data, targetWidth, targetHeight);
            }

            Bitmap bitmap = decodeBytes(data, inSampleSize);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    
    /**
     * Two passes over the same file: the header for the factor, then the full decode. The result
     * is mutable but keeps the decoder's default pixel config, unlike decodeBytes.
     */
    public static Bitmap decodeBitmapFromFile(String fileName, int targetWidth, int targetHeight) {
    	AppLog.log(TAG, "## decodeBitmapFromFile file = " + fileName);
    	Bitmap bitmap = null;
    	int sampleSize = 1;
    	try {
			if(targetWidth > 0 && targetHeight > 0) {
				sampleSize = calcSampleSizeFromFile(fileName, targetWidth, targetHeight);  
            }
					
            /* Decode bitmap with inSampleSize set */
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inMutable = true;
            bitmap = BitmapFactory.decodeFile(fileName, options);
            AppLog.log(TAG, "Bitmap size: " + bitmap.getWidth() + ", " + bitmap.getHeight());
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return bitmap;
    }

    
    /**
     * Downloads the image twice over HttpURLConnection, once for the header and once for the
     * pixels, because the first stream can't be rewound. The network calls block. On Android's
     * main thread connect throws NetworkOnMainThreadException, which is caught and yields null.
     */
    public static Bitmap decodeBitmapFromUrl(String url, int targetWidth, int targetHeight) {
    	AppLog.log(TAG, "# decodeBitmapFromURL Url = " + url);
    	Bitmap bitmap = null;
    	int sampleSize = 1;
    	try {
    	    URL imageUrl = new URL(url);
			/* Decode bitmap bounds to get proper inSampleSize */
            if(targetWidth > 0 && targetHeight > 0) {
				// A failed size probe is only printed; the decode below still runs with factor 1,
				// i.e. at full size.
				try {
				    HttpURLConnection con = (HttpURLConnection) imageUrl.openConnection();
				    con.setDoInput(true);
				    con.connect();
				    InputStream is = con.getInputStream();
				    
				    sampleSize = calcSampleSizeFromStream(is, targetWidth, targetHeight);
				    is.close();
				    con.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
						
            /* Decode bitmap with inSampleSize set */
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inMutable = true;
			
            // A fresh connection for the real decode, using the factor from the first pass.
            HttpURLConnection con = (HttpURLConnection) imageUrl.openConnection();
		    con.setDoInput(true);
		    con.connect();
		    InputStream is = con.getInputStream();
		    bitmap = BitmapFactory.decodeStream(is, null, options);
		    is.close();
		    con.disconnect();
		    
            AppLog.log(TAG, "Bitmap size: " + bitmap.getWidth() + ", " + bitmap.getHeight());
            
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return bitmap;
    }
    
    
    /**
     * Same two-pass decode, but both streams come from the ContentResolver of the static context.
     * It can therefore open any content URI the resolver accepts, not only the provider prefixes
     * that route here.
     */
    public static Bitmap decodePicasaBitmap(String picasaUri, int targetWidth, int targetHeight) {
		AppLog.log(TAG, "# decodePicasaMedia " + picasaUri);
		Bitmap bitmap = null;
		int sampleSize = 1;
		try {	        
			/* Decode bitmap bounds to get proper inSampleSize */
	        if(targetWidth > 0 && targetHeight > 0) {
				try {				    
				    InputStream is = context.getContentResolver().openInputStream(Uri.parse(picasaUri));
				    
				    sampleSize = calcSampleSizeFromStream(is, targetWidth, targetHeight);
				    is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
	        }
			/* Decode bitmap with inSampleSize set */
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inJustDecodeBounds = false;
	        options.inSampleSize = sampleSize;
	        options.inMutable = true;
	        
	        InputStream is = context.getContentResolver().openInputStream(Uri.parse(picasaUri));
	        bitmap = BitmapFactory.decodeStream(is, null, options);
	        is.close();
	        
	        AppLog.log(TAG, "Bitmap size: " + bitmap.getWidth() + ", " + bitmap.getHeight());
	        
	    } catch (OutOfMemoryError e) {
	        e.printStackTrace();
	    } catch (Exception e) {
	        e.printStackTrace();
	    } 
	    return bitmap;
    }
    
    
    public static Bitmap decodeBitmapFromUri(Uri imgUri, int targetWidth, int targetHeight) {
    	AppLog.log(TAG, "# decodeBitmapFromURI = " + imgUri);
    	String fullPath = null;
	    Bitmap bitmap = null;
	    fullPath = imgUri.toString();
	    if(fullPath.startsWith("content:")) {
	        fullPath = getFilePathFromUri(imgUri);
	    } else if (fullPath.startsWith("file://")) {
	        fullPath = imgUri.getPath();
	    }

	    // A content URI whose query gives no cursor, or whose DATA value is null, ends here with
	    // null.
	    if(fullPath == null) {
	        return null;
	    }

	    if(fullPath.startsWith("http")) {
	        bitmap = decodeBitmapFromUrl(fullPath, targetWidth, targetHeight);
	    } else if(fullPath.startsWith("content://com.google.android.gallery3d")) {
	    	bitmap = decodePicasaBitmap(fullPath, targetWidth, targetHeight);
    	} else if(fullPath.startsWith("content://com.google.android.apps.photos.content")) {
	    	bitmap = decodePicasaBitmap(fullPath, targetWidth, targetHeight);
    	} else if(fullPath.startsWith("content://com.android.providers.media.documents")) {
	    	bitmap = decodePicasaBitmap(fullPath, targetWidth, targetHeight);
    	} else {
	        // Every other string, including a plain path, is decoded as a file path.
	        bitmap = decodeBitmapFromFile(fullPath, targetWidth, targetHeight);
	    } 
    	
	    return bitmap;
	}


    /**
     * Mirrors the bitmap left to right in place, one row at a time through a single reused buffer.
     * The bitmap must be mutable, or setPixels throws and the error is only printed.
     */
    public static void flipHorizontal(Bitmap bitmap) {
    	try {
        	int width = bitmap.getWidth();
        	int height = bitmap.getHeight();
        	
        	int[] flippedLine = new int[width];
        	/* Scan each line*/
        	for(int row = 0; row < height; row++) {
        		bitmap.getPixels(flippedLine, 0, width, 0, row, width, 1);
        		/* Reverse the pixels of the line in place */
        		for(int column = 0; column < width/2; column++) {        
        			int rightColIndex = width - 1 - column; 
        			int tmpColor = flippedLine[column];
        			flippedLine[column] = flippedLine[rightColIndex];
        			flippedLine[rightColIndex] = tmpColor;
        		}
        		bitmap.setPixels(flippedLine, 0, width, 0, row, width, 1);
        	}
        } catch (Exception e) {
			e.printStackTrace();
		}
    }


	/**
	 * Mirrors top to bottom in place by swapping row pairs; like flipHorizontal it needs a mutable
	 * bitmap.
	 */
	public static void flipVertical(Bitmap bitmap) {
		try {
    		int imgW = bitmap.getWidth();
			int imgH = bitmap.getHeight();
			
			int[] topBuffer = new int[imgW];
			int[] bottomBuffer = new int[imgW];
			
			// imgH/2 iterations: for height 5, rows 0 and 4 and rows 1 and 3 swap, and row 2
			// stays. Both rows are read into separate buffers before either write, so neither is
			// overwritten before it is copied.
			for(int row = 0; row < (imgH / 2); row++) {
				int topRow = row;
				int bottomRow = imgH - 1 - row;
				/* Get pixels from top and bottom */
				bitmap.getPixels(topBuffer, 0, imgW, 0, topRow, imgW, 1);
				bitmap.getPixels(bottomBuffer, 0, imgW, 0, bottomRow, imgW, 1);
				/* Switch pixels */
				bitmap.setPixels(bottomBuffer, 0, imgW, 0, topRow, imgW, 1);
				bitmap.setPixels(topBuffer, 0, imgW, 0, bottomRow, imgW, 1);
			}
    	} catch (Exception e) {
			e.printStackTrace();
		}
	}

    
    /**
     * Maps a content URI to something the decoders can open. The three provider prefixes below
     * keep the URI string so it can be read through a ContentResolver stream. Other URIs yield the
     * DATA column of the first query row, or null when the query returns no cursor. Needs the
     * static context and throws if it is unset.
     */
    public static String getFilePathFromUri(Uri imgUri) {
        // URIs from this provider are rewritten to the authority that the first prefix check below
        // matches, before both the query and that check.
        if(imgUri.toString().startsWith("content://com.android.gallery3d.provider")) {
            imgUri = Uri.parse(imgUri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d"));
        }

        Cursor cursor = context.getContentResolver().query(imgUri, new String[]
                { MediaStore.Images.Media.DATA,MediaStore.Images.Media.DISPLAY_NAME }, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }

        String selectedImagePath = "";

        if(imgUri.toString().startsWith("content://com.google.android.gallery3d")) {
            // Get path of Picasa image
            selectedImagePath = imgUri.toString();
        } else if(imgUri.toString().startsWith("content://com.google.android.apps.photos.content")) {
            selectedImagePath = imgUri.toString();
        } else if(imgUri.toString().startsWith("content://com.android.providers.media.documents")) {
            selectedImagePath = imgUri.toString();
        } else if (cursor == null) {
            selectedImagePath = null;
        } else{
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            selectedImagePath = cursor.getString(idx);
        }

        if (cursor != null) {
            cursor.close();
        }
        return selectedImagePath;
    }
    
    
    /**
     * Mirrors through a matrix into a bitmap from createBitmap, without modifying src. Orientation
     * 0 scales y by -1 (upside down) and 1 scales x by -1 (left to right); any other value keeps
     * the identity matrix. Returns null on failure.
     */
    public static Bitmap flipBitmap(Bitmap src, int orientation) {
    	AppLog.log(TAG, "# getFlipBitmap ...");
    	Bitmap result = null;
    	try {
    	    Matrix matrix = new Matrix();
            if(orientation == 0) {
                matrix.preScale(1, -1);
            } else if(orientation == 1) {
                matrix.preScale(-1, 1);
            }

            result = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    	} catch (OutOfMemoryError e) {
    		e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

        return result;
    }
    
    /**
     * Lazily creates one shared object on first call; the class keeps no instance state, so the
     * object carries nothing.
     */
    public static BitmapUtils getInstance() {
    	if(instance == null) {
    		instance = new BitmapUtils();
    	}
    	return instance;
    }

    /**
     * Rotates about the origin; createBitmap then sizes the result to the rotated bounds, so 90 or
     * 270 degrees turn a 400x300 bitmap into 300x400. The last argument filters pixels during the
     * transform. src is never recycled here.
     */
    public static Bitmap rotateBitmap(Bitmap src, float rotation) {
    	Bitmap result = null;
    	try {
    		int w = src.getWidth();
            int h = src.getHeight();
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);  	            
            result = Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);
    	}
    	catch (OutOfMemoryError e) {
			e.printStackTrace();
		} 
	     catch (Exception e) {
			e.printStackTrace();
		}
        return result;
    }

    
    /**
     * Must run before any content-URI decode or lookup; the Context is held in a static field.
     */
    public static void setContext(Context ctx) {
    	context = ctx;
    }
    
    /**
     * True when the MediaStore external images table has a row whose DATA column equals the file's
     * absolute path. Uses the passed context, not the static one, and gives false on a null cursor
     * or any exception.
     */
    public static boolean containsInMediaStore(Context context, File file) {
    	try {
    		String absolutePath = file.getAbsolutePath();
    		
    		ContentResolver contentResolver = context.getContentResolver();
    		Cursor cursor = contentResolver.query(
    				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] { MediaStore.Images.Media._ID },
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[] { absolutePath }, null);

            
            if (cursor != null) {
                boolean found = cursor.moveToFirst();
                cursor.close();
                return found;
            }
            
		} catch (Exception e) {
			e.printStackTrace();
		}
        return false;
    }


    /**
     * Applies the file's EXIF orientation to a bitmap decoded from that file. Rotations return a
     * new bitmap and recycle src, so callers must use only the return value. Flips change src in
     * place and return it, which needs a mutable src. Normal, transpose, transverse, a missing tag
     * or an unreadable file leave src as it is.
     */
    public static Bitmap fixOrientation(Bitmap src,  String fileName) {
        Bitmap result = src;
        try {
            ExifInterface exif = new ExifInterface(fileName);
            int orientationAttribute = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientationAttribute) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = rotateBitmap(src, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = rotateBitmap(src, 270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = rotateBitmap(src, 180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    flipHorizontal(result);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    flipVertical(result);
                    break;
            }
            if(result != src) {
                // src is not used anymore, recycle it to release memory
                src.recycle();
            }
            return result;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 after deleting any existing file. true means the
     * stream was written and closed without an exception.
     */
    public static boolean saveJpeg(Bitmap bmp, String fileName) {
        try {
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * PNG is lossless, so the quality argument is ignored; otherwise this works like saveJpeg.
     */
    public static boolean savePng(Bitmap bmp, String fileName) {
        try {
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
