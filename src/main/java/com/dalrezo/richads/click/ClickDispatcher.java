/*
 * Fans a single click out to every listener in registration order, so several handlers can share
 * one view.
 */
package com.dalrezo.richads.click;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ClickDispatcher implements View.OnClickListener {

    public List<View.OnClickListener> listeners = new ArrayList<>();



    public int addListener(View.OnClickListener listener) {
        listeners.add(listener);
        // Returns the new listener's zero-based position, for example 0 for the first added.
        return listeners.size() -1;
    }

    @Override
    public void onClick(View v) {

        for(View.OnClickListener listener: listeners){
            listener.onClick(v);
        }
    }
}
