/*
 * Walks the four tabs in order, letting each page's requests answer, then prints the tab's label
 * and, depth-first, the text of every shown TextView under flPage.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fucen.yidan.qwe.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app, shows each tab in turn and prints its texts. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int tab : new int[] {R.id.tabIntroduce, R.id.tabSuggest, R.id.tabDecode, R.id.tabWallpaper}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("== " + ((TextView) main.findViewById(tab)).getText());
            print(main.findViewById(R.id.flPage));
        }
    }

    private static void print(View view) {
        // isShown is false for a view hidden by itself or by an ancestor, so only visible text is
        // printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // The loop condition also checks the type, so for a view that is not a group it runs zero
        // times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
