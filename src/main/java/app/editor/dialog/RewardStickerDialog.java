/*
 * Shows a grid of reward stickers and a button that plays a rewarded ad through the
 * RewardAdManager singleton. updateRewardState maps codes 0 to 5 to rewardState, the notice text
 * and the button's label and visibility. It is public and is also called here from view creation,
 * show, the countdown and the click handler. Once more than maxWatchCount ads have been watched,
 * show starts a countdown (32 seconds, or the seconds still left). Until it finishes, reward
 * clicks only show a wait toast and the button shows the time left; at the end the counters reset.
 * dismiss cancels the timer, preloads an ad if none is ready and tells the listener.
 */
package app.editor.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.editor.model.MediaSource;
import app.makeup.editor.util.RewardAdManager;
import app.ui.base.ToolbarDialog;
import app.ui.gallery.StickerAdapter;
import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class RewardStickerDialog extends ToolbarDialog implements View.OnClickListener {

    private Activity activity;
    private StickerAdapter rewardAdapter;
    private GridView rewardGrid;
    private Button cancelButton;
    private Button rewardButton;
    private TextView notifyText;
    public List<MediaSource> rewards = new ArrayList<MediaSource>();
    private RewardListener rewardListener;

    /**
     * Created by show only when the watch limit is exceeded; cancelled in dismiss so it stops
     * updating the button.
     */
    CountDownTimer countDownTimer;
    /**
     * Ads started since the last countdown ended; it is raised before each showRewardAd and reset
     * to 0 only when the countdown finishes.
     */
    private int watchCount = 0;

    //未开始状态 0 广告加载中 1 广告已加载 2 广告失败 3 观看完毕 4
    private int rewardState = -1;
    /**
     * The check is watchCount > maxWatchCount, so counts 0, 1 and 2 each allow an ad: three ads
     * can be started, and then the count of 3 blocks further ones.
     */
    private int maxWatchCount = 2;
    /**
     * Load retries in the reload state are allowed while this is at most 2, so values 0, 1 and 2
     * each permit a retry; state 2 resets it to 0.
     */
    private int loadCount = 0;
    /**
     * Seconds left in the countdown, rounded down on each tick and 0 when no countdown runs; any
     * positive value blocks the reward button.
     */
    private long waitSeconds = 0;

    public RewardStickerDialog(Activity activity, RewardListener rewardListener) {
        this.activity = activity;
        this.rewardListener = rewardListener;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    /**
     * Rebuilds the adapter each time; if the grid does not exist yet, onCreateView later builds
     * its own adapter from the stored list.
     */
    public void setRewards(List<MediaSource> rewards) {
        this.rewards = rewards;
        rewardAdapter = new StickerAdapter(activity, rewards);
        if (rewardGrid != null && rewardAdapter != null)
            rewardGrid.setAdapter(rewardAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogRewardTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.makeupeditor_reward_sticker_dialog, container, false);
        rewardGrid = root.findViewById(R.id.grid_reward_sticker);
        rewardGrid.setClickable(false);
        notifyText = root.findViewById(R.id.text_reward_notify);
        cancelButton = root.findViewById(R.id.cancel_video_reward_btn);
        rewardButton = root.findViewById(R.id.get_reward_btn);
        rewardAdapter = new StickerAdapter(activity, rewards);
        if (rewardGrid != null && rewardAdapter != null)
            rewardGrid.setAdapter(rewardAdapter);

        cancelButton.setOnClickListener(this);
        rewardButton.setOnClickListener(this);
        // The toolbar's back button is routed to this class's onClick, which dismisses.
        setupToolbar(activity, root, R.string.makeupeditor_get_rewards, 0, this);
        // Starts a load when no ad is ready, otherwise marks the dialog as ready (state 2)
        // straight away.
        if (!RewardAdManager.getInstance().isAdLoaded()) {
            RewardAdManager.getInstance().loadRewardAd();
        } else {
            updateRewardState(2);
        }
        return root;
    }

    /**
     * Runs the cleanup and the listener callback even when the dialog is not attached; only the
     * framework dismiss is skipped in that case.
     */
    @Override
    public void dismiss() {
        Log.d(tag, "dismiss2---");
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (!RewardAdManager.getInstance().isAdLoaded())
            RewardAdManager.getInstance().loadRewardAd();
        rewardListener.onDialogDismissed();
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.app_toolbar_back || id == R.id.cancel_video_reward_btn) {
            dismiss();
        } else if (id == R.id.get_reward_btn) {
            try {


                // While the countdown runs, the click shows the seconds left and returns before
                // the listener is notified.
                if (waitSeconds > 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.makeupeditor_wait_to_rewards, waitSeconds), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (RewardAdManager.getInstance().isAdLoaded()) {
                        if (watchCount > maxWatchCount || waitSeconds > 0) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.makeupeditor_wait_to_rewards, waitSeconds), Toast.LENGTH_LONG).show();
                        } else {
                            watchCount++;
                            RewardAdManager.getInstance().showRewardAd();
                        }
                    } else {
                        // Retries only from the reload state; for example with loadCount 3 the
                        // retry is refused and the failure toast appears.
                        if (rewardState == 0 && loadCount <= 2) {
                            loadCount++;
                            RewardAdManager.getInstance().loadRewardAdRetry();
                        } else {
                            // Switches to state 5, which hides the button, unless a load is in
                            // progress (state 1).
                            if (rewardState != 1 ) {
                                updateRewardState(5);
                            }

                            Toast.makeText(activity, R.string.makeupeditor_failed_rewards  , Toast.LENGTH_LONG)    .show();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after every reward click except the countdown early return, including when
            // an exception was caught above.
            rewardListener.onRewardRequested();

        }
    }


    @SuppressLint("SetTextI18n")
    public void updateRewardState(int flag) {
        Log.d("TAG", "switchVideoLoaded:flag " + flag);
        if (rewardButton == null) {
            return;
        }
        rewardButton.setText(R.string.makeupeditor_get_rewards);
        rewardButton.setVisibility(View.VISIBLE);
        switch (flag) {
            case 0:
                rewardState = 0;
                notifyText.setText(R.string.makeupeditor_reload_rewards_text);

                // While a countdown is running, its label stays on the button instead of the
                // reload text.
                if (waitSeconds <= 0) {
                    rewardButton.setText(R.string.makeupeditor_reload_failed_rewards);
                }
                rewardButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                rewardState = 1;
                notifyText.setText(R.string.makeupeditor_tut_rewards);
                rewardButton.setText(R.string.makeupeditor_loading_rewards);
                rewardButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                rewardState = 2;
                // An ad that is ready clears the retry counter, so a later failure gets a fresh
                // set of retries.
                setLoadCount(0);
                notifyText.setText(R.string.makeupeditor_tut_rewards);
                if (waitSeconds <= 0)
                    rewardButton.setText(R.string.makeupeditor_get_rewards);

                rewardButton.setVisibility(View.VISIBLE);
                break;

            case 4:
                rewardState = 4;
                notifyText.setText(R.string.makeupeditor_rewarded_text);
                rewardButton.setText(R.string.makeupeditor_rewarded_btn);
                rewardButton.setVisibility(View.GONE);
                break;

            case 5:
                rewardState = 5;
                notifyText.setText(R.string.makeupeditor_tut_rewards);
                rewardButton.setText(R.string.makeupeditor_get_rewards);
                rewardButton.setVisibility(View.GONE);
                break;
            case 3:
                rewardState = 3;
                notifyText.setText(R.string.makeupeditor_failed_rewards);
                rewardButton.setText(R.string.makeupeditor_load_failed_rewards);
                rewardButton.setVisibility(View.GONE);

                break;
        }

    }

    /**
     * With the limit exceeded, a new countdown starts at 32000 ms, or resumes from waitSeconds,
     * for example 12 seconds left gives 12000 ms, ticking once per second.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Log.d("TAG", "countDownTimer  start: " + watchCount);
        if (watchCount > maxWatchCount) {
            long delaySecond = 32000;
            if (waitSeconds > 0) {
                delaySecond = waitSeconds * 1000;
            }
            countDownTimer = new CountDownTimer(delaySecond, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division rounds down, so 31500 ms left shows 31 seconds.
                    long seconds = millisUntilFinished / 1000;
                    waitSeconds = seconds;
                    CharSequence text = activity.getResources().getString(R.string.makeupeditor_wait_btn_text_rewards, waitSeconds);
                    rewardButton.setText(text);
                    Log.d("TAG", "countDownTimer  onTick: " + seconds);
                }

                @Override
                public void onFinish() {
                    // Clears both counters, then shows the ready state if an ad is loaded and the
                    // reload state otherwise.
                    watchCount = 0;
                    waitSeconds = 0;
                    if (RewardAdManager.getInstance().isAdLoaded()) {
                        updateRewardState(2);
                    } else {
                        updateRewardState(0);
                    }
                    Log.d("TAG", "countDownTimer  onFinish: ");
                }
            };
            countDownTimer.start();
        }

        super.show(manager, tag);

        // Marks the dialog ready when an ad is already loaded; updateRewardState ignores this if
        // the view has not been created yet.
        if (RewardAdManager.getInstance().isAdLoaded()) {
            updateRewardState(2);
        }
    }

    /**
     * onRewardRequested follows reward-button clicks as described in onClick; onDialogDismissed is
     * called on every dismiss.
     */
    public interface RewardListener {
        public void onRewardRequested();

        public void onDialogDismissed();
    }
}
