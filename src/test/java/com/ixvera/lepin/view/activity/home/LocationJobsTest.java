/*
 * Robolectric tests of the location screens: the home city shown after a location fix, the city
 * picker with its hot grid, history and search, and the place picker with its nearby list and
 * keyword search. Before each test the app is granted fine and coarse location.
 * TestApi.setLocation then sets the fix a test expects; without one, the home label shows the
 * failure text. Results are checked on screen, in the preference store, on the server's user
 * record, and in the sticky event a pick leaves.
 */
package com.ixvera.lepin.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.help.Tip;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.view.bean.home.PositionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** L1-L4: the home city from a location fix, the city picker, the place picker and its search. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {

    @Before
    public void setUp() {
        // The permissions are granted on the application's shadow, so the location permission
        // checks pass and no prompt stands in the way of the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheCityOfTheFixAndReportsIt() {
        int me = TestApi.signIn("13955550001", "阿拼");
        TestApi.setLocation(31.2397, 121.4906); // 外滩
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The label is waited on, because the city only arrives after the fix is turned into an
        // address.
        TestApi.await(() -> "上海市".equals(TestApi.text(main, R.id.tv_home_location)));
        assertEquals("上海市", App.mPreferenceProvider.getCity());
        // Coordinates are compared within 1e-3 degrees, which allows small rounding on the way
        // through the store.
        assertEquals(31.2397, App.mPreferenceProvider.getLatitude(), 1e-3);
        assertEquals(121.4906, App.mPreferenceProvider.getLongitude(), 1e-3);
        // The server's user record is waited on separately, because the upload of the city and
        // coordinates can finish after the local store is updated.
        TestApi.await(() -> "上海市".equals(TestApi.server().user(me).getString("city")));
        JSONObject user = TestApi.server().user(me);
        assertEquals(31.2397, user.getDoubleValue("latitude"), 1e-3);
    }

    @Test
    public void chooseAHotCity() {
        TestApi.signIn("13955550003", "阿拼");
        TestApi.setLocation(39.9087, 116.3975); // 天安门
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.await(() -> "北京市".equals(TestApi.text(main, R.id.tv_home_location)));
        SelectCityActivity cities = TestApi.follow(main, R.id.tv_home_location, SelectCityActivity.class);
        // The picker shows the located city without the suffix that the home label carried.
        assertEquals("北京", TestApi.text(cities, R.id.tv_area_city));
        // Waits until all six hot-city cells are laid out, so that item 4, the fifth cell, exists
        // to be clicked.
        TestApi.await(() -> cities.findViewById(R.id.grad_hot) != null
                && ((GridView) cities.findViewById(R.id.grad_hot)).getChildCount() == 6);
        shadowOf((GridView) cities.findViewById(R.id.grad_hot)).performItemClick(4); // 成都
        // Picking a city finishes the picker at once. Idling then delivers the choice to the home
        // label and the stored city.
        assertTrue(cities.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("成都", TestApi.text(main, R.id.tv_home_location));
        assertEquals("成都", App.mPreferenceProvider.getCity());

        // the city chosen before is offered again
        SelectCityActivity again = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // A fresh picker lists the located city and the one chosen after it, in that order, in its
        // two-cell location grid.
        TestApi.await(() -> again.findViewById(R.id.grad_location) != null
                && ((GridView) again.findViewById(R.id.grad_location)).getChildCount() == 2);
        assertEquals("北京|成都", String.join("|", TestApi.texts(again.findViewById(R.id.grad_location))));
    }

    @Test
    public void chooseACityWithoutAFix() {
        TestApi.signIn("13955550004", "阿拼");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no fix set, the home label shows the location-failure text.
        TestApi.await(() -> "定位失败".equals(TestApi.text(main, R.id.tv_home_location)));
        SelectCityActivity cities = TestApi.follow(main, R.id.tv_home_location, SelectCityActivity.class);
        TestApi.click(cities.findViewById(R.id.edit_search));
        TestApi.type(cities, R.id.edit_search, "杭");
        TestApi.await(() -> TestApi.screen(cities).contains("杭州"));
        TestApi.click(cities.findViewById(R.id.rl_search_back));
        // Backing out of the search closes the picker and leaves the failure label unchanged.
        assertTrue(cities.isFinishing());
        assertEquals("定位失败", TestApi.text(main, R.id.tv_home_location));
    }

    @Test
    public void pickANearbyPlace() {
        TestApi.setLocation(39.9087, 116.3975);
        LocationSelectionActivity map = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        TestApi.await(() -> TestApi.screen(map).contains("故宫博物院"));
        // The nearby list puts the square before the museum, and row 2 is the museum.
        assertTrue(TestApi.screen(map).indexOf("天安门广场") < TestApi.screen(map).indexOf("故宫博物院"));
        TestApi.click(TestApi.row(map.findViewById(R.id.rlv_locations), 2).findViewById(R.id.ll_rootview));
        assertTrue(map.isFinishing());
        // The pick leaves a sticky event of type 8 carrying the chosen PositionItem.
        assertEquals(8, TestApi.sticky().getType());
        assertEquals("故宫博物院", ((PositionItem) TestApi.sticky().getData()).getPoiName());
    }

    @Test
    public void sendWithNoPlacesPostsNothing() {
        LocationSelectionActivity map = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        // With no fix set and one second idled, the picker has no places. Sending then closes the
        // screen and leaves no sticky event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApi.click(map.findViewById(R.id.tv_send_position));
        assertTrue(map.isFinishing());
        assertNull(TestApi.sticky());
    }

    @Test
    public void searchAPlaceByKeyword() {
        TestApi.setLocation(39.9087, 116.3975);
        LocationSelectionActivity map = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        TestApi.click(map.findViewById(R.id.tv_search));
        // The search screen is started for a result. The test builds it from the captured intent
        // so that it gets the same extras.
        Intent next = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(SearchPositionActivity.class.getName(), next.getComponent().getClassName());
        SearchPositionActivity search = Robolectric.buildActivity(SearchPositionActivity.class, next).setup().get();
        TestApi.type(search, R.id.et_search_map, "外滩");
        // 600 ms of idled time lets a search that waits after typing go out before the test waits
        // for its tips.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestApi.await(() -> TestApi.screen(search).contains("中山东一路"));
        assertTrue(TestApi.screen(search).contains("外滩附近"));
        TestApi.click(TestApi.row(search.findViewById(R.id.rlv_search), 1).findViewById(R.id.llRootview));
        assertTrue(search.isFinishing());
        // Choosing a tip finishes both the search screen and the map picker. The sticky event of
        // type 8 then carries a Tip instead of a PositionItem.
        assertTrue(map.isFinishing());
        assertEquals(8, TestApi.sticky().getType());
        assertEquals("外滩", ((Tip) TestApi.sticky().getData()).getName());
    }
}
