package com.admin.alaxiaoyoubtwob.Home.entiBean;

import java.util.List;

/**
 * 搜索历史 (Urls.product_search_record): the shop's own recent keywords, newest first, and the
 * keywords searched most by all shops.
 */
public class SearchRecordBean {
    private List<String> records;
    private List<String> hotRecords;

    public List<String> getRecords() {
        return records;
    }

    public List<String> getHotRecords() {
        return hotRecords;
    }
}
