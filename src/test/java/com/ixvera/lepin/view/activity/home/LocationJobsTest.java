package com.ixvera.lepin.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.help.Tip;
import com.hyphenate.easeui.config.MessageEvent;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.view.bean.home.PositionItem;

import org.greenrobot.eventbus.EventBus;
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
        TestApi.server();
        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void setLocation(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String screen(Activity a) {
        return String.join("|", TestApi.texts(a.getWindow().getDecorView()));
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        TestApi.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MessageEvent<?> sticky() {
        return EventBus.getDefault().getStickyEvent(MessageEvent.class);
    }

    @Test
    public void homeShowsTheCityOfTheFixAndReportsIt() {
        int me = TestApi.signIn("13955550001", "阿拼");
        setLocation(31.2397, 121.4906); // 外滩
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.await(() -> "上海市".equals(text(main, R.id.tv_home_location)));
        assertEquals("上海市", App.mPreferenceProvider.getCity());
        assertEquals(31.2397, App.mPreferenceProvider.getLatitude(), 1e-3);
        assertEquals(121.4906, App.mPreferenceProvider.getLongitude(), 1e-3);
        TestApi.await(() -> "上海市".equals(TestApi.server().user(me).getString("city")));
        JSONObject user = TestApi.server().user(me);
        assertEquals(31.2397, user.getDoubleValue("latitude"), 1e-3);
    }

    @Test
    public void homeWithoutAFixSaysLocationFailed() {
        TestApi.signIn("13955550002", "阿拼");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.await(() -> "定位失败".equals(text(main, R.id.tv_home_location)));
    }

    @Test
    public void chooseAHotCity() {
        TestApi.signIn("13955550003", "阿拼");
        setLocation(39.9087, 116.3975); // 天安门
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.await(() -> "北京市".equals(text(main, R.id.tv_home_location)));
        TestApi.click(main.findViewById(R.id.tv_home_location));
        SelectCityActivity cities = follow(main, SelectCityActivity.class);
        assertEquals("北京", text(cities, R.id.tv_area_city));
        TestApi.await(() -> cities.findViewById(R.id.grad_hot) != null
                && ((GridView) cities.findViewById(R.id.grad_hot)).getChildCount() == 6);
        shadowOf((GridView) cities.findViewById(R.id.grad_hot)).performItemClick(4); // 成都
        assertTrue(cities.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("成都", text(main, R.id.tv_home_location));
        assertEquals("成都", App.mPreferenceProvider.getCity());

        // the city chosen before is offered again
        SelectCityActivity again = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        TestApi.await(() -> again.findViewById(R.id.grad_location) != null
                && ((GridView) again.findViewById(R.id.grad_location)).getChildCount() == 2);
        assertEquals("北京|成都", String.join("|", TestApi.texts(again.findViewById(R.id.grad_location))));
    }

    @Test
    public void chooseACityWithoutAFix() {
        TestApi.signIn("13955550004", "阿拼");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.await(() -> "定位失败".equals(text(main, R.id.tv_home_location)));
        TestApi.click(main.findViewById(R.id.tv_home_location));
        SelectCityActivity cities = follow(main, SelectCityActivity.class);
        ((EditText) cities.findViewById(R.id.edit_search)).setText("杭");
        TestApi.await(() -> screen(cities).contains("杭州"));
    }

    @Test
    public void pickANearbyPlace() {
        setLocation(39.9087, 116.3975);
        LocationSelectionActivity map = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        TestApi.await(() -> screen(map).contains("故宫博物院"));
        assertTrue(screen(map).indexOf("天安门广场") < screen(map).indexOf("故宫博物院"));
        TestApi.click(row(map, R.id.rlv_locations, 2).findViewById(R.id.ll_rootview));
        assertTrue(map.isFinishing());
        assertEquals(8, sticky().getType());
        assertEquals("故宫博物院", ((PositionItem) sticky().getData()).getPoiName());
    }

    @Test
    public void sendWithNoPlacesPostsNothing() {
        LocationSelectionActivity map = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApi.click(map.findViewById(R.id.tv_send_position));
        assertTrue(map.isFinishing());
        assertNull(sticky());
    }

    @Test
    public void searchAPlaceByKeyword() {
        setLocation(39.9087, 116.3975);
        LocationSelectionActivity map = Robolectric.buildActivity(LocationSelectionActivity.class).setup().get();
        TestApi.click(map.findViewById(R.id.tv_search));
        Intent next = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(SearchPositionActivity.class.getName(), next.getComponent().getClassName());
        SearchPositionActivity search = Robolectric.buildActivity(SearchPositionActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_search_map)).setText("外滩");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestApi.await(() -> screen(search).contains("中山东一路"));
        assertTrue(screen(search).contains("外滩附近"));
        TestApi.click(row(search, R.id.rlv_search, 1).findViewById(R.id.llRootview));
        assertTrue(search.isFinishing());
        assertTrue(map.isFinishing());
        assertEquals(8, sticky().getType());
        assertEquals("外滩", ((Tip) sticky().getData()).getName());
    }
}
