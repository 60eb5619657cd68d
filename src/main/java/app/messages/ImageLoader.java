/*
 * Callback that puts the image found at a URL into an ImageView.
 */
package app.messages;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
