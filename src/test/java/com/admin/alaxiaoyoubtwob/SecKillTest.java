package com.admin.alaxiaoyoubtwob;

import static com.admin.alaxiaoyoubtwob.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admin.alaxiaoyoubtwob.Home.activity.ProductDetailActivity;
import com.admin.alaxiaoyoubtwob.ui.seckill.activity.SecKillActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SecKillTest {
    private ShopServer server;
    private SecKillActivity activity;

    /** The first flash sale of the data runs now, the second starts in two hours. */
    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.loginAs("13800000001");
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        LocalTime now = LocalTime.now();
        JsonObject running = server.data().getAsJsonArray("secondsKill").get(0).getAsJsonObject();
        running.addProperty("startTime", now.minusHours(1).format(hhmm));
        running.addProperty("endTime", now.plusHours(1).format(hhmm));
        JsonObject coming = server.data().getAsJsonArray("secondsKill").get(1).getAsJsonObject();
        coming.addProperty("startTime", now.plusHours(2).format(hhmm));
        coming.addProperty("endTime", now.plusHours(3).format(hhmm));
        activity = Robolectric.buildActivity(SecKillActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = activity.findViewById(R.id.rvSecKillGoods);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String rowText(int position, int id) {
        return ((TextView) row(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSessionsAndTheRunningOnesGoods() {
        ViewGroup tabs = activity.findViewById(R.id.tabSecKill);
        await(() -> tabs.getChildCount() == 2);
        assertEquals("午间秒杀\n疯抢中", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("晚间秒杀\n即将开始", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("飞鹤星飞帆3段 700g", rowText(0, R.id.tvItemSecKillGoodsName));
        assertEquals("158.00", rowText(0, R.id.dtvItemSecKillGoodsPrice));
        assertEquals("已抢40%", rowText(0, R.id.tvItemSecKillGoodsRate));
        assertEquals("立即抢购", rowText(0, R.id.tvItemSecKillGoodsState));
        assertEquals("疯抢中先到先得", text(R.id.tvSecKillDesc));
        assertEquals("距结束", text(R.id.tvSecKillTimeDesc));

        row(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("productId", 0));
        assertEquals("mstag", detail.getStringExtra("mstag"));
        assertEquals("7", detail.getStringExtra("activityId"));
    }

    @Test
    public void aComingSessionShowsItsGoodsAndOpensThemWithItsStart() {
        ViewGroup tabs = activity.findViewById(R.id.tabSecKill);
        await(() -> tabs.getChildCount() == 2);
        tabs.getChildAt(1).performClick();
        await(() -> "即将开始先到先得".equals(text(R.id.tvSecKillDesc)));
        assertEquals("飞鹤星飞帆3段 400g", rowText(0, R.id.tvItemSecKillGoodsName));
        assertEquals("即将开始", rowText(0, R.id.tvItemSecKillGoodsState));
        row(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(102, detail.getIntExtra("productId", 0));
        assertTrue(detail.getLongExtra("ms_time", 0) > System.currentTimeMillis());
        assertEquals("8", detail.getStringExtra("activityId"));
    }

    @Test
    public void goodsBelowTheMinimumQuantityShowSoldOut() {
        JsonObject item = server.data().getAsJsonArray("secondsKill").get(0).getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject();
        item.addProperty("activityStock", 1);
        activity = Robolectric.buildActivity(SecKillActivity.class).setup().get();
        await(() -> "已售完".equals(rowText(0, R.id.tvItemSecKillGoodsState)));
        assertEquals(android.view.View.VISIBLE, row(0).itemView.findViewById(R.id.tvItemSecKillGoodsStockEmpty).getVisibility());
    }
}
