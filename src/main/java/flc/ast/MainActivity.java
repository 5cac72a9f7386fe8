/*
 * Shows one of four pages in flPage and swaps it when a tab view is clicked. tabs and pages are
 * parallel: the id at index i picks the fragment at index i, and each fragment is made once with
 * the activity and reused on every switch.
 */
package flc.ast;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import flc.ast.fragment.DecodeFragment;
import flc.ast.fragment.IntroduceFragment;
import flc.ast.fragment.SuggestFragment;
import flc.ast.fragment.WallpaperFragment;

import fucen.yidan.qwe.R;

/** The four pages as tabs, in getPageType order. */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private final int[] tabs = {R.id.tabIntroduce, R.id.tabSuggest, R.id.tabDecode, R.id.tabWallpaper};
    private final Fragment[] pages = {new IntroduceFragment(), new SuggestFragment(), new DecodeFragment(), new WallpaperFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        show(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v.getId()) {
                show(i);
            }
        }
    }

    private void show(int i) {
        // commitNow applies the replace before returning, so the new fragment is already in flPage
        // when the click handler ends.
        getSupportFragmentManager().beginTransaction().replace(R.id.flPage, pages[i]).commitNow();
    }
}
