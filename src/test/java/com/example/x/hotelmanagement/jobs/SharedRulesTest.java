package com.example.x.hotelmanagement.jobs;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Rules the shared jobs rest on: the end of paging, the list filters and the empty-search check. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest extends SharedJobsTestBase {

    private void loadMore() {
        ((SmartRefreshLayout) d.find("smartRefreshLayout")).autoLoadMore();
        d.settle();
    }

    /** Five to-dos a page; the next page is appended, and a repeated last page ends the list. */
    @Test
    public void pendingListPagesByFiveUntilNoMoreData() {
        String worker = d.register(WORKER, "worker"), workerId = d.userId(worker);
        for (int i = 0; i < 6; i++) {
            String hotel = d.register("1370000000" + i, "hotel");
            ok(d.http("POST", "/hotels/apply/bindWorker", hotel, m("hotelId", d.userId(hotel), "set", Arrays.asList(workerId))));
        }
        logIn(WORKER);
        d.run("item grid_thing 0");
        assertEquals(5, rows("rcv_msgList"));
        loadMore();
        assertEquals(6, rows("rcv_msgList"));
        loadMore();
        assertEquals("没有更多数据", String.valueOf(d.toast()));
        assertEquals(6, rows("rcv_msgList"));
    }

    /** Completed tasks: the search button needs text and filters by the hotel's name; the type panel opens. */
    @Test
    public void completedTasksSearchByNameAndRejectAnEmptySearch() {
        scenario();
        d.run("wait 1d");
        logIn(WORKER);
        d.run("item grid_thing 2");
        assertEquals(1, rows("list_complete_task"));
        d.run("tap btn_search");
        assertEquals("搜索内容不能为空", String.valueOf(d.toast()));
        d.run("type edt_search 别家酒店");
        d.run("tap btn_search");
        assertEquals(0, rows("list_complete_task"));
        d.run("type edt_search " + HOTEL);
        d.run("tap btn_search");
        assertEquals(1, rows("list_complete_task"));
        d.run("tap ll_taskType");
        assertEquals(View.VISIBLE, d.find("ll_taskType_details").getVisibility());
    }

    /** The hotel's bills by HR company: the name search filters rows and totals, an empty one is refused. */
    @Test
    public void billSearchFiltersByCompanyName() {
        scenario();
        logIn(HOTEL);
        d.run("tap radio_mine");
        d.run("tap item_bill");
        d.run("tap btn_search");
        assertEquals("搜索内容不能为空", String.valueOf(d.toast()));
        d.run("type edt_search 别家公司");
        d.run("tap btn_search");
        assertEquals(0, rows("list_hrCompany_account"));
        assertEquals("0.0元", text("tv_Total_payable"));
        d.run("type edt_search " + HR);
        d.run("tap btn_search");
        assertEquals(1, rows("list_hrCompany_account"));
        assertEquals("30.0元", text("tv_Total_payable"));
    }
}
