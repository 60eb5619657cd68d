/*
 * Gives the editor screens a common base: onCreate sets full screen, stores this in activity,
 * checks the package name and starts install tracking, and onResume repeats the package check.
 * Subclasses must call super.onCreate before initAds, since initAds uses activity, and call
 * initAds and setupToolbar after setContentView, since both look up views in the current layout.
 * The toolbar's back and select views both report to the listener passed to setupToolbar. onClick
 * here acts only on the back button, and subclasses reach it through super.onClick.
 */
package photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.consent.ResourceUtils;

import androidx.fragment.app.DialogFragment;

import com.appsflyer.AppsFlyerLib;

import java.util.List;
import java.util.Random;

import lib.makeup.editor.store.AppStoreUtils;
import lib.makeup.editor.store.promo.data.MessageCallback;
import app.makeup.editor.StringIds;
import app.res.drawable.ToolbarIds;

public class MakeupEditorBaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and used as the Context by initAds and subclasses, so it is null
     * until super.onCreate runs.
     */
    public Activity activity;
    public String logTag = "MYTAG";
    public Random random;

    /**
     * Dismisses every attached DialogFragment. dismissAllowingStateLoss also works after state is
     * saved, and any exception is logged and ignored.
     */
    public static void dismissDialogs(FragmentManager fragmentManager) {
        try {
            List<Fragment> fragments = fragmentManager.getFragments();
            // A null fragment list means there is nothing to dismiss, and the method returns
            // quietly.
            if (fragments == null) {
                return;
            }
            for (Fragment fragment : fragments) {
                if (fragment != null && (fragment instanceof DialogFragment)) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // True only when running under the original application package
    public boolean checkPackage() {
        // Any package name other than the one spelled out here gives false, which makes onCreate
        // exit the process and onResume finish the screen.
        return getPackageName().equals(String.valueOf(new char[]{'p', 'h', 'o', 't', 'o', 'e', 'd', 'i', 't', 'o', 'r', '.', 's', 'e', 'l', 'f', 'i', 'e', 'c', 'a', 'm', 'e', 'r', 'a', '.', 's', 'n', 'a', 'p', 'p', 'y', 'c', 'a', 'm', 'e', 'r', 'a', '.', 'M', 'a', 'k', 'e', 'u', 'p', 'P', 'h', 'o', 't', 'o', 'E', 'd', 'i', 't', 'o', 'r'}));
    }

    private Handler mHandler = new Handler();
    /**
     * Each message sent here needs a MessageCallback in obj, or the cast throws; the callback runs
     * on the thread of the looper this handler was built on.
     */
    private Handler mHandlerAd = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            ((MessageCallback) message.obj).onMessage();
        }
    };

    /**
     * Does nothing when initAds found no panel; otherwise hides the panel if it is not already
     * gone.
     */
    public void hideAd() {
        String str = "hideAdMain hidead";
        Log.d("TAG", str);
        RelativeLayout relativeLayout = this.adPanel;
        if (relativeLayout != null && relativeLayout.getVisibility() != View.GONE) {
            this.adPanel.setVisibility(View.GONE);
        }
    }

    /**
     * The three views are found by name at run time through ResourceUtils, so the current layout
     * must contain them or the setOnClickListener calls throw. A titleRes of 0 falls back to
     * StringIds.makeupeditor_name; an iconRes of 0 hides the select icon, and any other value
     * shows it with that image.
     */
    public void setupToolbar(int titleRes, int iconRes, View.OnClickListener listener) {
        ImageView backView = (ImageView) findViewById(ResourceUtils.getIdId(this, "app_toolbar_back"));
        ImageView selectView = (ImageView) findViewById(ResourceUtils.getIdId(this, "app_toolbar_select"));
        TextView titleView = (TextView) findViewById(ResourceUtils.getIdId(this, "app_toolbar_text"));
        backView.setOnClickListener(listener);
        selectView.setOnClickListener(listener);
        if (titleRes != 0) {
            titleView.setText(getText(titleRes));
        } else {
            titleView.setText(getText(StringIds.makeupeditor_name));
        }
        if (iconRes != 0) {
            selectView.setImageResource(iconRes);
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.GONE);
        }
    }

    /**
     * An exception from the lookup or from loadAds is printed and skipped, which can leave adPanel
     * null.
     */
    public void initAds() {
        try {
            this.adPanel = (RelativeLayout) findViewById(ResourceUtils.getIdId(this.activity, "panel_ads_native"));
            loadAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until initAds finds it; showAd and hideAd both check it before use.
     */
    public RelativeLayout adPanel;

    public void loadAds() {
        try {
            showAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The panel is shown only when it exists and AppStoreUtils.isAvailable(this) is true;
     * otherwise its visibility stays as it was.
     */
    public void showAd() {
        String str = "showAdMain showad";
        Log.d("TAG", str);
        if (this.adPanel != null) {
            if (AppStoreUtils.isAvailable(this)) {
                if (this.adPanel.getVisibility() != View.VISIBLE) {
                    this.adPanel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Back sets RESULT_CANCELED, so a caller waiting in onActivityResult sees a cancel.
     * Subclasses reach this through super.onClick.
     */
    public void onClick(View view) {
        if (view.getId() == ToolbarIds.app_toolbar_back) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.random = new Random();
            this.activity = this;
            // A failed check ends the whole process, not just this screen.
            if (!checkPackage()) {
                System.exit(0);
            }
            // An exception anywhere in this block is printed and skipped, so a failure here leaves
            // later fields unset but still lets the subclass go on.
            AppsFlyerLib.getInstance().startTracking(getApplication(), AppStoreUtils.devKey);
            AppsFlyerLib.getInstance().sendDeepLinkData(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        // The check runs on every resume; on failure finish is requested and super.onResume still
        // runs.
        if (!checkPackage()) {
            finish();
        }
        super.onResume();
    }
}
