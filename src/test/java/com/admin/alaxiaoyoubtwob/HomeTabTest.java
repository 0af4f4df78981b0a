/*
 * Robolectric tests that build MainActivity against the ShopServer fixture and wait for the home
 * tab's asynchronous loads to fill its pagers, grids and lists. setUp gets the server and logs in
 * a fixed mobile number through TestSupport. Each test edits server.data() before calling home(),
 * because building the activity is what starts the requests. Every check on loaded content comes
 * after await, since responses arrive off the test thread.
 */
package com.admin.alaxiaoyoubtwob;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.VIPProductDetailActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ProductBrandListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.SpecialSaleListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The home tab; HomeFragment waits in unbuilt/ for Mine.entiBean.VoucherCountBean (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Fixture server; tests change its JSON data in place to shape what the app receives.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    /**
     * Runs MainActivity through create, start and resume, which is what sets off the home tab's
     * requests.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns 0 while the grid's adapter is still unset, so await conditions can poll before data
     * arrives instead of throwing a NullPointerException.
     */
    private int count(MainActivity activity, int id) {
        GridView grid = activity.findViewById(id);
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    /** Eleven top-level categories make two pages of the category pager, with a dot each. */
    @Test
    public void theHomeTabFillsFromTheServer() {
        JsonArray categories = server.data().getAsJsonArray("categories");
        // Adds eight categories with ids 4 through 11, which brings the fixture's total to the
        // eleven the test's comment counts.
        for (int i = 4; i <= 11; i++) {
            JsonObject category = new JsonObject();
            category.addProperty("id", String.valueOf(i));
            category.addProperty("name", "分类" + i);
            // Gson stores a null element as JsonNull, so parentId is present but null, marking
            // each added category as top-level.
            category.add("parentId", null);
            categories.add(category);
        }
        MainActivity activity = home();
        ViewPager banner = activity.findViewById(R.id.vp_banner);
        ViewPager types = activity.findViewById(R.id.vp_type);
        // Waits on every separately loaded section at once, so none of the assertions below races
        // a load that hasn't finished; the flipper and seckill list fill on their own schedules
        // and are included for that reason.
        await(() -> count(activity, R.id.gv_newgoods) == 5 && banner.getAdapter() != null && types.getAdapter() != null
                && ((ViewGroup) activity.findViewById(R.id.flipper)).getChildCount() == 2
                && ((RecyclerView) activity.findViewById(R.id.recycle_seckill)).getAdapter().getItemCount() == 1);
        assertEquals(3, banner.getAdapter().getCount());
        // Eleven categories fill two pages of the category pager, and the pointer row below gets
        // one dot per page.
        assertEquals(2, types.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ll_pointers)).getChildCount());
        assertEquals("元旦假期发货安排", ((TextView) ((ViewGroup) activity.findViewById(R.id.flipper)).getChildAt(0)).getText().toString());
        assertEquals(2, count(activity, R.id.gv_temai));   // the special sales not ended
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recycle_hot)).getAdapter().getItemCount());
        assertEquals("厦门市", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());
    }

    /** The brand wall wants 13 brands: with fewer it says so. */
    @Test
    public void fewerThanThirteenBrandsAreReported() {
        // Removing index 12 drops the thirteenth brand and leaves twelve, one short of what the
        // brand wall needs.
        server.data().getAsJsonArray("brands").remove(12);
        home();
        await(() -> "当前品牌数量设置有误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pullingUpAtTheEndOfTheFeedLoadsTheNextPageOfNewGoods() {
        // Twenty copies plus the five products the feed shows in the first test make 25, so the
        // first page fills at 20 and a second page of 5 remains.
        JsonArray products = server.data().getAsJsonArray("products");
        JsonObject product = ShopServer.byId(products, "101", "商品");
        for (int i = 1; i <= 20; i++) {
            JsonObject copy = product.deepCopy();
            // The ids are joined as strings, so "101" + 1 gives "1011" and the last copy is
            // "10120"; none collides with 101.
            copy.addProperty("id", "101" + i);
            products.add(copy);
        }
        MainActivity activity = home();
        await(() -> count(activity, R.id.gv_newgoods) == 20);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Picks the ScrollView out of the refresh layout's children by type, so the lookup does
        // not depend on its index.
        ScrollView content = null;
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ScrollView) content = (ScrollView) refresh.getChildAt(i);
        }
        content.scrollTo(0, content.getChildAt(0).getHeight());   // at the end of the feed
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        // A synthetic drag: down at the centre, ten moves each 30 px higher at 10 ms steps, then
        // up 300 px above the start at 120 ms, giving the refresh layout enough upward travel to
        // count as a pull-up at the feed's end.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x, y - 300, 0));   // pulled up
        // The second page is appended rather than replacing the first, so the count goes from 20
        // to 25.
        await(() -> count(activity, R.id.gv_newgoods) == 25);
    }

    @Test
    public void tilesOpenTheirScreens() {
        // The banner link carries a parameter after productId, so the click must still pull out
        // 101 and not "101&from=home".
        server.data().getAsJsonArray("ads").get(0).getAsJsonObject().addProperty("mobileUrl", "product/detail?productId=101&from=home");
        MainActivity activity = home();
        ViewPager banner = activity.findViewById(R.id.vp_banner);
        // A banner child count above zero means at least one page view is attached and can be
        // clicked.
        await(() -> count(activity, R.id.gv_temai) == 2 && count(activity, R.id.gv_newgoods) == 5 && banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();   // a link with more after the id
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(101, product.getIntExtra("productId", 0));

        GridView temai = activity.findViewById(R.id.gv_temai);
        // Calling performItemClick with a null view goes straight to the grid's item click
        // listener for position 0.
        temai.performItemClick(null, 0, 0);
        Intent sale = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpecialSaleListActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals(11, sale.getIntExtra("timeBuyId", 0));

        GridView newGoods = activity.findViewById(R.id.gv_newgoods);
        // Position 2 in the fixture's order is expected to open VIPProductDetailActivity rather
        // than ProductDetailActivity, with its id as an int extra.
        newGoods.performItemClick(null, 2, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VIPProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(201, detail.getIntExtra("productId", 0));

        // A non-empty brand section title shows the brand wall has been bound before its second
        // tile is clicked.
        await(() -> ((TextView) activity.findViewById(R.id.activity_name_tv)).getText().length() > 0);
        activity.findViewById(R.id.iv_brand2).performClick();
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductBrandListActivity.class.getName(), brand.getComponent().getClassName());
        // brandId is read as a String extra, unlike the int productId extras above; reading it
        // with the wrong getter would return the default.
        assertEquals("2", brand.getStringExtra("brandId"));
    }
}
