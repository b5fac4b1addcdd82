/*
 * Drives the profile form in Robolectric against the test server. Each test signs a user in, opens
 * the form, moves to a sub-screen and comes back, then checks what the form now shows and what a
 * save stores on the server. openProfile waits for the loaded ID and nickname before any tap, so
 * each test starts from a filled form. pickSix checks the five-label cap for both the personality
 * and hobby screens, which keep their labels in a view with the same id. save presses the save
 * button and reads the stored user back by phone number.
 */
package com.ixvera.lepin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

/** U4-U6: the profile form's basics, personality and hobby labels, each handed back to the form. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLabelsTest {

    @After
    public void tearDown() {
        // Runs any tasks still queued on the main looper once each test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The profile form as MineFragment opens it, once the user's profile has loaded. */
    private static PersonalInformactionActivity openProfile(String mobile) {
        TestApi.signIn(mobile, "阿拼");
        PersonalInformactionActivity info = Robolectric.buildActivity(PersonalInformactionActivity.class).setup().get();
        // The form counts as loaded once the ID text carries its prefix and the nickname matches
        // the signed-in user.
        TestApi.await(() -> TestApi.text(info, R.id.tv_uset_id).startsWith("ID：") && TestApi.text(info, R.id.tv_person_info_name).equals("阿拼"));
        return info;
    }

    /** Taps the first five labels, then a sixth, which the screen refuses. */
    private static void pickSix(Activity labels) {
        LabelsView view = labels.findViewById(R.id.labels_personality_info);
        // Seven labels are expected, and pickSix needs at least six children to tap.
        TestApi.await(() -> view.getChildCount() == 7);
        for (int i = 0; i < 5; i++) {
            TestApi.click(view.getChildAt(i));
        }
        // Checked before the sixth tap, so the toast read by the next assert comes from that tap
        // and not from an earlier one.
        assertNotEquals("不能再选了", ShadowToast.getTextOfLatestToast());
        TestApi.click(view.getChildAt(5));
        assertEquals("不能再选了", ShadowToast.getTextOfLatestToast());
        assertFalse(view.getChildAt(5).isSelected());
    }

    /** Saves the form and answers the user as the server then holds it. */
    private static JSONObject save(PersonalInformactionActivity info, String mobile) {
        TestApi.click(info.findViewById(R.id.tv_save));
        TestApi.awaitToast("保存成功");
        return TestApi.server().userByMobile(mobile);
    }

    /** Turns a picker wheel (rows above and below the middle one move it) until it shows the value. */
    private static void turn(ViewGroup wheel, int value) {
        // The middle child is the shown row. Rows above it move the wheel back and rows below move
        // it forward.
        int middle = wheel.getChildCount() / 2;
        int shown;
        // Non-digits are stripped from the row text first, so a shown year with a suffix still
        // parses to its number.
        while ((shown = Integer.parseInt(((TextView) wheel.getChildAt(middle)).getText().toString().replaceAll("\\D", ""))) != value) {
            // The step is clamped to the rows on screen. With five children, middle is 2, so
            // turning from 2024 toward 1995 gives a step of -29, which becomes -2 and taps child
            // 0. Each loop reads the middle row again and taps until it matches.
            TestApi.click(wheel.getChildAt(middle + Math.max(-middle, Math.min(middle, value - shown))));
        }
    }

    @Test
    public void basicsGoBackToTheProfile() throws Exception {
        PersonalInformactionActivity info = openProfile("13933330001");
        EditText income = info.findViewById(R.id.edt_mobile); // the minimum income
        assertEquals("请输入最低收入", String.valueOf(income.getHint()));
        assertEquals(InputType.TYPE_CLASS_NUMBER, income.getInputType());
        MinePITActivity pit = TestApi.follow(info, R.id.item_xiao, MinePITActivity.class);
        // The basics sub-screen opens with the current nickname as its hint.
        TestApi.await(() -> "阿拼".equals(String.valueOf(((EditText) pit.findViewById(R.id.edt_new_pas)).getHint())));
        TestApi.type(pit, R.id.edt_new_pas, "拼拼");
        TestApi.click(pit.findViewById(R.id.edt_birthday)); // confirmed as it opens: the date it shows
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // %tF formats today as yyyy-MM-dd, which is the date the picker opened on.
        assertEquals(String.format("%tF", Calendar.getInstance()), TestApi.text(pit, R.id.edt_birthday));

        TestApi.click(pit.findViewById(R.id.edt_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels sit in the last child of the fragment's root view. Children 0, 1 and 2 of
        // that group are turned as year, month and day.
        ViewGroup frame = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.fragment_container)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) frame.getChildAt(frame.getChildCount() - 1);
        turn((ViewGroup) wheels.getChildAt(0), 1995);
        turn((ViewGroup) wheels.getChildAt(1), 6);
        turn((ViewGroup) wheels.getChildAt(2), 15);
        TestApi.click(picker.findViewById(R.id.tv_ok));
        assertEquals("1995-06-15", TestApi.text(pit, R.id.edt_birthday));

        TestApi.click(pit.findViewById(R.id.img_head));
        TestApi.pick(pit, 1);
        // The dialog showing after the pick is held, and the test goes on only once that dialog
        // has closed.
        Dialog loading = ShadowDialog.getLatestDialog();
        TestApi.await(() -> !loading.isShowing());

        TestApi.click(pit.findViewById(R.id.img_pit_breack));
        Calendar now = Calendar.getInstance();
        // Calendar months count from zero, so 15 June becomes 5*100+15 = 515. On 10 March the key
        // is 210, which is below 515, so the birthday is still ahead and one year is taken off.
        int age = now.get(Calendar.YEAR) - 1995 - (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DATE) < 515 ? 1 : 0);
        assertEquals("拼拼", TestApi.text(info, R.id.tv_person_info_name));
        assertEquals("" + age, TestApi.text(info, R.id.tv_mine_age));
        // This is the sign expected for a 15 June birthday.
        assertEquals("双子座", TestApi.text(info, R.id.tv_mine_constellation));

        JSONObject user = save(info, "13933330001");
        assertEquals("拼拼", user.getString("user_nickname"));
        assertEquals(age, user.getIntValue("age"));
        // The head image must have been uploaded to the test server, so its address starts with
        // the server's uploads path.
        assertTrue(user.getString("head_img"), user.getString("head_img").startsWith(TestApi.server().url() + "/uploads/"));
    }

    @Test
    public void personalityLabelsUpToFive() {
        PersonalInformactionActivity info = openProfile("13933330002");
        MineLablesActivity labels = TestApi.follow(info, R.id.tv_mine_label, MineLablesActivity.class);
        pickSix(labels);
        TestApi.click(labels.findViewById(R.id.img_mine_label_breack));
        assertEquals(Arrays.asList("开朗", "温柔", "幽默", "靠谱", "文艺"),
                TestApi.texts(info.findViewById(R.id.labels_personality_info)));
        // Children 0 to 4 are saved as tag ids 1 to 5.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), save(info, "13933330002").getJSONArray("tags"));
    }

    @Test
    public void hobbyLabelsUpToFive() {
        PersonalInformactionActivity info = openProfile("13933330003");
        MineHobbyLabelActivity labels = TestApi.follow(info, R.id.tv_mine_hobby, MineHobbyLabelActivity.class);
        pickSix(labels);
        LabelsView view = labels.findViewById(R.id.labels_personality_info);
        // Tapping child 0 again drops it and frees a place, so the tap on child 5 is taken and
        // children 1 to 5 end up chosen.
        TestApi.click(view.getChildAt(0)); // at five: one dropped, another taken
        TestApi.click(view.getChildAt(5));
        TestApi.click(labels.findViewById(R.id.img_mine_hobby_label_breack));
        assertEquals(Arrays.asList("摄影", "健身", "美食", "电影", "音乐"),
                TestApi.texts(info.findViewById(R.id.labels_interest_info)));
        // Those five children are saved as hobby ids 102 to 106.
        assertEquals(Arrays.asList(102, 103, 104, 105, 106), save(info, "13933330003").getJSONArray("hobby"));
    }
}
