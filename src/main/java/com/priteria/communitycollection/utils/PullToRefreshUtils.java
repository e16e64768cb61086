/*
 * Tracks paging state for a PullToRefreshListView that loads both by pulling down and by pulling
 * up. PullDown resets to page 1 and clears the caller's list, and PullUp advances the page number
 * until the last page is reached, then returns IS_LAST_PAGE. After the caller loads a page into
 * the list, judgeTopOrBottom looks at the list size to set the bottom flag and schedules the end
 * of the refresh animation. isTop and isBottom are shared between these calls, so the expected
 * order is pull, load, then judgeTopOrBottom.
 */
package com.priteria.communitycollection.utils;

import android.content.Context;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Project：CommunityCollection
 * @ Package：com.priteria.communitycollection.utils
 * @ Desc：下拉刷新
 */
public class PullToRefreshUtils {

    /**
     * When the list holds at least 30 items, a pull-up removes its first 20 before the next page
     * is requested.
     */
    private static final int LIST_ITEM_TOTAL_SIZE = 30;//下拉到底一次总的item数
    private static final int LIST_ITEM_DELET_SIZE = 20;
    public static final int REQUEST_ITEM = 20;//一次请求的item

    /**
     * Returned by PullUp instead of a page number once isBottom is set.
     */
    public static int IS_LAST_PAGE = -1;
    private PullToRefreshListView listView;
    private Context context;
    /**
     * One-based page number; PullDown resets it to 1.
     */
    private int pullCount = 1;
    /**
     * Delay in milliseconds before onRefreshComplete and the optional toast run.
     */
    private int time = 1000;

    private boolean isTop = true;
    private boolean isBottom = false;

    public PullToRefreshUtils(PullToRefreshListView listView, Context context) {
        this.listView = listView;
        this.context = context;
        // BOTH makes the same view fire both pull-down and pull-up refreshes.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);//上拉下拉模式
    }

    /**
     * Example: after PullDown returns 1, two pull-ups return 2 and 3; once judgeTopOrBottom has
     * set isBottom, the next pull-up returns -1 and the page stays at 3.
     */
    public <T> int PullUp(List<T> listBean) {
        isTop = false;
        if (!isBottom) {
            pullCount += 1;
            // Trims the caller's list in place; the returned list is not needed.
            getBeforeData(listBean);
            return pullCount;
        } else {
            return IS_LAST_PAGE;
        }
    }

    public <T> int PullDown(List<T> listBean) {
        pullCount = 1;
        // Clearing here lets the freshly loaded first page replace the old items rather than
        // append to them.
        if (listBean != null && listBean.size() > 0) {//下拉发现最新的数据
            listBean.clear();
        }
        isBottom = false;
        isTop = true;
        return pullCount;
    }

    /**
     * 得到要移除的
     *
     * @param listBean
     * @return
     */
    private <T> List<T> getBeforeData(List<T> listBean) {
        // Example: 35 items drop the first 20, leaving 15. removeAll removes every element equal
        // to one of those 20, so duplicates further down go too.
        if (listBean != null && listBean.size() >= LIST_ITEM_TOTAL_SIZE) {
            List<T> deletData = new ArrayList<T>();
            if (listBean != null && listBean.size() > 0) {
                for (int i = 0; i < LIST_ITEM_DELET_SIZE; i++) {
                    deletData.add(listBean.get(i));
                }
                listBean.removeAll(deletData);
            }
        }
        return listBean;
    }

    /**
     * 取消对话框
     *
     * @param messge
     * @param isOpen
     */
    public void dissLoadDailog(final String messge, final boolean isOpen) {
        // The runnable runs on the view's thread after time ms, and the toast appears only when
        // isOpen is true.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.onRefreshComplete();
                if (isOpen) {
                    Toast.makeText(context, messge, Toast.LENGTH_SHORT).show();
                }
            }
        }, time);

    }

    /**
     * 设置加载过渡时间，一般不用调用
     *
     * @param times
     */
    public void setDelayTime(int times) {
        this.time = times;
    }

    /**
     * 判断当前的页面是否是第一页或最后一页
     */
    public <T> void judgeTopOrBottom(List<T> listBean) {
        // Compares the size of the whole list, not just the last page, with REQUEST_ITEM. For
        // example, 12 items set isBottom, while 20 or more clear it. Each branch posts its own
        // onRefreshComplete, so two can be queued. Only the null or empty case shows a toast.
        if (listBean != null && listBean.size() > 0) {
            if (listBean.size() < REQUEST_ITEM) {
                isBottom = true;
                dissLoadDailog("最后一页", false);
            } else {
                dissLoadDailog("", false);
                isBottom = false;
            }
            if (isTop) {
                dissLoadDailog("到达首页", false);
            }
        } else {
            isBottom = true;
            dissLoadDailog("已没有可请求的数据", true);
        }

    }
}
