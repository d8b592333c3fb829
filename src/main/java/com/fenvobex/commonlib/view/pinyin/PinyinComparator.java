/*
 * Sorts rows by sort letter with "#" after every other letter; other letters compare as strings,
 * so "A" < "B" < "#". Both letters must be non-null.
 */
package com.fenvobex.commonlib.view.pinyin;

import com.fenvobex.commonlib.bean.NameIdBean;

import java.util.Comparator;

/**
 * Orders rows by their sort letter, A to Z, then "#".
 */
public class PinyinComparator implements Comparator<NameIdBean> {

    @Override
    public int compare(NameIdBean o1, NameIdBean o2) {
        String a = o1.getSortLetters();
        String b = o2.getSortLetters();
        if (a.equals(b)) {
            return 0;
        } else if (a.equals("#")) {
            return 1;
        } else if (b.equals("#")) {
            return -1;
        }
        return a.compareTo(b);
    }
}
