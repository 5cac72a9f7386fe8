/*
 * Robolectric tests that drive MainActivity by clicks and check what each page lists and which
 * screen it starts. StkResApi posts each answer to the main looper, so a test calls idle after a
 * click before reading a list; a click without idle acts before any answer has arrived. Expected
 * names follow the pattern "Prefix n" counted from 1.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.activity.AnimeDesActivity;
import flc.ast.activity.MoreActivity;
import flc.ast.activity.MyWellActivity;
import flc.ast.fragment.DecodeFragment;
import flc.ast.fragment.IntroduceFragment;
import flc.ast.fragment.SuggestFragment;
import flc.ast.fragment.WallpaperFragment;

import fucen.yidan.qwe.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity main;

    @Before
    public void start() {
        // The property persists across tests in one JVM and tooFewTagsLoadAndOpenNothing sets it,
        // so each test resets StkResApi to its default content file.
        System.clearProperty("stk.content");
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private static void idle() {
        // Runs the main-looper tasks due within two seconds of virtual time, which is where the
        // content answers and the adapter updates happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private View tap(int tabId, boolean wait) {
        main.findViewById(tabId).performClick();
        if (wait) {
            idle();
        }
        // Reading the page right after the click works because MainActivity commits the switch
        // with commitNow.
        return main.getSupportFragmentManager().findFragmentById(R.id.flPage).getView();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((StkResBean) item).getName());
        }
        return names;
    }

    /**
     * Builds the expected list; for example ("Pick", 3) gives Pick 1, Pick 2, Pick 3.
     */
    private static List<String> names(String prefix, int count) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            names.add(prefix + " " + i);
        }
        return names;
    }

    private static void tapItem(RecyclerView list, int position) {
        // A RecyclerView creates item views only on layout, so without measuring and laying it out
        // findViewHolderForAdapterPosition returns null; the 1000 by 1000 area has to hold the
        // tapped position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Intent started(Activity from, Class<?> activity) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // start and a start checked once is not seen again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Activity from, Class<T> activity) {
        // Creates the target activity from the queued intent, so it gets the same extras, then
        // lets its own requests answer.
        T opened = Robolectric.buildActivity(activity, started(from, activity)).setup().get();
        idle();
        return opened;
    }

    private static <T extends View> T content(Activity activity) {
        // Child 0 of the content frame is the view given to setContentView: a RecyclerView,
        // TextView or WebView for the screens here.
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void pull(View page, boolean up) {
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh1);
        if (up) {
            // autoLoadMore triggers the layout's load-more, a pull-up, and autoRefresh its
            // refresh, a pull-down; tests expect the first to append a page and the second to
            // restore the first page.
            refresh.autoLoadMore();
        } else {
            refresh.autoRefresh();
        }
        idle();
    }

    @Test
    public void startShowsTheFourPagesAsTabs() {
        Class<?>[] pages = {IntroduceFragment.class, SuggestFragment.class, DecodeFragment.class, WallpaperFragment.class};
        int[] tabs = {R.id.tabIntroduce, R.id.tabSuggest, R.id.tabDecode, R.id.tabWallpaper};
        assertEquals(pages[0], main.getSupportFragmentManager().findFragmentById(R.id.flPage).getClass());
        // Taps from the last tab to the first so each tap changes the page, ending on the
        // Introduce page that was shown at start.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tap(tabs[i], false);
            assertEquals(pages[i], main.getSupportFragmentManager().findFragmentById(R.id.flPage).getClass());
        }
    }

    @Test
    public void introduceShowsFourItemsOfTheSecondTagAndOpensThem() {
        View page = tap(R.id.tabIntroduce, true);
        RecyclerView grid = page.findViewById(R.id.srIntroList);
        assertEquals(names("Pick", 4), names(grid));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        tapItem(grid, 1);
        assertEquals("Pick 2", started(main, BaseWebviewActivity.class).getStringExtra("title"));
    }

    @Test
    public void moreShowsTheWholeTagAndOpensItems() {
        tap(R.id.tabIntroduce, true).findViewById(R.id.tvMore).performClick();
        MoreActivity more = open(main, MoreActivity.class);
        // The Introduce grid showed four of this tag's items; the More screen shows five.
        assertEquals(names("Pick", 5), names(content(more)));
        tapItem(content(more), 4);
        Intent web = started(more, BaseWebviewActivity.class);
        assertEquals("https://example.com/pick5", web.getStringExtra("url"));
        assertEquals("Pick 5", web.getStringExtra("title"));
    }

    @Test
    public void suggestPagesTheTappedTab() {
        View page = tap(R.id.tabSuggest, true);
        RecyclerView list = page.findViewById(R.id.srSugList);
        assertEquals(names("Anime", 12), names(list));
        // Twelve items make the first page; one pull-up appends Anime 13 and a pull-down brings
        // the list back to twelve.
        pull(page, true);
        assertEquals(names("Anime", 13), names(list));
        pull(page, false);
        assertEquals(names("Anime", 12), names(list));
        page.findViewById(R.id.tvMH).performClick();
        idle();
        assertEquals(names("Manga", 3), names(list));
        // The backgrounds are checked by the drawable resource each was created from.
        assertEquals(R.drawable.bt_mhxz1, shadowOf(page.findViewById(R.id.tvMH).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bt_dmwxz1, shadowOf(page.findViewById(R.id.tvDM).getBackground()).getCreatedFromResId());
        // a tab switch after a pull-up restarts at page 1
        pull(page, true);
        page.findViewById(R.id.tvDM).performClick();
        idle();
        assertEquals(names("Anime", 12), names(list));
    }

    @Test
    public void tooFewTagsLoadAndOpenNothing() {
        // Points StkResApi at a file with too few tags; these steps pass if nothing throws and no
        // screen is started.
        System.setProperty("stk.content", "src/test/resources/few.json");
        tap(R.id.tabDecode, true);
        tap(R.id.tabIntroduce, true).findViewById(R.id.tvMore).performClick();
        open(main, MoreActivity.class);
        View page = tap(R.id.tabWallpaper, true);
        page.findViewById(R.id.ivCute).performClick();
        page.findViewById(R.id.ivAnime).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        page = tap(R.id.tabSuggest, true);
        // No assertions follow: paging with no content only has to run without an exception.
        pull(page, true);
        pull(page, false);
    }

    @Test
    public void animeDetailsShowTheTappedItem() {
        // Position 2 is the third item, Anime 3, whose title and description the details screen
        // shows.
        tapItem(tap(R.id.tabSuggest, true).findViewById(R.id.srSugList), 2);
        AnimeDesActivity details = open(main, AnimeDesActivity.class);
        assertEquals("Anime 3", details.getTitle());
        assertEquals("About anime 3.", ((TextView) content(details)).getText().toString());
    }

    @Test
    public void decodeFillsThreeListsAndPagesTheNews() {
        View page = tap(R.id.tabDecode, false);
        page.findViewById(R.id.tvChange).performClick(); // before the tags: nothing to reload
        idle();
        RecyclerView hot = page.findViewById(R.id.srHotList);
        RecyclerView news = page.findViewById(R.id.srNewsList);
        assertEquals(names("Like", 2), names((RecyclerView) page.findViewById(R.id.srLikeList)));
        assertEquals(names("Hot", 2), names(hot));
        assertEquals(names("News", 10), names(news));
        // Two pull-ups give only one more item, News 11, so a pull-up past the end leaves the list
        // unchanged.
        pull(page, true);
        pull(page, true);
        assertEquals(names("News", 11), names(news));
        pull(page, false);
        assertEquals(names("News", 10), names(news));
        ((BaseQuickAdapter<?, ?>) hot.getAdapter()).setList(null);
        page.findViewById(R.id.tvChange).performClick();
        idle();
        assertEquals(names("Hot", 2), names(hot));
        // Position 3 is the fourth item, so its url ends in news4.
        tapItem(news, 3);
        assertEquals("https://example.com/news4", started(main, BaseWebviewActivity.class).getStringExtra("url"));
    }

    @Test
    public void wallpaperTilesOpenTheirTagsAndMoreTheFixedTag() {
        View page = tap(R.id.tabWallpaper, false);
        page.findViewById(R.id.ivCute).performClick(); // before the tags: opens nothing
        assertNull(shadowOf(main).getNextStartedActivity());
        page.findViewById(R.id.tvWellMore).performClick(); // while more opens its fixed tag
        started(main, MyWellActivity.class);
        idle();
        // Parallel arrays: tile i must set the hash tags[i], the title titles[i], and two columns
        // for i = 0, 2, 4 and three otherwise; for example i = 6 (tvWellMore) gives 3 because i <
        // 6 fails.
        int[] tiles = {R.id.ivClassics, R.id.ivClassics1, R.id.ivCute, R.id.ivCute1, R.id.ivAnime, R.id.ivAnime1, R.id.tvWellMore, R.id.tvWellMore1};
        String[] tags = {"classics", "classics", "cute", "cute", "animeWall", "animeWall", "X799V01QZs6", "X799V01QZs6"};
        int[] titles = {R.string.Well3, R.string.Well4, R.string.Well5, R.string.Well2, R.string.Well6, R.string.Well8, R.string.Well1, R.string.Well7};
        for (int i = 0; i < tiles.length; i++) {
            page.findViewById(tiles[i]).performClick();
            started(main, MyWellActivity.class);
            // The statics are read right after the click, with no idle, so they must be set within
            // the click handler.
            assertEquals("http://content.example/api/tag/getTagResourceList/" + tags[i], MyWellActivity.url);
            assertEquals(main.getString(titles[i]), MyWellActivity.WellName);
            assertEquals(i % 2 == 0 && i < 6 ? 2 : 3, MyWellActivity.KindNum);
        }
    }

    @Test
    public void wallpaperListShowsTheTagInItsColumns() {
        tap(R.id.tabWallpaper, true).findViewById(R.id.ivCute).performClick();
        MyWellActivity well = open(main, MyWellActivity.class);
        assertEquals(main.getString(R.string.Well5), well.getTitle());
        assertEquals(names("Cute", 1), names(content(well)));
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) content(well)).getLayoutManager()).getSpanCount());
    }

    @Test
    public void webViewShowsTheTitleAndLoadsTheUrl() {
        tapItem(tap(R.id.tabIntroduce, true).findViewById(R.id.srIntroList), 0);
        BaseWebviewActivity web = open(main, BaseWebviewActivity.class);
        assertEquals("Pick 1", web.getTitle());
        assertEquals("https://example.com/pick1", shadowOf((WebView) content(web)).getLastLoadedUrl());
    }
}
