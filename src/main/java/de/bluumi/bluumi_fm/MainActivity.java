/*
 * On creation, makes an EngineMessenger and registers under CHANNEL a PlatformCallbackAdapter
 * built from 0 and this activity, so calls on that channel reach the activity.
 */
package de.bluumi.bluumi_fm;

import android.app.Activity;
import android.os.Bundle;

import com.rentedor.just_audio.PlatformCallbackAdapter;

import engine.EngineMessenger;

/** The app's screen: it joins the app's method channel to PlatformCallbackAdapter. */
public class MainActivity extends Activity {
    public static final String CHANNEL = "de.bluumi.bluumi_fm/app";

    /**
     * Request code sent with the notification permission request, which AppChannelTest reads back.
     */
    public int notificationPermissionRequestCode = 1001;
    public EngineMessenger messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger = new EngineMessenger();
        messenger.setHandler(CHANNEL, new PlatformCallbackAdapter(0, this));
    }
}
