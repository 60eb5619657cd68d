/*
 * Pairs a ViewFlipper with one of several preset in/out animation sets, chosen by an integer style
 * and loaded once in the constructor. The two navigation methods install the forward or backward
 * pair, then step the flipper until the child with the given id is current.
 */
package app.ui.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;


public class FlipperAnimations {

    public Context context;

    public Animation inPrevious;
    public Animation outPrevious;
    public Animation inNext;
    public Animation outNext;
    /**
     * 0 uses the trans set, 1 trans2, 3 fadein/fadeout, 4 bottobar, and any value other than 2 the
     * scale_in_vf/scale_out_vf set.
     */
    public int style = 0;

    public ViewFlipper flipper;

    /**
     * Animations are loaded here, so a style change after construction needs a new loadAnimations
     * call.
     */
    public FlipperAnimations(Context context, ViewFlipper flipper, int style) {

        this.context = context;
        this.style = style;
        this.flipper = flipper;
        this.loadAnimations();
    }

    // Style 2 loads no animations
    public final void loadAnimations() {
        if (this.style == 0) {
            this.inPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_trans_in_animation_left);
            this.outPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_trans_out_animation_left);
            this.inNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_trans_in_animation_right);
            this.outNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_trans_out_animation_right);
        }
        else if (this.style == 4) {
            // Style 4 uses the same in/out pair for both directions, as does style 3.
            this.inPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_bottobar_in_animation);
            this.outPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_bottobar_out_animation);
            this.inNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_bottobar_in_animation);
            this.outNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_bottobar_out_animation);
        }
        else if (this.style == 1) {
            this.inPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_trans2_in_animation_left);
            this.outPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_trans2_out_animation_left);
            this.inNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_trans2_in_animation_right);
            this.outNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_trans2_out_animation_right);
        }
        else if (this.style == 3) {
            this.inPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_fadein);
            this.outPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_fadeout);
            this.inNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_fadein);
            this.outNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_fadeout);
        }
        else if (this.style != 2) {
            this.inPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_scale_in_vf);
            this.outPrevious = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_scale_out_vf);
            this.inNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_scale_in_vf);
            this.outNext = AnimationUtils.loadAnimation(this.context, R.anim.creativestore_scale_out_vf);
        }
    }
    public void showNextUntil(int viewId) {
        // With style 2 these fields are null, so the flipper switches views without animation.
        this.flipper.setInAnimation(this.inNext);
        this.flipper.setOutAnimation(this.outNext);
        // Stops only when a child with viewId is current, so the id must belong to one of the
        // flipper's children. With children A, B, C showing A and target C, showNext runs twice;
        // if the target is already current, nothing moves.
        while(this.flipper.getCurrentView().getId() != viewId) {
            this.flipper.showNext();
        }
    }
    public void showPreviousUntil(int viewId) {
        this.flipper.setInAnimation(this.inPrevious);
        this.flipper.setOutAnimation(this.outPrevious);
        // showPrevious wraps from the first child to the last, so the target is reached from
        // either side.
        while(this.flipper.getCurrentView().getId() != viewId) {
            this.flipper.showPrevious();
        }
    }
}
