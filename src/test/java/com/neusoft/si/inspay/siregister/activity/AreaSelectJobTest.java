/*
 * Robolectric tests for the three area pickers (district, street, community), which the
 * registration form opens in a chain, each for a result. openForm builds the form from the Intent
 * its own startActivity helper records. pick and click press a list row and capture the request
 * that row sends, and open checks that request targets the expected screen before building it.
 * returnTo feeds a finished screen's result back to its caller; the test calls it from the
 * innermost screen outwards so the form receives all three choices. The last test clears the area
 * helper's static instance by reflection and races four threads on its first use.
 */
package com.neusoft.si.inspay.siregister.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.neusoft.ihrss.nir.R;
import com.neusoft.si.inspay.codemap.BxAreaCodeMapHelper;
import com.neusoft.si.inspay.siregister.data.AreaItem;
import com.neusoft.si.inspay.siregister.fragment.RequiredFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AreaSelectJobTest {

    /** The registration form for a family member, opened as InsuredPersonCheckActivity opens it. */
    static InsuredPersonRegisterActivity openForm() {
        // A plain Activity acts as caller: startActivity only records its Intent on the shadow,
        // and the form is built from that Intent so the extras arrive exactly as the helper packs
        // them.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InsuredPersonRegisterActivity.startActivity(caller, "21050319900722002X", "女", "1990-07-22", "2");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(InsuredPersonRegisterActivity.class, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, IntentForResult request) {
        // Fails on the wrong target screen before any activity is built from the request's intent.
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, request.intent).setup().get();
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.listViewArea);
    }

    /** Clicks row i and returns the screen it asked to open for a result (or null). */
    static IntentForResult click(Activity activity, int i) {
        // Each shadow call pops one queued for-result start, so the loop empties the queue. After
        // the click the only entry left is the click's own request; null means the row opened
        // nothing.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // drop the permission request made on start
        }
        // A null view is accepted here; the list's item listener gets position and id both i, so
        // the row comes from the adapter as currently filtered.
        list(activity).performItemClick(null, i, i);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Clicks the row with this code. */
    static IntentForResult pick(Activity activity, String code) {
        ListView list = list(activity);
        // Scans the adapter as it stands, so after a search only shown rows can match; no match
        // fails with the missing code.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AreaItem) list.getAdapter().getItem(i)).getCode().equals(code)) {
                return click(activity, i);
            }
        }
        throw new AssertionError("no row " + code);
    }

    /** Hands the finished screen's result back to the screen that opened it. */
    static void returnTo(Activity caller, IntentForResult request, Activity finished) {
        // Only a finishing screen should hand back its result, so this is checked before
        // receiveResult passes the recorded code and intent to the caller under the original
        // request.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Search icon, query, 搜索; returns the rows then shown. */
    static int search(Activity activity, String query) {
        // The search controls sit in the action bar's custom view, not the activity layout, so
        // they are looked up there.
        View bar = activity.getActionBar().getCustomView();
        bar.findViewById(R.id.imageViewSearch).performClick();
        // Tapping the icon must switch the bar to its search layout before a query can be typed.
        assertEquals(View.VISIBLE, bar.findViewById(R.id.rlayout_actionbar_search).getVisibility());
        ((SearchView) bar.findViewById(R.id.search_view)).setQuery(query, false);
        // Firing the search applies the query and must return the bar to its normal layout; the
        // returned count is the adapter size after filtering.
        bar.findViewById(R.id.btnFireSearch).performClick();
        assertEquals(View.VISIBLE, bar.findViewById(R.id.rlayout_actionbar_normal).getVisibility());
        return list(activity).getAdapter().getCount();
    }

    @Test
    public void districtStreetAndCommunityFillTheForm() {
        InsuredPersonRegisterActivity form = openForm();
        RequiredFragment fragment = form.requiredFragment;
        fragment.rl_community.performClick();
        // Tapping the community row first opens the district picker for a result.
        IntentForResult toDistrict = shadowOf(form).getNextStartedActivityForResult();
        DistrictSelectActivity district = open(DistrictSelectActivity.class, toDistrict);
        IntentForResult toStreet = pick(district, "210506");
        StreetSelectActivity street = open(StreetSelectActivity.class, toStreet);
        // 21050308 歪头山镇 belongs to 210506 here; its communities are 210506's, not 210503's
        IntentForResult toCommunity = pick(street, "21050308");
        CommunitySelectActivity community = open(CommunitySelectActivity.class, toCommunity);
        assertEquals(4, list(community).getAdapter().getCount());
        // The community screen opens nothing further, so its click yields null; it sets its result
        // and finishes instead.
        assertEquals(null, pick(community, "2105030804"));

        // The form only sees all three choices if each level passes on what it received, which the
        // asserts below check.
        returnTo(street, toCommunity, community);
        returnTo(district, toStreet, street);
        returnTo(form, toDistrict, district);

        assertEquals("本溪市开发区", fragment.textView_distrctCode.getText().toString());
        assertEquals("歪头山镇", fragment.textView_streetCode.getText().toString());
        assertEquals("振兴社区", fragment.textView_communityCode.getText().toString());
        // The community code begins with the street code 21050308, while its district is 210506,
        // not the 210503 its digits start with.
        assertEquals("210506", fragment.disrictChosen);
        assertEquals("21050308", fragment.streetChosen);
        assertEquals("2105030804", fragment.communityChosen);
    }

    @Test
    public void searchNarrowsEachListAndAnEmptyQueryRestoresIt() {
        // Built with no intent: unlike the street and community screens, the district list needs
        // no extras.
        DistrictSelectActivity district = Robolectric.buildActivity(DistrictSelectActivity.class).setup().get();
        assertEquals(11, list(district).getAdapter().getCount());
        assertEquals(7, search(district, "本溪市"));
        // A query of a single space restores all eleven rows, as an empty query does.
        assertEquals(11, search(district, " "));

        StreetSelectActivity street = open(StreetSelectActivity.class, pick(district, "210522"));
        assertEquals(18, list(street).getAdapter().getCount());
        assertEquals(6, search(street, "乡"));
        // the click takes the row shown: the first street found, 雅河乡
        CommunitySelectActivity community = open(CommunitySelectActivity.class, click(street, 0));
        // The community rows name their street, showing the click took the filtered row rather
        // than the first row of the full list.
        assertEquals("21052211", ((AreaItem) list(community).getAdapter().getItem(0)).getBelongStreet());
        // Clearing the street search restores its eighteen rows without affecting the community
        // screen already opened.
        assertEquals(18, search(street, ""));

        assertEquals(11, list(community).getAdapter().getCount());
        assertEquals(4, search(community, "沟"));
        assertEquals(11, search(community, ""));
    }

    @Test
    public void streetOrCommunityScreenWithoutItsCodesCloses() {
        // Without extras the street screen is already finishing after setup; the community screen
        // does the same when its street argument is null.
        assertTrue(Robolectric.buildActivity(StreetSelectActivity.class).setup().get().isFinishing());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunitySelectActivity.startActivity4Result(caller, "210503", null);
        Intent noStreet = shadowOf(caller).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(CommunitySelectActivity.class, noStreet).setup().get().isFinishing());
    }

    @Test
    public void screensOpenedTogetherEachGetTheWholeAreaTable() throws Exception {
        // The count from a normal first load is the value every concurrent first load must match.
        int districts = BxAreaCodeMapHelper.getInstance().getDistricts().size();
        // The static field is reached by reflection so each round can clear it and force a fresh
        // first use.
        Field instance = BxAreaCodeMapHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            // Twenty rounds, because a single race may not interleave the threads.
            for (int round = 0; round < 20; round++) {
                instance.set(null, null); // first use again
                // All four tasks block on one latch so their first calls start as close together
                // as the pool allows.
                final CountDownLatch go = new CountDownLatch(1);
                List<Future<Integer>> found = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    found.add(pool.submit(() -> {
                        go.await();
                        return BxAreaCodeMapHelper.getInstance().getDistricts().size();
                    }));
                }
                go.countDown();
                for (Future<Integer> f : found) {
                    assertEquals(districts, (int) f.get());
                }
            }
        } finally {
            // Shut down in finally so a failed assertion does not leave pool threads running.
            pool.shutdown();
        }
    }
}
