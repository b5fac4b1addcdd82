package com.ixvera.lepin.view.activity.mall;

import static com.ixvera.lepin.view.activity.mall.MallOrdersTest.follow;
import static com.ixvera.lepin.view.activity.mall.MallOrdersTest.text;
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

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** P26-P28: my team, becoming a leader (paying the deposit), the leader's goods page. */
@RunWith(RobolectricTestRunner.class)
public class MallTeamTest {

    @Before
    public void setUp() {
        TestApi.server();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void becomingALeaderWaitsForThePayment() {
        int uid = TestApi.signIn("13988880001", "团员一");
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TestApi.await(() -> "0".equals(text(team, R.id.tv_persons_num)));
        assertFalse(team.findViewById(R.id.tv_my_dealer).isShown()); // 我的经销商
        assertEquals("成为团长", text(team, R.id.tv_leader));
        TestApi.click(team.findViewById(R.id.tv_leader));
        ToBeLeaderActivity leader = follow(team, ToBeLeaderActivity.class);
        TestApi.await(() -> "保湿修护面霜 50g".equals(text(leader, R.id.tv_commodity_name)));
        assertEquals("缴纳保障金后获得一组产品", text(leader, R.id.tv_get));

        TestApi.click(leader.findViewById(R.id.tv_pay)); // Alipay, the default; its stand-in answers cancelled
        TestApi.await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, TestApi.server().user(uid).getIntValue("leader_level"));
        assertTrue(TestApi.server().records("order").stream().anyMatch(o -> o.getIntValue("user_id") == uid
                && o.getIntValue("order_type") == 7 && o.getIntValue("pay_status") == 0));
    }

    @Test
    public void leaderSeesTeamAndGoods() {
        int uid = TestApi.signIn("13988880002", "团长二");
        String token = App.mPreferenceProvider.getToken();
        String sn = TestApi.post(NetUrlUtils.TO_BO_LEADER, token, "level", 1, "type", 1).getJSONObject("data").getJSONObject("order").getString("order_sn");
        TestApi.server().markPaid(sn);
        int member = TestApi.server().addUser("13988880003", "abc12345", "团员三", 1);
        TestApi.server().user(member).put("parent_id", uid);

        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TestApi.await(() -> "1".equals(text(team, R.id.tv_persons_num)));
        assertEquals("我是团长", text(team, R.id.tv_mine_identity));
        assertEquals("分享我的商品", text(team, R.id.tv_leader));
        assertTrue(TestApi.texts(team.findViewById(R.id.rv_list)).contains("团员三"));
        TestApi.click(((RecyclerView) team.findViewById(R.id.rv_list)).getChildAt(0));
        assertEquals(ShareHistoryActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());

        TestApi.click(team.findViewById(R.id.tv_leader));
        ToBeLeaderSuccessActivity goods = follow(team, ToBeLeaderSuccessActivity.class);
        TestApi.await(() -> "保湿修护面霜 50g".equals(text(goods, R.id.tv_commodity_name)));
        assertEquals("团长复购99.00元50g", text(goods, R.id.tv_price_pay_again));

        TestApi.server().markPaid(TestApi.post(NetUrlUtils.TO_BO_LEADER, token, "level", 2, "type", 1).getJSONObject("data").getJSONObject("order").getString("order_sn"));
        MyTeamActivity dealer = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TestApi.await(() -> "我是经销商".equals(text(dealer, R.id.tv_mine_identity)));
        assertTrue(dealer.findViewById(R.id.tv_my_dealer).isShown());
    }
}
