/*
 * Runs the app's main activity under Robolectric from the command line and drives its method
 * channel. `main` hands its arguments to the test through a system property and runs it with
 * JUnit. The test turns those arguments into channel calls and prints each result. The exit status
 * is 0 only when the test passes.
 */
package de.bluumi.bluumi_fm;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import t3.k_2;

/** Starts MainActivity under Robolectric and makes the app-channel calls in the arguments. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    // Robolectric reloads this class in its own class loader: a system property carries the arguments.
    private static final String ARGS = "start.args";

    public static void main(String[] args) {
        // Joining on newlines means that an argument which itself contains a newline is split into
        // two tokens.
        System.setProperty(ARGS, String.join("\n", args));
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's threads would keep exec:java waiting.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String all = System.getProperty(ARGS);
        // With no arguments the property is empty, and splitting it would give one empty token,
        // which would then be called as a method.
        String[] tokens = all.isEmpty() ? new String[0] : all.split("\n");
        for (int i = 0; i < tokens.length; ) {
            String method = tokens[i++];
            Map<String, Object> arguments = new HashMap<>();
            // Each token holding '=' is a key=value argument of the method before it, cut at the
            // first '='. For example, "play url=a=b stop" calls play with url set to a=b, then
            // calls stop with no arguments.
            for (int eq; i < tokens.length && (eq = tokens[i].indexOf('=')) >= 0; i++) {
                arguments.put(tokens[i].substring(0, eq), tokens[i].substring(eq + 1));
            }
            k_2 result = activity.messenger.invokeMethod(MainActivity.CHANNEL, method, arguments);
            // An error takes precedence over the value, and "notImplemented" is printed when no
            // handler answered.
            System.out.println(method + ": "
                + (result.error != null ? result.error : result.implemented ? result.value : "notImplemented"));
        }
    }
}
