/*
 * Checks that CharacterParser spells Chinese as lowercase pinyin, lowers letters and keeps digits.
 * It also checks that PinyinComparator with SortAdapter lists items by letter, with a header on
 * the first item of each group and the # group last.
 */
package com.fenvobex.commonlib.view.pinyin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.fenvobex.commonlib.bean.NameIdBean;
import com.fenvobex.commonuser.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PinyinComparatorTest extends AppTestBase {

    @Test
    public void sortsByLetterWithTheOthersLastUnderOneHeader() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("beijingshi", parser.getSelling("北京市"));
        assertEquals("xyz", parser.getSelling("XYZ"));
        assertEquals("1hao", parser.getSelling("1号"));

        List<NameIdBean> list = new ArrayList<>();
        for (String letters : new String[]{"W", "#", "B", "#", "W", "A"}) {
            NameIdBean bean = new NameIdBean();
            bean.setSortLetters(letters);
            // Each name carries its insertion index, so the expected text shows which item landed
            // where.
            bean.setName(letters + list.size());
            list.add(bean);
        }
        Collections.sort(list, new PinyinComparator());
        StringBuilder shown = new StringBuilder();
        SortAdapter adapter = new SortAdapter(RuntimeEnvironment.getApplication(), list);
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.append(texts(adapter.getView(i, null, new FrameLayout(RuntimeEnvironment.getApplication()))));
        }
        // Letters ascend with # last, and equal letters keep their insertion order (W0 before W4,
        // #1 before #3) because Collections.sort is stable.
        assertEquals("A\nA5\nB\nB2\nW\nW0\nW4\n#\n#1\n#3\n", shown.toString());
    }
}
