/*
 * Dispatches the settings screen's button clicks by type: 0 opens WidgetActivity, 1 and 2 pick one
 * of two themes, and any other value closes the screen.
 */
package app.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetActivity;
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity;

public final class WidgetSettingsClickListener implements View.OnClickListener {

    public final int type;

    public final WidgetSettingsActivity activity;

    public WidgetSettingsClickListener(WidgetSettingsActivity widgetSettingsActivity, int i) {
        this.type = i;
        this.activity = widgetSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        WidgetSettingsActivity widgetSettingsActivity = this.activity;
        switch (this.type) {
            case 0:
                {
                    int marker = WidgetSettingsActivity.initMarker;
                    widgetSettingsActivity.startActivity(new Intent(widgetSettingsActivity, WidgetActivity.class));
                    return;
                }
            case 1:
                {
                    int marker = WidgetSettingsActivity.initMarker;
                    Handler handler = DelayedMainHandler.handler;
                    // The layout updates at once, but the theme task is queued through
                    // DelayedMainHandler. That handler cancels any task still waiting and posts
                    // this one on the main thread after 1000 ms, so several taps within a second
                    // leave only the last task to run.
                    DelayedMainHandler.schedule(new ThemeSwitchTask(widgetSettingsActivity, 0));
                    widgetSettingsActivity.updateThemeLayout(false);
                    return;
                }
            case 2:
                {
                    int marker = WidgetSettingsActivity.initMarker;
                    Handler handler = DelayedMainHandler.handler;
                    // Mirrors type 1 with ThemeSwitchTask argument 1 and updateThemeLayout(true).
                    // Both branches share the one pending slot, so switching back quickly cancels
                    // the earlier choice.
                    DelayedMainHandler.schedule(new ThemeSwitchTask(widgetSettingsActivity, 1));
                    widgetSettingsActivity.updateThemeLayout(true);
                    return;
                }
            default:
                {
                    int marker = WidgetSettingsActivity.initMarker;
                    widgetSettingsActivity.finish();
                    return;
                }
        }
    }
}
