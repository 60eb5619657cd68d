/*
 * Shows a custom toast with a robot character on the UI thread of a given activity.
 * showToastLayout inflates the chosen layout, fills in the message text and its gravity, and picks
 * a robot body image. When the hand view is shown, it also starts the hand's animation, and
 * createToastAnimation places the toast at the bottom-left or bottom-right. A random body image is
 * used only for the left error layout.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

import photoeditor.selfiecamera.snappycamera.MakeupPhotoEditor.R;

public class RobotToast {

    /**
     * This id is compared by value to choose the toast's placement and its body image.
     */
    public static final int LEFT_ERROR_LAYOUT = R.layout.creativestore_toast_left_error;

    public static void applyRandomRobot(ImageView imgRobot){
        pickRandomRobot(imgRobot);
    }

    public static void applyDefaultRobot(ImageView imgRobotHand){
        setDefaultRobot(imgRobotHand);
    }

    @SuppressLint("RtlHardcoded")
    public static Animation createToastAnimation(final Activity activity, Toast toast, int idLayout){
        Animation animation;
        // The left error layout sits at the bottom-left and any other layout at the bottom-right,
        // both with zero offsets.
        if (idLayout == LEFT_ERROR_LAYOUT) {
            animation = AnimationUtils.loadAnimation(activity, R.anim.creativestore_retorehandrobo_toast_left2);
            toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        } else {
            animation = AnimationUtils.loadAnimation(activity, R.anim.creativestore_retorehandrobo_toast_left2);
            toast.setGravity(Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        }
        return animation;
    }

    public static void pickRandomRobot(ImageView imgRobot) {
        Random rand = new Random();
        // nextInt(12) yields 0 to 11. Values 0 to 4 each pick their own image, while 5 to 11 fall
        // to the default, so l1_1 appears 7 times in 12.
        int random = rand.nextInt(12);
        switch (random) {
            case 0:
                imgRobot.setImageResource(R.drawable.creativestore_robot_l1_2);
                break;
            case 1:
                imgRobot.setImageResource(R.drawable.creativestore_robot_l1_3);
                break;
            case 2:
                imgRobot.setImageResource(R.drawable.creativestore_robot_l1_4);
                break;
            case 3:
                imgRobot.setImageResource(R.drawable.creativestore_robot_l1_5);
                break;
            case 4:
                imgRobot.setImageResource(R.drawable.creativestore_robot_l1_c);
                break;
            default:
                imgRobot.setImageResource(R.drawable.creativestore_robot_l1_1);
                break;
        }
    }
    public static void setDefaultRobot(ImageView imgRobotHand) {
        imgRobotHand.setImageResource(R.drawable.creativestore_robot_r2_1);
    }


    public static void showToast(final Activity activity, final int idStringToast){
        // Uses the left error layout with centred message text.
        showToastLayout(activity, idStringToast, LEFT_ERROR_LAYOUT, Gravity.CENTER);
    }

    public static void showToastLayout(final Activity activity, final int idStringToast, final int idLayout, final int gravity){
        // All view work is posted to the UI thread, so callers may invoke this from any thread.
        // Exceptions raised while building or showing the toast are printed, and no toast appears.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    final View layoutCustom = inflater.inflate(idLayout,
                            (ViewGroup) activity.findViewById(R.id.root_layout_toast));
                    final TextView content = (TextView) layoutCustom.findViewById(R.id.tv_content_toast);
                    final ImageView imgRobotBody = (ImageView) layoutCustom.findViewById(R.id.img_body_robot);
                    final ImageView imgRobotHand = (ImageView) layoutCustom.findViewById(R.id.img_hand_robot);
                    content.setText(activity.getString(idStringToast));
                    // The gravity argument aligns the message text inside its view, not the toast
                    // on screen.
                    content.setGravity(gravity);

                    if(idLayout == LEFT_ERROR_LAYOUT) {
                        applyRandomRobot(imgRobotBody);
                    }else
                        applyDefaultRobot(imgRobotBody);

                    Toast toast = new Toast(activity);
                    toast.setView(layoutCustom);
                    toast.setDuration(Toast.LENGTH_LONG);

                    // Toast placement is set only inside createToastAnimation, so when the hand
                    // view is GONE the toast keeps its default position.
                    if(imgRobotHand.getVisibility() != View.GONE)
                        imgRobotHand.startAnimation(createToastAnimation(activity, toast, idLayout));
                    toast.show();
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }
}
