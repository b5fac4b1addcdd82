/*
 * Checks the VIP purchase screen, the invite card and the two-level invitation lists, running each
 * screen in Robolectric against the test server. The purchase tests read what a chosen plan hands
 * to checkout through a sticky event. The invite tests build their inviter and invitees on the
 * server before opening the card. invited registers each invitee through the app's register
 * screen, so the invite code takes the path a new user's code takes.
 */
package com.ixvera.lepin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hyphenate.easeui.config.MessageEvent;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.bean.mine.VIPTopUpBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** V1-V3: buying VIP, the invite card with its QR code, the people I invited. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new user registers on the app's register screen with this invite code. */
    private static int invited(String mobile, String nickname, String inviteCode) {
        // The register screen finishing marks the sign-up as done, and the new user's server id is
        // then looked up by phone number.
        TestApi.await(TestApi.register(mobile, nickname, inviteCode)::isFinishing);
        return TestApi.server().userByMobile(mobile).getIntValue("id");
    }

    @Test
    public void vipShowsExpiryAndHandsThePlanToCheckout() {
        TestApi.paid(TestApi.signIn("13977770001", "会员"), 5, 1);
        // The expiry comes straight from the mine-home endpoint for the current token, so the
        // screen is compared with what the server reports.
        String expiry = TestApi.post(NetUrlUtils.MINE_HOEM, App.mPreferenceProvider.getToken()).getJSONObject("data").getString("vip_timeOut_date");

        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        TestApi.await(() -> expiry.equals(TestApi.text(vip, R.id.tv_vip_time)));
        // Row 1 is the second plan in the price list.
        View quarter = TestApi.row(vip.findViewById(R.id.recy_top_up_price), 1);
        assertEquals("季度会员", ((TextView) quarter.findViewById(R.id.tv_jiaobi)).getText().toString());
        TestApi.click(quarter.findViewById(R.id.cl_top_up_price));
        CheckstanPaydActivity checkout = TestApi.follow(vip, R.id.tv_ok, CheckstanPaydActivity.class);
        assertEquals("￥80.00", TestApi.text(checkout, R.id.tv_mony));
        // The checkout receives the plan as a sticky event of type 40 carrying the plan bean, and
        // row 1 carries id 2.
        MessageEvent<?> handed = TestApi.sticky();
        assertEquals(40, handed.getType());
        assertEquals(2, ((VIPTopUpBean) handed.getData()).getId());
    }

    @Test
    public void inviteCardShowsMyCodeAsQr() throws Exception {
        int id = TestApi.signIn("13977770002", "推广者");
        // The invite code is read from the server's copy of the user and passed to the card as an
        // extra.
        String code = TestApi.server().user(id).getString("invite_code");
        PromotionActivity card = Robolectric.buildActivity(PromotionActivity.class,
                new Intent(App.mContext, PromotionActivity.class).putExtra("invit_code", code)).setup().get();
        ImageView qrView = card.findViewById(R.id.img_or_code);
        TestApi.await(() -> ("邀请码：" + code).equals(TestApi.text(card, R.id.tv_code)));
        assertEquals("推广者", TestApi.text(card, R.id.tv_name));
        TestApi.await(() -> qrView.getDrawable() != null); // drawn once the view is laid out, at its size
        Bitmap qr = ((BitmapDrawable) qrView.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, so the buffer holds width times
        // height entries, as RGBLuminanceSource expects.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing binarizes the image and decodes it. The decoded text must be the share address
        // with this user's invite code as the query value.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("http://share.example/?invite_code=" + code, read);
    }

    @Test
    public void savedInviteCardGoesToTheGallery() {
        int id = TestApi.signIn("13977780006", "存图者");
        String code = TestApi.server().user(id).getString("invite_code");
        PromotionActivity card = Robolectric.buildActivity(PromotionActivity.class,
                new Intent(App.mContext, PromotionActivity.class).putExtra("invit_code", code)).setup().get();
        TestApi.await(() -> ((ImageView) card.findViewById(R.id.img_or_code)).getDrawable() != null);
        TestApi.click(card.findViewById(R.id.bt_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved card goes under share_code in external storage. Exactly one file is expected,
        // and it must decode as an image with a non-zero size.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "share_code").listFiles();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.bt_save).getVisibility());
    }

    @Test
    public void invitedPeopleOnTwoLevels() {
        // The inviter is added on the server directly. The friend registers with the inviter's
        // code and the friend's friend with the friend's code, which gives two levels.
        int id = TestApi.server().addUser("13977780003", "abc12345", "邀请人", 0);
        int friend = invited("13977780004", "好友甲", TestApi.server().user(id).getString("invite_code"));
        invited("13977780005", "好友甲的朋友", TestApi.server().user(friend).getString("invite_code"));

        App.mPreferenceProvider.setUId("" + id); // the inviter's phone
        App.mPreferenceProvider.setToken(TestApi.server().login(id));
        // The card is opened here without the invite code extra.
        PromotionActivity card = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        MyInviraitionListActivity mine = TestApi.follow(card, R.id.bt_invitation_list, MyInviraitionListActivity.class);
        // The header counts one direct registration, the friend. The friend's friend is not
        // counted at this level.
        TestApi.await(() -> "直推注册用户：1人".equals(TestApi.text(mine, R.id.tv_ninety_two)));
        View row = TestApi.row(mine.findViewById(R.id.recy_inviretion), 1);
        assertTrue(TestApi.texts(row).contains("好友甲"));
        // The row carries the friend's nickname and today's date.
        assertTrue(TestApi.texts(row).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        TestApi.click(row);
        // Tapping the row opens the second level for that friend. Its title names the friend and
        // its list holds the friend's own invitee.
        SecondInviraitionListActivity second = TestApi.follow(mine, SecondInviraitionListActivity.class);
        assertEquals("好友甲的推广", TestApi.text(second, R.id.tv_one_hundred));
        TestApi.await(() -> "直推注册用户：1人".equals(TestApi.text(second, R.id.tv_ninety_two)));
        assertTrue(TestApi.texts(TestApi.row(second.findViewById(R.id.recy_inviretion), 1)).contains("好友甲的朋友"));
    }

    // ---- one harmless mistake: its toast, nothing handed on

    @Test
    public void vipNeedsAPlanChosen() {
        TestApi.signIn("13977770006", "未选会员");
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        // The first row is looked up but never tapped, so no plan is chosen when OK is pressed.
        TestApi.row(vip.findViewById(R.id.recy_top_up_price), 0);
        TestApi.click(vip.findViewById(R.id.tv_ok));
        assertEquals("请选择充值类型", ShadowToast.getTextOfLatestToast());
        // No activity is started, so nothing reaches checkout.
        assertNull(shadowOf(vip).getNextStartedActivity());
    }
}
