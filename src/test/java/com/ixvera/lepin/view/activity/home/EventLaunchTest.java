/*
 * Robolectric tests that drive the activity publishing screens through the UI and then check what
 * the test server stored. Each test calls me with its own phone number, sometimes seeds a record
 * with publish, and opens screens with TestApi.follow. It then clicks and types into views, and
 * waits on asynchronous loads with TestApi.await or awaitToast. Results are read back with
 * activity(id) or TestApi.server().records, so every assertion on stored fields runs only after
 * the success toast.
 */
package com.ixvera.lepin.view.activity.home;

import static com.ixvera.lepin.view.activity.home.EventBrowseTest.activity;
import static com.ixvera.lepin.view.activity.home.EventBrowseTest.awaitLoaded;
import static com.ixvera.lepin.view.activity.home.EventBrowseTest.dialogWith;
import static com.ixvera.lepin.view.activity.home.EventBrowseTest.me;
import static com.ixvera.lepin.view.activity.home.EventBrowseTest.openList;
import static com.ixvera.lepin.view.activity.home.EventBrowseTest.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.view.activity.mine.MineAcActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

/** E7-E11: publishing an activity (time and place pickers), republishing, dissolving, deleting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class EventLaunchTest {

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper, so work posted during a test executes
        // before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the screen through create, start, resume and visible; the wait for five
     * category rows lets callers click a category by its text.
     */
    private static LaunchCampaignActivity openLaunch() {
        LaunchCampaignActivity launch = Robolectric.buildActivity(LaunchCampaignActivity.class).setup().get();
        RecyclerView categories = launch.findViewById(R.id.rlv_top_active);
        TestApi.await(() -> categories.getChildCount() == 5);
        return launch;
    }

    /**
     * Depth-first walk that collects views whose simple class name is WheelColumn, matched by name
     * rather than by type, in child order; pickTime therefore treats the first hit as the year
     * column.
     */
    private static void wheels(View v, java.util.List<ViewGroup> out) {
        if (v.getClass().getSimpleName().equals("WheelColumn")) out.add((ViewGroup) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** E8 from E7: keeps the offered start and moves the end a year on; answers the shown "start-end". */
    private static String pickTime(LaunchCampaignActivity launch) {
        TimeSelectionActivity time = TestApi.follow(launch, R.id.tv_select_time, TimeSelectionActivity.class);
        // The picker is expected to receive an interval of "30" as a string extra from the launch
        // screen.
        assertEquals("30", time.getIntent().getStringExtra("interval_time"));
        // Selecting the bottom field first makes the wheel change below apply to the end time, not
        // the start.
        TestApi.click(time.findViewById(R.id.tv_bottom_time));
        java.util.List<ViewGroup> wheels = new java.util.ArrayList<>();
        wheels(time.findViewById(R.id.fragment_container), wheels);
        ViewGroup year = wheels.get(0);
        // Clicks the row one past the middle of the year wheel; assuming the middle row is the
        // current value, the end year becomes the start year plus one, as the next assertion
        // checks.
        TestApi.click(year.getChildAt(year.getChildCount() / 2 + 1));
        String start = TestApi.text(time, R.id.tv_top_time), end = TestApi.text(time, R.id.tv_bottom_time);
        assertEquals(Integer.parseInt(start.substring(0, 4)) + 1, Integer.parseInt(end.substring(0, 4)));
        TestApi.click(time.findViewById(R.id.tv_ok));
        assertTrue(time.isFinishing());
        // Each part has the 16-character form yyyy-MM-dd HH:mm, so callers split with substring(0,
        // 16) for the start and substring(17) for the end, skipping the joining dash at index 16.
        return start + "-" + end;
    }

    /**
     * Parses in the default time zone and turns milliseconds into epoch seconds, for example 60000
     * ms gives 60, matching how start_time and end_time are compared.
     */
    private static long seconds(String minute) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(minute).getTime() / 1000;
    }

    @Test
    public void publishAnActivity() throws Exception { // E7, E8, L3, L4
        // The first element of me's result is used as the user id later compared with user_id.
        int me = (int) me("13955550701", "发起者")[0];
        LaunchCampaignActivity launch = openLaunch();
        // Validation order is shown here: the agreement checkbox is checked before the time, so
        // the first submit only complains about the agreement.
        TestApi.click(launch.findViewById(R.id.tv_login));
        assertEquals("请勾选乐拼活动服务协议！", ShadowToast.getTextOfLatestToast());
        TestApi.click(launch.findViewById(R.id.iv_check));
        TestApi.click(launch.findViewById(R.id.tv_login));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        RecyclerView categories = launch.findViewById(R.id.rlv_top_active);
        // Chosen category 美食 also fills the theme field and later appears as cate_id 2.
        TestApi.click(TestApi.row(categories, "美食").findViewById(R.id.ll_top_icon));
        assertEquals("美食", TestApi.text(launch, R.id.tv_theme));
        String time = pickTime(launch);
        assertEquals(time, TestApi.text(launch, R.id.tv_select_time));

        // the map picker's search: a place in 上海 found by keyword
        LocationSelectionActivity map = TestApi.follow(launch, R.id.tv_select_location, LocationSelectionActivity.class);
        TestApi.click(map.findViewById(R.id.tv_search));
        // Robolectric records a started activity instead of launching it, so the search screen is
        // built by hand from the recorded intent.
        SearchPositionActivity search = Robolectric.buildActivity(SearchPositionActivity.class, shadowOf(map).getNextStartedActivityForResult().intent).setup().get();
        TestApi.type(search, R.id.et_search_map, "东方明珠");
        RecyclerView places = search.findViewById(R.id.rlv_search);
        TestApi.await(() -> TestApi.texts(places).contains("东方明珠广播电视塔"));
        TestApi.click(TestApi.row(places, "东方明珠广播电视塔").findViewById(R.id.llRootview));
        // Picking a search result closes the map picker and writes the place name back into the
        // launch form.
        assertTrue(map.isFinishing());
        assertEquals("东方明珠广播电视塔", TestApi.text(launch, R.id.tv_select_location));

        TestApi.click(TestApi.find(launch.findViewById(R.id.place_labels), "活动地点"));
        // 女 is expected to be stored as sex 1.
        TestApi.click(TestApi.find(launch.findViewById(R.id.sex_labels), "女"));
        TestApi.type(launch, R.id.edt_min_num, "2");
        TestApi.type(launch, R.id.edt_max_num, "6");
        TestApi.click(launch.findViewById(R.id.tv_login));
        // Cost is the last required field checked before submitting; 你请客 later appears as cost 2.
        assertEquals("请选择费用", ShadowToast.getTextOfLatestToast());
        TestApi.click(TestApi.find(launch.findViewById(R.id.feiyong_labels), "你请客"));
        TestApi.click(launch.findViewById(R.id.tv_login));
        // Publishing is asynchronous, so the test waits for the toast before checking that the
        // form closed.
        TestApi.awaitToast("发布成功");
        assertTrue(launch.isFinishing());

        java.util.List<JSONObject> all = TestApi.server().records("activity");
        // The newest record in the activity table is taken to be the one just published.
        JSONObject made = all.get(all.size() - 1);
        assertEquals(me, made.getIntValue("user_id"));
        assertEquals("美食", made.getString("title"));
        assertEquals(2, made.getIntValue("cate_id"));
        assertEquals("上海市东方明珠广播电视塔", made.getString("address"));
        assertEquals("上海市", made.getString("city"));
        assertEquals(1, made.getIntValue("sex"));
        assertEquals(2, made.getIntValue("min_num"));
        assertEquals(6, made.getIntValue("total_num"));
        assertEquals(2, made.getIntValue("cost"));
        assertEquals(2, made.getIntValue("cover_type"));
        assertEquals(seconds(time.substring(0, 16)), made.getLongValue("start_time"));
        assertEquals(seconds(time.substring(17)), made.getLongValue("end_time"));
        assertEquals(31.2453, made.getDoubleValue("latitude"), 0.0001); // the app turns the map's point into BD-09
        assertEquals(121.5064, made.getDoubleValue("longitude"), 0.0001);
        // A fresh home screen opens its city picker, and the test waits for the six-item hot-city
        // grid before clicking item 1.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // Home's city picker
        SelectCityActivity cities = TestApi.follow(main, R.id.tv_home_location, SelectCityActivity.class);
        TestApi.await(() -> cities.findViewById(R.id.grad_hot) != null && ((android.widget.GridView) cities.findViewById(R.id.grad_hot)).getChildCount() == 6);
        shadowOf((android.widget.GridView) cities.findViewById(R.id.grad_hot)).performItemClick(1); // 上海
        // Confirms the new activity's address shows up in the list once the city is set.
        openList("上海市东方明珠广播电视塔");
    }

    @Test
    public void timeMustEndAfterItStarts() { // E8, start not before end
        me("13955550801", "选时间的人");
        LaunchCampaignActivity launch = openLaunch();
        TimeSelectionActivity time = TestApi.follow(launch, R.id.tv_select_time, TimeSelectionActivity.class);
        // Opening the picker shows a prompt; pressing OK without choosing is rejected and the
        // screen stays open.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        TestApi.click(time.findViewById(R.id.tv_ok));
        assertEquals("开始时间不能大于结束时间！", ShadowToast.getTextOfLatestToast());
        assertTrue(!time.isFinishing());
        // Expects TestApi.sticky() to return null after the rejected confirmation.
        assertNull(TestApi.sticky());
    }

    @Test
    public void republishATimedOutActivity() throws Exception { // E9, E3 type 5
        Object[] mine = me("13955550901", "再来一次");
        // Start offset is in seconds, 86400 per day, so -3 * 86400 puts the start three days back;
        // the trailing pairs set extra fields on the seeded record.
        int id = publish(mine, "过期的烧烤", 2, 2, -3 * 86400, "cost", 1, "address_longitude", 116.46, "address_latitude", 39.94);
        MineAcActivity ac = Robolectric.buildActivity(MineAcActivity.class).setup().get();
        TestApi.await(() -> TestApi.screen(ac).contains("过期的烧烤"));
        TestApi.click(TestApi.row(ac.findViewById(R.id.recy_activity), "过期的烧烤").findViewById(R.id.view_item));
        EventDetailsActivity details = TestApi.follow(ac, EventDetailsActivity.class);
        TestApi.await(() -> "过期的烧烤".equals(TestApi.text(details, R.id.tv_title_detail)));
        // For this timed-out record the message button reads 重新发布 and opens the launch form
        // instead.
        assertEquals("重新发布", TestApi.text(details, R.id.tv_to_message));
        LaunchCampaignActivity launch = TestApi.follow(details, R.id.tv_to_message, LaunchCampaignActivity.class);
        // Waits until the form is prefilled from the old record, both theme and location, before
        // editing it.
        TestApi.await(() -> "过期的烧烤".equals(TestApi.text(launch, R.id.tv_theme)) && TestApi.text(launch, R.id.tv_select_location).length() > 0);
        String time = pickTime(launch);
        TestApi.click(TestApi.find(launch.findViewById(R.id.place_labels), "活动地点"));
        TestApi.type(launch, R.id.edt_min_num, "3");
        TestApi.type(launch, R.id.edt_max_num, "9");
        // The agreement box has to be ticked again on the prefilled form, or submit stops at the
        // agreement toast.
        TestApi.click(launch.findViewById(R.id.iv_check));
        TestApi.click(launch.findViewById(R.id.tv_login));
        TestApi.awaitToast("发布成功");

        // Reads back the same id, so the assertions expect the existing record to carry the new
        // time and counts.
        JSONObject again = activity(id);
        assertEquals(seconds(time.substring(0, 16)), again.getLongValue("start_time"));
        assertEquals("过期的烧烤", again.getString("title"));
        assertEquals("北京市三里屯太古里", again.getString("address"));
        assertEquals(2, again.getIntValue("cate_id"));
        assertEquals(2, again.getIntValue("sex"));
        assertEquals(1, again.getIntValue("cost"));
        assertEquals(9, again.getIntValue("total_num"));
        // latitude and address_latitude are checked separately with different expected values,
        // each within 0.001.
        assertEquals(39.93404, again.getDoubleValue("latitude"), 0.001);
        assertEquals(39.94, again.getDoubleValue("address_latitude"), 0.001);
    }

    @Test
    public void ownerDissolvesWithAReason() { // E10
        Object[] mine = me("13955551001", "解散者");
        // A start two days ahead keeps the activity open, so its owner sees 解散活动 rather than a
        // delete option.
        int id = publish(mine, "要解散的爬山", 1, 2, 2 * 86400);
        MineAcActivity ac = Robolectric.buildActivity(MineAcActivity.class).setup().get();
        TestApi.await(() -> TestApi.screen(ac).contains("要解散的爬山"));
        TestApi.click(TestApi.row(ac.findViewById(R.id.recy_activity), "要解散的爬山").findViewById(R.id.view_item));
        EventDetailsActivity details = TestApi.follow(ac, EventDetailsActivity.class);
        TestApi.await(() -> "解散活动".equals(TestApi.text(details, R.id.tv_delet_activity)));
        TestApi.click(details.findViewById(R.id.tv_delet_activity));
        // dialogWith returns the shown dialog that contains the reason list.
        Dialog dialog = dialogWith(R.id.rv_complaint);
        RecyclerView reasons = dialog.findViewById(R.id.rv_complaint);
        TestApi.await(() -> TestApi.texts(reasons).contains("天气原因"));
        TestApi.click(TestApi.row(reasons, "天气原因").findViewById(R.id.ll_rootview));
        TestApi.click(dialog.findViewById(R.id.v_docus_ok));
        // Choosing a reason alone is rejected; detail text is also required.
        assertEquals("请输入详细信息", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_message)).setText("下大雨，改天再约");
        TestApi.click(dialog.findViewById(R.id.v_docus_ok));
        // A successful dissolve closes the details screen, after which the stored flag and reason
        // are checked.
        TestApi.await(details::isFinishing);
        assertEquals(1, activity(id).getIntValue("dissolved"));
        assertEquals("下大雨，改天再约", activity(id).getString("dissolve_reason"));
    }

    @Test
    public void deleteATimedOutActivity() { // E11, messages tab
        Object[] mine = me("13955551101", "删活动的人");
        int id = publish(mine, "早已结束的聚会", 2, 2, -3 * 86400);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Messages tab, second page, then the sent-by-me filter, where this owner's timed-out
        // activity is listed.
        TestApi.click(main.findViewById(R.id.rb_main_message));
        ((ViewPager) main.findViewById(R.id.vp_message)).setCurrentItem(1);
        TestApi.click(main.findViewById(R.id.tv_me_send));
        awaitLoaded(main);
        TestApi.await(() -> TestApi.screen(main).contains("早已结束的聚会"));
        View item = TestApi.row(main.getWindow().getDecorView(), "早已结束的聚会");
        // The row offers a delete button for an activity that has already ended.
        assertEquals("删除", ((TextView) item.findViewById(R.id.btn_delete)).getText().toString());
        TestApi.click(item.findViewById(R.id.btn_delete));
        // Waits for both the success toast and the row leaving the screen, since the list refresh
        // can lag behind the toast.
        TestApi.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !TestApi.screen(main).contains("早已结束的聚会"));
        // After deletion, activity(id) is expected to return null.
        assertNull(activity(id));
    }
}
