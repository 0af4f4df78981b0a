/*
 * Drives the sort tab of MainActivity against the server data that TestSupport resets before each
 * test, with the first user's login saved so the main screen opens signed in. The tab fills three
 * panes from asynchronous answers: a top-level category list, a grid of its sub-categories and a
 * grid of its brands. Each test waits for these with TestSupport.await, which idles the main
 * looper until a condition holds. It then reads rows through the panes' adapters and checks the
 * Intent each tap or click starts.
 */
package com.admin.alaxiaoyoubtwob;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.SearchActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ProductBrandListActivity;
import com.admin.alaxiaoyoubtwob.Home.activity.listactivity.ProductCategoryListActivity;
import com.admin.alaxiaoyoubtwob.Mine.activity.MessageCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import q.rorbin.badgeview.QBadgeView;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SortTabTest {
    private ShopServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        // server() also resets the data, so the marketable flags changed in one test do not carry
        // into the next.
        server = TestSupport.server();
        // loginAs throws IllegalArgumentException when no user in the server data has this mobile.
        TestSupport.loginAs("13800000001");
    }

    private void openSortTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_sort).performClick();
        // Index 1 is the sort tab, so this assertion fails at once if the click did not switch
        // tabs.
        assertEquals(1, main.getCurrentIndex());
    }

    /** A click through ButterKnife's debouncing listener, which takes clicks again once the looper has run. */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        // An already true condition makes await idle the main looper exactly once. That runs
        // whatever the click posted, including the debouncer re-enabling clicks, so a second click
        // straight after is not swallowed.
        await(() -> true);
        // getNextStartedActivity removes the Intent it returns, so each call sees only screens
        // started since the previous call, and gives null if there are none.
        return shadowOf(main).getNextStartedActivity();
    }

    private AbsListView pane(int id) {
        return main.findViewById(id);
    }

    private String name(int id, int position) {
        AbsListView pane = pane(id);
        // Binds a new row with no view to reuse, so it reads what the adapter holds now without
        // the pane being laid out.
        return ((TextView) pane.getAdapter().getView(position, null, pane).findViewById(R.id.tv_name)).getText().toString();
    }

    private int color(int id, int position) {
        AbsListView pane = pane(id);
        return ((TextView) pane.getAdapter().getView(position, null, pane).findViewById(R.id.tv_name)).getCurrentTextColor();
    }

    private Intent tap(int id, int position) {
        AbsListView pane = pane(id);
        // The position also serves as the row id. No looper pass follows, so only a screen started
        // inside the item listener is seen; a tap that only changes the selection returns null.
        pane.performItemClick(pane.getAdapter().getView(position, null, pane), position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void fillsItsThreePanesAndATapOpensTheList() {
        openSortTab();
        // The categories arrive asynchronously; the reset data holds three top-level ones.
        await(() -> pane(R.id.lv_categories).getAdapter() != null && pane(R.id.lv_categories).getAdapter().getCount() == 3);
        assertEquals("奶粉辅食", name(R.id.lv_categories, 0));
        assertEquals("婴幼儿奶粉", name(R.id.gv_categories, 0));
        assertEquals("飞鹤", name(R.id.gv_brands, 0));

        tap(R.id.lv_categories, 2);
        // The grid is refilled with the third category's children only after a further answer, so
        // the test waits for its first name to change.
        await(() -> "奶瓶".equals(name(R.id.gv_categories, 0)));
        // The selected row turns tx_red while the others stay tx_black.
        assertEquals(main.getResources().getColor(R.color.tx_red), color(R.id.lv_categories, 2));
        assertEquals(main.getResources().getColor(R.color.tx_black), color(R.id.lv_categories, 0));
        assertEquals("贝亲", name(R.id.gv_brands, 0));
        Intent category = tap(R.id.gv_categories, 0);
        assertEquals(ProductCategoryListActivity.class.getName(), category.getComponent().getClassName());
        // categoryId travels as a long but brandId as a String; getLongExtra falls back to its
        // default 0 when the extra is missing or of another type.
        assertEquals(31L, category.getLongExtra("categoryId", 0));
        Intent brand = tap(R.id.gv_brands, 0);
        assertEquals(ProductBrandListActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("3", brand.getStringExtra("brandId"));
    }

    @Test
    public void aCategoryWithoutBrandsHidesTheBrandTitle() {
        // The data is changed before the tab opens because its requests go out when it opens; with
        // no marketable product, no brand is listed.
        server.data().getAsJsonArray("products").forEach(p -> p.getAsJsonObject().addProperty("marketable", false));
        openSortTab();
        await(() -> pane(R.id.lv_categories).getAdapter() != null);
        // The title visibility is waited for on its own, since it may change after the adapter
        // first appears.
        await(() -> main.findViewById(R.id.rl_title).getVisibility() == View.GONE);
        assertEquals(0, pane(R.id.gv_brands).getAdapter().getCount());
    }

    @Test
    public void showsTheUnreadBadgeAndOpensSearchAndMessages() {
        openSortTab();
        // rl_title_bar can be null until the tab's views are attached, so it is awaited before
        // use.
        await(() -> main.findViewById(R.id.rl_title_bar) != null);
        ViewGroup titleBar = main.findViewById(R.id.rl_title_bar);
        // The badge is expected as the title bar's last child, with text "1" once the unread count
        // for this user has arrived.
        await(() -> titleBar.getChildAt(titleBar.getChildCount() - 1) instanceof QBadgeView
                && "1".equals(((TextView) titleBar.getChildAt(titleBar.getChildCount() - 1)).getText().toString()));
        // click rather than performClick, so the debouncer lets the following click on iv_message
        // through.
        Intent search = click(R.id.tv_search);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from the expected value 0.
        assertEquals(0, search.getIntExtra("selected_search_result_type_key", -1));
        assertEquals(MessageCenterActivity.class.getName(), click(R.id.iv_message).getComponent().getClassName());
    }
}
