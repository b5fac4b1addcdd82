/*
 * Robolectric tests drive the team screen, the deposit screen for becoming a leader and the
 * leader's goods page, checking both visible text and what the TestApi server stored. Each test
 * signs in its own mobile number, sets up any server state first, then builds MyTeamActivity and
 * waits on a text view before asserting. One test leaves the deposit unpaid through the payment
 * dialog. The other creates leader orders through the TO_BO_LEADER endpoint and marks them paid on
 * the server, so screens built afterwards load the paid state.
 */
package com.ixvera.lepin.view.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.mine.ShareHistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** P26-P28: my team, becoming a leader (paying the deposit), the leader's goods page. */
@RunWith(RobolectricTestRunner.class)
public class MallTeamTest {

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main Looper, so callbacks posted during the test
        // are handled here rather than left pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void becomingALeaderWaitsForThePayment() {
        int uid = TestApi.signIn("13988880001", "团员一");
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        // A fresh user has no members, so "0" marks the team answer as loaded; the asserts after
        // it would otherwise read views not yet filled.
        TestApi.await(() -> "0".equals(TestApi.text(team, R.id.tv_persons_num)));
        assertFalse(team.findViewById(R.id.tv_my_dealer).isShown()); // 我的经销商
        assertEquals("成为团长", TestApi.text(team, R.id.tv_leader));
        ToBeLeaderActivity leader = TestApi.follow(team, R.id.tv_leader, ToBeLeaderActivity.class);
        TestApi.await(() -> "保湿修护面霜 50g".equals(TestApi.text(leader, R.id.tv_commodity_name)));
        assertEquals("缴纳保障金后获得一组产品", TestApi.text(leader, R.id.tv_get));

        TestApi.click(leader.findViewById(R.id.tv_pay)); // Alipay, the default; its stand-in answers cancelled
        TestApi.awaitToast("支付取消");
        // The cancelled payment leaves the user's level at 0, yet an order with order_type 7 and
        // pay_status 0 exists, so the order is created before paying.
        assertEquals(0, TestApi.server().user(uid).getIntValue("leader_level"));
        assertTrue(TestApi.records("order", uid).stream().anyMatch(o -> o.getIntValue("order_type") == 7 && o.getIntValue("pay_status") == 0));
    }

    @Test
    public void leaderSeesTeamAndGoods() {
        int uid = TestApi.signIn("13988880002", "团长二");
        String token = App.mPreferenceProvider.getToken();
        // Posts level 1, type 1 with the user's token, reads data.order.order_sn from the answer,
        // and settles that order directly with markPaid, skipping the payment screen.
        String sn = TestApi.post(NetUrlUtils.TO_BO_LEADER, token, "level", 1, "type", 1).getJSONObject("data").getJSONObject("order").getString("order_sn");
        TestApi.server().markPaid(sn);
        int member = TestApi.server().addUser("13988880003", "abc12345", "团员三", 1);
        // parent_id links the new member to this user, which is what puts them in the team list
        // and makes the count 1.
        TestApi.server().user(member).put("parent_id", uid);
        // 86,400,000 ms is 24 hours, so the member's join date formats one day earlier than today
        // in the check on rv_list.
        long dayAgo = System.currentTimeMillis() - 86_400_000L;
        TestApi.server().user(member).put("reg_time", dayAgo); // joined yesterday, active today

        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TestApi.await(() -> "1".equals(TestApi.text(team, R.id.tv_persons_num)));
        assertEquals("我是团长", TestApi.text(team, R.id.tv_mine_identity));
        assertEquals("分享我的商品", TestApi.text(team, R.id.tv_leader));
        assertTrue(TestApi.texts(team.findViewById(R.id.rv_list)).contains("团员三"));
        assertTrue(TestApi.texts(team.findViewById(R.id.rv_list)).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(dayAgo))));
        // Tapping the first team row must start ShareHistoryActivity; next fails otherwise.
        TestApi.click(((RecyclerView) team.findViewById(R.id.rv_list)).getChildAt(0));
        TestApi.next(team, ShareHistoryActivity.class);

        ToBeLeaderSuccessActivity goods = TestApi.follow(team, R.id.tv_leader, ToBeLeaderSuccessActivity.class);
        TestApi.await(() -> "保湿修护面霜 50g".equals(TestApi.text(goods, R.id.tv_commodity_name)));
        assertEquals("团长复购99.00元50g", TestApi.text(goods, R.id.tv_price_pay_again));

        // Paying a level 2 order changes the identity text from 我是团长 to 我是经销商; a new screen is
        // built because the earlier one has already loaded.
        TestApi.server().markPaid(TestApi.post(NetUrlUtils.TO_BO_LEADER, token, "level", 2, "type", 1).getJSONObject("data").getJSONObject("order").getString("order_sn"));
        MyTeamActivity dealer = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TestApi.await(() -> "我是经销商".equals(TestApi.text(dealer, R.id.tv_mine_identity)));
        // The dealer line hidden for the unpaid user in the first test is shown at this level.
        assertTrue(dealer.findViewById(R.id.tv_my_dealer).isShown());
    }
}
