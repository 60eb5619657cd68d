/*
 * Animates five bars that each pulse in height, staggered so the pulse spreads outward from the
 * centre bar.
 */
package app.loadingview;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public class PulsingBarsDrawable extends RoundRectBarsDrawable {
	@Override
	public ArrayList<ValueAnimator> createAnimators() {
		ArrayList<ValueAnimator> animators = new ArrayList<>();

		// Delays mirror around the middle bar, which starts first; its neighbours follow after 250
		// ms and the outer bars after 500 ms.
		long[] delays = new long[]{500, 250, 0, 250, 500};

		for (int i = 0; i < 5; i++) {
			final int barIndex = i;
			// Each bar shrinks to 30% and back every 900 ms, forever.
			ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
			scaleAnim.setDuration(900);
			scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
			scaleAnim.setStartDelay(delays[i]);
			addAnimatorUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					// Writes into scales, which drawBars reads on the next draw.
					scales[barIndex] = (float) valueAnimator.getAnimatedValue();
					invalidate();
				}
			});
			animators.add(scaleAnim);
		}

		return animators;
	}
}
