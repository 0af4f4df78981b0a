/*
 * Robolectric tests for MessageCenterActivity's tabbed message lists, run against the ShopServer
 * fixture after logging in the same test user. tabList switches the ViewPager and polls the
 * fragment manager until that tab's fragment has a view whose list is non-empty, and every test
 * reaches its rows this way. Row clicks are checked by the intent they start. Read marks are
 * checked by unread(), which counts the fixture's own messages array, so the server-side change is
 * verified and not just the row badge.
 */
package com.admin.alaxiaoyoubtwob;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageCenterActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageDetailActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.OrderDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /** The list of the message center's tab, once it has loaded. */
    private static ListView tabList(MessageCenterActivity center, int tab) {
        ((ViewPager) center.findViewById(R.id.vp_message)).setCurrentItem(tab);
        // A one-element array lets the await lambda, which can only capture effectively final
        // locals, hand the found list back.
        ListView[] list = new ListView[1];
        await(() -> {
            // Fragments are matched by their "position" argument, not by their order in the
            // manager, because the pager can keep neighbouring tabs alive; a fragment whose view
            // is not yet created is skipped until a later poll.
            for (Fragment f : center.getSupportFragmentManager().getFragments()) {
                if (f.getArguments().getInt("position") == tab && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.lv_mess);
                }
            }
            // Requiring a non-empty adapter waits for the tab's load to finish, not just for its
            // view to be inflated.
            return list[0] != null && list[0].getAdapter().getCount() > 0;
        });
        return list[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Counts unread messages of user "1" directly in the fixture data, so a read request is seen
     * when the server records it.
     */
    private int unread() {
        int unread = 0;
        for (JsonElement e : server.data().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if ("1".equals(m.get("userId").getAsString()) && !m.get("read").getAsBoolean()) unread++;
        }
        return unread;
    }

    @Test
    public void readingAnOrderMessageMarksItReadAndOpensTheOrder() {
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = tabList(center, 0);
        assertEquals(3, list.getAdapter().getCount());   // the user's own messages, newest first
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("订单已发货", text(row, R.id.tv_name));
        // A visible tv_states marks the unread row, and unread() confirms it is the user's only
        // unread message before the click.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_states).getVisibility());
        assertEquals(1, unread());

        // The click starts the order detail, and the read mark follows asynchronously, so both the
        // fixture count and the row badge are awaited afterwards.
        list.performItemClick(row, 0, 0);
        Intent order = shadowOf(center).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("20251228004", order.getStringExtra("sn"));
        await(() -> unread() == 0);
        await(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.tv_states).getVisibility() == View.GONE);
    }

    @Test
    public void agentTabListsProductMessagesThatOpenTheProduct() {
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = tabList(center, 2);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("代理商品上新", text(row, R.id.tv_name));
        list.performItemClick(row, 0, 0);
        Intent product = shadowOf(center).getNextStartedActivity();
        assertEquals(VIPProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(201, product.getIntExtra("productId", 0));
        // Waiting for the latest dialog to close keeps the test from ending while the read request
        // is still outstanding.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());   // the read is answered
    }

    private void addOrderMessages() {
        // Adds 25 order messages for user "1", all marked read so unread() is unchanged, with
        // createDate rising with i so their order is fixed.
        for (int i = 0; i < 25; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(100 + i));
            m.addProperty("userId", "1");
            m.addProperty("read", true);
            m.addProperty("type", "order");
            m.addProperty("typeId", "20260101001");
            m.addProperty("createDate", String.valueOf(1790000000000L + i));
            m.addProperty("message", "订单通知" + i);
            m.addProperty("fullMessage", "");
            server.data().getAsJsonArray("messages").add(m);
        }
    }

    /** The user pulls the list up at its end, for its next page. */
    private static void pullUp(ListView list) {
        // Selecting the last row and then measuring and laying out the list at its current size
        // applies the selection, so the list is at its end when the drag begins.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The cast relies on the list's direct parent being the SmartRefreshLayout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        // The same drag as on the home feed: ten 30 px upward steps, ending 300 px above the
        // start.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    @Test
    public void aPageHoldsTwentyMessages() {
        addOrderMessages();
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The user's 3 messages plus the 25 added make 28, of which the first page shows 20.
        assertEquals(20, tabList(center, 0).getAdapter().getCount());
    }

    @Test
    public void aTabShownAgainAfterItsNextPageLoadsFromTheFirstPage() {
        addOrderMessages();
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = tabList(center, 0);
        pullUp(list);
        // The pull-up loads the remaining 8, so 20 + 8 = 28 rows.
        await(() -> list.getAdapter().getCount() == 28);
        // Leaving the tab and returning makes tab 0 load again, and that load has to start from
        // page one.
        tabList(center, 1);
        tabList(center, 0);
        // Waiting for the count to change first matters, because the reload is asynchronous and 28
        // would still be showing immediately after the switch.
        await(() -> list.getAdapter().getCount() != 28);
        assertEquals(20, list.getAdapter().getCount());
    }

    @Test
    public void anAnnouncementOpensItsDetail() {
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = tabList(center, 3);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("元旦假期发货安排", text(row, R.id.tv_name));
        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(center).getNextStartedActivity();
        // Announcements open their detail with type "art", which MessageDetailActivity uses to
        // fetch the announcement.
        assertEquals("art", detail.getStringExtra("type"));

        // Robolectric does not launch started activities, so the captured intent is passed to
        // MessageDetailActivity by hand.
        MessageDetailActivity screen = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        TextView content = screen.findViewById(R.id.tv_detail_content);
        await(() -> content.getText().length() > 0);
        assertEquals("元旦假期发货安排", ((TextView) screen.findViewById(R.id.tv_detail_title)).getText().toString());
        assertEquals("元旦期间（1月1日至1月3日）仓库暂停发货，1月4日起恢复正常。", content.getText().toString().trim());
        // The content is shown as rendered text, so no raw paragraph tags from the HTML may
        // remain.
        assertFalse(content.getText().toString().contains("<p>"));
    }
}
