/*
 * Checks the voucher screens against the server data that TestSupport resets, acting as the first
 * user. These are the three status tabs of MyVoucherActivity, VoucherDetailActivity, and claiming
 * in VoucherCenterActivity. Tests add discountItems records to the server data before opening a
 * screen, then wait for the asynchronous answers with TestSupport.await. Every screen built
 * through open is destroyed in tearDown, so fragments subscribed to EventBus do not receive posts
 * from later tests. RecyclerView rows exist only after a layout pass, which row forces.
 * unusedCount asks the server directly, so claims are checked apart from the UI.
 */
package com.admin.alaxiaoyoubtwob;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SupplierSaleListActivity;
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.MyVoucherActivity;
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.MyVoucherFragment;
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.VoucherCenterActivity;
import com.admin.alaxiaoyoubtwob.VoucherCenter.activity.VoucherDetailActivity;
import com.admin.alaxiaoyoubtwob.VoucherCenter.adapter.MyVoucherFragmentAdapter;
import com.admin.alaxiaoyoubtwob.event.EventRefreshOrder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class VoucherTest {
    private ShopServer server;

    /**
     * Controllers of every screen opened in the current test. A screen built without open must be
     * added by hand, as the recreate test does.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /** Screens are closed after each test, so that their lists leave the EventBus. */
    @After
    public void tearDown() {
        // EventBus.getDefault is a single instance for the whole process, so a subscriber that is
        // never destroyed would still receive events posted by later tests.
        for (ActivityController<?> screen : opened) screen.destroy();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume and makes the window visible, so the screen's first
        // requests are sent here.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A row of the list as the user sees it, after the list has laid out its latest data. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds no view holders until it is measured and laid out. The fixed 1080
        // by 1920 size leaves room for the rows tested. Without this step
        // findViewHolderForAdapterPosition returns null and the lookup throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list of a tab of 我的优惠券 once it has answered. */
    private static View myVoucherTab(MyVoucherActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Selecting the tab makes the pager create its fragment, which MyVoucherFragmentAdapter
        // keeps in getFragments by position.
        pager.setCurrentItem(tab);
        MyVoucherFragment[] fragment = new MyVoucherFragment[1];
        // Polls until the adapter holds a fragment at this position and that fragment has its
        // view, since both may need looper passes.
        await(() -> (fragment[0] = ((MyVoucherFragmentAdapter) pager.getAdapter()).getFragments().get(tab)) != null
                && fragment[0].getView() != null);
        View view = fragment[0].getView();
        RecyclerView list = view.findViewById(R.id.order_list);
        // Either rows or the visible empty view show that the tab's request was answered, so both
        // a filled tab and an empty one end the wait.
        await(() -> list.getAdapter().getItemCount() > 0 || view.findViewById(R.id.no_voucher_rl).getVisibility() == View.VISIBLE);
        return view;
    }

    private void give(String discountId, String status) {
        JsonObject item = new JsonObject();
        // The item id is "9" followed by the discount id, so give("51", …) makes item "951";
        // giving the same discountId twice would repeat an id.
        item.addProperty("id", "9" + discountId);
        item.addProperty("userId", "1");
        item.addProperty("discountId", discountId);
        item.addProperty("status", status);
        item.addProperty("createDate", "1797044400000");
        server.data().getAsJsonArray("discountItems").add(item);
    }

    @Test
    public void myVouchersShowByStatusAndAShopVoucherOpensItsShop() {
        // Gives one voucher for each status tab: an unused one, a used one, and an unused one
        // whose use time is over, which the expired tab shows.
        give("51", "unused");
        give("3", "used");
        give("4", "unused");   // its use time is over
        MyVoucherActivity screen = open(MyVoucherActivity.class, new Intent());
        RecyclerView unused = myVoucherTab(screen, 0).findViewById(R.id.order_list);
        // Only the still valid unused voucher is listed on the first tab.
        assertEquals(1, unused.getAdapter().getItemCount());
        View row = row(unused, 0);
        assertEquals("20", text(row, R.id.voucher_price_tv));
        assertEquals("满200元可用", text(row, R.id.voucher_use_tv));
        assertEquals("限厦门母婴优选供应链可用", text(row, R.id.name_tv));
        // The button of a shop voucher opens that shop's sales list, with supplierId passed as an
        // int extra.
        row.findViewById(R.id.voucher_btn).performClick();
        Intent shop = shadowOf(screen).getNextStartedActivity();
        assertEquals(SupplierSaleListActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("supplierId", 0));
        // A click on the row opens the detail with the discount id "51", not the item id "951".
        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("51", detail.getStringExtra("id"));

        // Tab 1 lists used vouchers: unused_iv is shown and the use button is hidden.
        View used = row((RecyclerView) myVoucherTab(screen, 1).findViewById(R.id.order_list), 0);
        assertEquals("5", text(used, R.id.voucher_price_tv));
        assertEquals(View.VISIBLE, used.findViewById(R.id.unused_iv).getVisibility());
        assertEquals(View.GONE, used.findViewById(R.id.voucher_btn).getVisibility());
        // Tab 2 holds the voucher whose use time is over.
        View expired = row((RecyclerView) myVoucherTab(screen, 2).findViewById(R.id.order_list), 0);
        assertEquals("15", text(expired, R.id.voucher_price_tv));
    }

    @Test
    public void aTabShownAgainOrRefreshedAfterItsNextPageLoadsFromTheFirstPage() {
        // Fifteen unused items of one discount, with ids 100 to 114. The assertions below expect a
        // first page of 10 and all 15 after one more page.
        for (int i = 0; i < 15; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(100 + i));
            item.addProperty("userId", "1");
            item.addProperty("discountId", "51");
            item.addProperty("status", "unused");
            item.addProperty("createDate", "1797044400000");
            server.data().getAsJsonArray("discountItems").add(item);
        }
        MyVoucherActivity screen = open(MyVoucherActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.viewpager);
        RecyclerView list = myVoucherTab(screen, 0).findViewById(R.id.order_list);
        MyVoucherFragment fragment = ((MyVoucherFragmentAdapter) pager.getAdapter()).getFragments().get(0);
        assertEquals(10, list.getAdapter().getItemCount());
        // Calls the load-more callback directly, passing null for its argument, as a pull-up
        // would.
        fragment.onLoadMore(null);   // pulled up
        await(() -> list.getAdapter().getItemCount() == 15);
        // Showing tab 1 and then tab 0 again must reload tab 0 from its first page.
        myVoucherTab(screen, 1);
        pager.setCurrentItem(0);
        // Waiting for any count other than 15 and then asserting 10 means a reload with another
        // size fails the assertion instead of timing out.
        await(() -> list.getAdapter().getItemCount() != 15);
        assertEquals(10, list.getAdapter().getItemCount());

        fragment.onLoadMore(null);
        await(() -> list.getAdapter().getItemCount() == 15);
        // A refresh event posted after the second page has loaded must also send the list back to
        // its first page.
        EventBus.getDefault().post(new EventRefreshOrder(true));   // as a voucher claimed in the centre does
        await(() -> list.getAdapter().getItemCount() != 15);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void theTabsAreReachedThroughTheAdapterAfterTheScreenIsRecreated() {
        give("51", "unused");
        // Built directly so the controller is at hand for recreate, and added to opened so
        // tearDown destroys it.
        ActivityController<MyVoucherActivity> controller = Robolectric.buildActivity(MyVoucherActivity.class, new Intent()).setup();
        opened.add(controller);
        myVoucherTab(controller.get(), 0);
        // recreate destroys the activity and builds a new one. Its tab must still be reachable
        // through the adapter's getFragments and must load again.
        controller.recreate();
        RecyclerView unused = myVoucherTab(controller.get(), 0).findViewById(R.id.order_list);
        assertEquals(1, unused.getAdapter().getItemCount());
    }

    @Test
    public void voucherDetailShowsTheVoucherAndItsProducts() {
        // The detail screen takes the discount id as the String extra "id".
        VoucherDetailActivity screen = open(VoucherDetailActivity.class, new Intent().putExtra("id", "3"));
        TextView price = screen.findViewById(R.id.price_tv);
        // The price text stays empty until the server answers.
        await(() -> price.getText().length() > 0);
        assertEquals("¥5", price.getText().toString());
        assertEquals("满5.01元可用", text(screen.getWindow().getDecorView(), R.id.use_price_tv));
        assertEquals("厦门母婴优选供应链", text(screen.getWindow().getDecorView(), R.id.supper_name_tv));
        assertEquals("4.9", text(screen.getWindow().getDecorView(), R.id.reputation_tv));
        assertEquals("限飞鹤星飞帆3段奶粉使用。", text(screen.getWindow().getDecorView(), R.id.voucher_detail_remark_tv));
        GridView goods = screen.findViewById(R.id.voucher_detail_gv);
        // The product grid is awaited apart from the texts, since its adapter may be set later.
        await(() -> goods.getAdapter() != null);
        assertEquals(2, goods.getAdapter().getCount());   // its products on sale
        assertEquals("飞鹤星飞帆3段", text(goods.getAdapter().getView(0, null, goods), R.id.shop_name_tv));
        screen.findViewById(R.id.voucher_btn).performClick();
        // The button opens the voucher's shop with supplierId 1.
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("supplierId", 0));
    }

    private RecyclerView loadedCenter(VoucherCenterActivity center) {
        RecyclerView list = center.findViewById(R.id.voucher_center_lv);
        // The list starts empty, so any row means the server has answered.
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private int unusedCount() throws Exception {
        // Sends the request over HTTP without the app, with the first user's token in
        // Authorization, and reads data.unused from the JSON body. execute blocks the test thread
        // until the answer arrives.
        Request request = new Request.Builder().url(server.baseUrl() + "api/v1/discounts/count")
                .header("Authorization", "token-user-1").build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("unused").getAsInt();
    }

    @Test
    public void aVoucherClaimedFromAnEmptyTabShowsInMyVouchersAndTheCount() throws Exception {
        // Before any claim, the first user holds no unused voucher.
        assertEquals(0, unusedCount());
        MyVoucherActivity mine = open(MyVoucherActivity.class, new Intent());
        View tab = myVoucherTab(mine, 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_voucher_rl).getVisibility());
        tab.findViewById(R.id.voucher_center_btn).performClick();
        Intent toCenter = shadowOf(mine).getNextStartedActivity();
        // The extra tells the centre it was opened from MyVoucherActivity; in that case its
        // tv_right finishes it, as checked below.
        assertEquals("MyVoucherActivity", toCenter.getStringExtra("activity"));

        VoucherCenterActivity center = open(VoucherCenterActivity.class, toCenter);
        RecyclerView list = loadedCenter(center);
        assertEquals(4, list.getAdapter().getItemCount());   // not those whose claim time is over
        // Row 2 of the centre is the platform-wide voucher, whose discount id is "1".
        View platform = row(list, 2);
        platform.performClick();   // a row opens its voucher
        Intent detail = shadowOf(center).getNextStartedActivity();
        assertEquals(VoucherDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("平台优惠券全平台通用", text(platform, R.id.name_tv));
        assertEquals("立即领取", text(platform, R.id.voucher_btn));
        platform.findViewById(R.id.voucher_btn).performClick();
        // The list is laid out again on each poll, because the claimed row is rebound with its new
        // button text.
        await(() -> "立即使用".equals(text(row(list, 2), R.id.voucher_btn)));
        assertEquals("领取成功，可在我的优惠券中查看", ShadowToast.getTextOfLatestToast());
        // The server now counts one unused voucher for the first user.
        assertEquals(1, unusedCount());
        center.findViewById(R.id.tv_right).performClick();   // 我的优惠券 goes back
        assertTrue(center.isFinishing());

        // The tab of MyVoucherActivity, still alive under the centre, must reload by itself, as no
        // test code refreshes it after the claim.
        RecyclerView mineList = tab.findViewById(R.id.order_list);
        await(() -> mineList.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, tab.findViewById(R.id.no_voucher_rl).getVisibility());
        View row = row(mineList, 0);
        assertEquals("平台优惠券全平台通用", text(row, R.id.name_tv));
        row.findViewById(R.id.voucher_btn).performClick();
        Intent home = shadowOf(mine).getNextStartedActivity();
        // The use button of a platform voucher opens MainActivity with states "1" instead of a
        // shop list.
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getStringExtra("states"));
    }

    @Test
    public void aVoucherClaimedMeanwhileIsRefusedWithTheServersMessage() {
        VoucherCenterActivity center = open(VoucherCenterActivity.class, new Intent());
        RecyclerView list = loadedCenter(center);
        // The voucher is given on the server after the centre has loaded, so the row still offers
        // a claim that the server must refuse.
        give("1", "unused");
        row(list, 2).findViewById(R.id.voucher_btn).performClick();
        await(() -> "领取失败，您已领取过该券".equals(ShadowToast.getTextOfLatestToast()));
        int items = 0;
        // Counts the records for discount "1". Exactly one is expected, the one given above, so
        // the refused claim added none.
        for (JsonElement e : server.data().getAsJsonArray("discountItems")) {
            if ("1".equals(e.getAsJsonObject().get("discountId").getAsString())) items++;
        }
        assertEquals(1, items);
    }
}
