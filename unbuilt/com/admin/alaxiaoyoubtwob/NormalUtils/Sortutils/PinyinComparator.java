package com.admin.alaxiaoyoubtwob.NormalUtils.Sortutils;

import java.util.Comparator;

/**
 * 根据汉字转拼音的ASCII码表进行排序的比较器
 */

public class PinyinComparator implements Comparator<SortModel> {

    /**
     * "@" sorts first and "#" sorts last. Everything else uses plain String order, and equal
     * letters compare as 0. getLetters() must not be null on either side.
     */
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
