/*
 * Robolectric tests for PlayActivity, reached the way a user gets there: MainActivity's "Road
 * transport" tile is clicked, and the intent it starts is used to build PlayActivity. They check
 * that pages come in pairs, a copy page with pageType 1 and then the original. They also check how
 * the buttons react to paging, that the slideshow timer turns pages, and that the last page hands
 * the shown vehicles to MemoryGameTextActivity. The slideshow's progress thread is checked to
 * follow pause and resume. The controller field keeps the built activity so the @After method can
 * pause, stop and destroy it.
 */
package com.evteno.vehiclespuzzlesfree.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteno.vehiclespuzzlesfree.R;
import com.evteno.vehiclespuzzlesfree.models.VehicleItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * Set only by tapRoadTile; every test calls it, since closeScreen uses this controller.
     */
    private ActivityController<PlayActivity> controller;

    // Stops the slideshow timer and the progress thread.
    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    private PlayActivity tapRoadTile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout tiles = main.findViewById(R.id.ll_tiles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView tile = (TextView) tiles.getChildAt(i);
            // The tile is picked by its visible text, and every child of ll_tiles is cast to
            // TextView.
            if (tile.getText().toString().equals("Road transport")) tile.performClick();
        }
        // The intent MainActivity really started is used, so the test sees the extras that the
        // tile sends.
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Titles of all level items in the "Road" category, kept as a set so a repeated title counts
     * once.
     */
    private static HashSet<String> roadTitles() {
        HashSet<String> titles = new HashSet<>();
        for (VehicleItem item : MainActivity.levelItems) {
            if (item.category.equals("Road")) titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void roadTileShowsEachRoadVehicleAfterItsCopyPage() {
        PlayActivity play = tapRoadTile();

        HashSet<String> titles = new HashSet<>();
        // Two pages per road vehicle: a copy and then the original.
        assertEquals(2 * roadTitles().size(), play.pagerAdapter.getCount());
        // Steps by two through the page list: even indexes are copies and odd indexes originals,
        // so 3 vehicles give the pairs 0/1, 2/3 and 4/5.
        for (int i = 0; i < play.vehicles.size(); i += 2) {
            VehicleItem copy = play.vehicles.get(i), original = play.vehicles.get(i + 1);
            assertEquals("Road", original.category);
            assertEquals(1, copy.pageType);
            assertEquals(original.title, copy.title);
            titles.add(original.title);
        }
        assertEquals(roadTitles(), titles);

        // Both pages show the picture; only the original shows the name.
        FrameLayout container = new FrameLayout(play);
        View copyPage = (View) play.pagerAdapter.instantiateItem(container, 0);
        View originalPage = (View) play.pagerAdapter.instantiateItem(container, 1);
        int icon = play.vehicles.get(1).iconRes;
        // getCreatedFromResId gives the drawable's source resource id, so both pages are checked
        // against the original's iconRes.
        assertEquals(icon, shadowOf(((ImageView) copyPage.findViewById(R.id.iv_vehicle)).getDrawable()).getCreatedFromResId());
        assertEquals(icon, shadowOf(((ImageView) originalPage.findViewById(R.id.iv_vehicle)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, copyPage.findViewById(R.id.tv_vehicle_title).getVisibility());
        assertEquals(play.vehicles.get(1).title, ((TextView) originalPage.findViewById(R.id.tv_vehicle_title)).getText().toString());

        // Paging forward hides the buttons, a tap on a page brings them back.
        play.viewPager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, play.slideShowButton.getVisibility());
        originalPage.performClick();
        assertEquals(View.VISIBLE, play.slideShowButton.getVisibility());
        assertEquals(View.VISIBLE, play.closeButton.getVisibility());
    }

    @Test
    public void slideShowButtonAdvancesAPageOnItsTimer() throws InterruptedException {
        PlayActivity play = tapRoadTile();

        play.slideShowButton.performClick();
        assertTrue(play.slideShowButton.isSelected());
        // The timer thread posts its step to the main looper about 100 ms after the click.
        for (int i = 0; i < 100 && play.viewPager.getCurrentItem() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, play.viewPager.getCurrentItem());
        // The timed step scrolls fast (factor 0.04): the page is in place within 50 ms. The
        // pager is not drawn here, so the frame's computeScroll is called by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        play.viewPager.computeScroll();
        // Page 1 begins one pager width from the left, so once its scroll ends scrollX equals the
        // width.
        assertEquals(play.viewPager.getWidth(), play.viewPager.getScrollX());
    }

    @Test
    public void lastPageLeadsToTheMemoryGameWithEachShownVehicleOnce() {
        PlayActivity play = tapRoadTile();

        // Jumps straight to the last page; the timed quiz arrows then start the memory game.
        play.viewPager.setCurrentItem(play.pagerAdapter.getCount() - 1);
        // 4.5 s until the quiz arrows come, 2 s for them to slide in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        Intent next = shadowOf(play).getNextStartedActivity();
        assertEquals(MemoryGameTextActivity.class.getName(), next.getComponent().getClassName());
        // The vehicles are read back from the started intent, as the memory game would receive
        // them.
        ArrayList<VehicleItem> sent = next.getParcelableArrayListExtra("vehicles");
        HashSet<String> titles = new HashSet<>();
        for (VehicleItem item : sent) titles.add(item.title);
        // A list size equal to its set of titles means no title is sent twice, even though each
        // vehicle has two pages.
        assertEquals(sent.size(), titles.size());
        assertEquals(roadTitles(), titles);
        // PlayActivity closes itself after starting the game.
        assertTrue(play.isFinishing());
    }

    // Threads running the slideshow's progress loop, a PlayActivity runnable.
    private static int progressThreads() throws InterruptedException {
        Thread.sleep(100);
        int count = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(PlayActivity.class.getName() + "$")) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    @Test
    public void pausingTheSlideShowEndsItsProgressThreadAndResumingStartsOne() throws InterruptedException {
        PlayActivity play = tapRoadTile();

        play.slideShowButton.performClick();
        // Starting the slideshow runs exactly one progress thread, and pausing ends it.
        assertEquals(1, progressThreads());
        controller.pause();
        assertEquals(0, progressThreads());
        controller.resume();
        assertEquals(1, progressThreads());
    }
}
