/*
 * Checks the blacklist screen for user 1001, whose list is refilled from the server on pull. User
 * 1002, who has no entries, gets the empty state instead.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BlackNameAcTest extends AppTestBase {

    @Test
    public void showsTheRidersOnTheBlacklistAndRefreshesOnPull() {
        login("1001");
        BlackNameAc ac = Robolectric.buildActivity(BlackNameAc.class).setup().get();
        waitFor(() -> ac.adapter.getItemCount() == 2);
        layout(ac);
        TextView first = ac.mRecyclerView.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("王跑跑", first.getText().toString());

        // Adds a third rider to the server's list after the first load. Only a fresh request can
        // show it.
        server.db.getJSONObject("users").getJSONObject("1001").getJSONArray("blacklist").add("2003");
        ac.mRefreshLayout.autoRefresh();
        waitFor(() -> ac.adapter.getItemCount() == 3);
    }

    @Test
    public void aUserWithNoneSeesTheEmptyState() {
        login("1002");
        BlackNameAc ac = Robolectric.buildActivity(BlackNameAc.class).setup().get();
        // Waits until the first load has finished, because the empty state is set only after the
        // server has answered.
        waitFor(() -> !ac.mRefreshLayout.refreshing);
        assertEquals("暂无数据\n", texts(ac.mLlStateful));
    }
}
