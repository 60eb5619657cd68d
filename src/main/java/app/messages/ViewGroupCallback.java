/*
 * Callback given a ViewGroup; MessageCenter keeps one as groupCallback.
 */
package app.messages;

import android.view.ViewGroup;

public interface ViewGroupCallback
{
    void apply(ViewGroup group);
}
