/*
 * Base screen for the message pages: subclasses supply a layout and a title, and the toolbar back
 * button is wired to back. When the page was opened from a notification and a target activity is
 * set, back starts that activity with CLEAR_TOP and finishes, instead of simply closing.
 */
package app.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public abstract class MessageBaseActivity extends Activity implements View.OnClickListener
{
    public boolean fromNotification;

    public abstract int getLayoutId();

    public abstract String getToolbarTitle();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        readFromNotification();
        setContentView(getLayoutId());

        setupToolbar();
    }

    public final void readFromNotification()
    {
        Intent intent = getIntent();
        if (intent == null)
        {
            return;
        }

        // A missing extra means false, so back behaves normally.
        fromNotification = intent.getBooleanExtra("from_noti", false);
    }

    public final void setupToolbar()
    {
        // The layout must hold views resolved from pibs_bt_back and pibs_toolbar_title, or these
        // calls throw NullPointerException.
        findViewById(MessageUtils.getViewId(this, "pibs_bt_back")).setOnClickListener(this);
        TextView tvTitle = findViewById(MessageUtils.getViewId(this, "pibs_toolbar_title"));
        tvTitle.setText(getToolbarTitle());
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == MessageUtils.getViewId(this, "pibs_bt_back"))
        {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed()
    {
        Class targetActivity = MessageCenter.getInstance(this).getTargetActivity();
        if (fromNotification && targetActivity != null)
        {
            Intent intent = new Intent(this, targetActivity);
            // If the target is already in the task, the screens above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }



}
