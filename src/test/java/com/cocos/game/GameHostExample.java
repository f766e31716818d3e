/*
 * Runs AppActivity off-device as a scripted session. It stores a fixed Android id, builds the
 * activity through its launch lifecycle, and turns each line of the calls file into a reflective
 * call of a public static AppActivity method. After every call it idles the main looper, so
 * whatever the call posted has run and printed before the next line is echoed. At the end it
 * prints the clipboard, the latest toast and the next started intent. If a dialog is still
 * showing, it presses the dialog's positive button, then reports whether the activity is
 * finishing.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * This plays the host's part and the game's. It launches AppActivity as Android does,
 * then makes each call of the calls file (-Dcalls) the way the engine's reflection bridge does, one
 * a line: the static method's name and its arguments, comma-separated. Log output goes to stdout,
 * so each script the game would receive is printed. Surefire's default patterns skip this class;
 * the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {

    @Test
    public void run() throws Exception {
        // Sends every log line to stdout, including the CocosJS scripts and the stub SDK's own log
        // output.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // Stored before the activity is built, so getDeviceInfo reports the same id on every run.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a7e21b04d68");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // Without -Dcalls, the file is example/calls.txt relative to the working directory; all
        // lines are read before the first call is made.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            if (line.isBlank()) {
                continue;
            }
            // A limit of -1 keeps trailing empty fields, so "setAppIdAndADId,app-1," gives the
            // args app-1 and an empty string, two arguments in all. There is no quoting, so an
            // argument cannot contain a comma, and spaces around commas stay in string arguments.
            String[] parts = line.split(",", -1);
            // A line holding only a name gives an empty argument array and so calls the method
            // that takes no arguments.
            String[] args = Arrays.copyOfRange(parts, 1, parts.length);
            System.out.println("> " + line);
            invoke(parts[0], args);
            // Without this idle, a posted script would print after the next line's echo, or only
            // at the end.
            shadowOf(Looper.getMainLooper()).idle();
        }

        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        System.out.println("clipboard: " + (clip == null ? null : clip.getItemAt(0).getText()));
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        // Only the first intent not yet consumed is shown; intents started after it go unreported.
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("next started activity: " + (started == null ? null : started.getAction() + " " + started.getDataString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that has already closed is left alone; only one still showing is confirmed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getMessage() + " (pressing 退出)");
            // The positive button of the stub exit dialog calls onExit, and idling lets its
            // effects run before isFinishing is read.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("finishing: " + activity.isFinishing());
    }

    private static void invoke(String name, String[] args) throws Exception {
        // getMethods lists only public methods, inherited ones included, and the first static one
        // with the right name and arity is called; when two overloads share an arity, which one
        // runs depends on reflection order, which is not specified.
        for (Method method : AppActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && method.getName().equals(name) && types.length == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    // Only int parameters are converted. For "Pay,o-1,Gold,600,60 gold,g-60", 600
                    // becomes an Integer after trimming, so " 600" also parses, while string
                    // arguments keep their spaces. A parameter of any other type gets a String and
                    // invoke throws IllegalArgumentException; a non-number for an int throws
                    // NumberFormatException.
                    values[i] = types[i] == int.class ? (Object) Integer.parseInt(args[i].trim()) : args[i];
                }
                // The receiver is null because the method is static; an exception thrown inside it
                // comes out wrapped in InvocationTargetException and ends the run.
                method.invoke(null, values);
                return;
            }
        }
        // Reached when no public static method matches both the name and the argument count, which
        // stops the run at that line.
        throw new NoSuchMethodException("AppActivity has no public static " + name + " with " + args.length + " arguments");
    }
}
