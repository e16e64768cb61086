/*
 * Shows one category of news items in a vertical RecyclerView inside a SwipeRefreshLayout.
 * newInstance stores the category key in the argument bundle, onCreateView reads it back and calls
 * getData. getData shows a loading dialog, then one second later refills the shared listNews from
 * hard-coded entries for that key, attaches a fresh adapter, and hides the dialog. updateUi is a
 * second path that builds an adapter with a footer view and a scroll listener that calls LoadMore
 * when the list is scrolled down to its last item. All of these paths share listNews,
 * mNewsRecycleAdapter, mLinearLayoutManager and the bound views.
 */
package com.priteria.communitycollection.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.NewsRecyclerViewAdapter;
import com.priteria.communitycollection.bean.NewsBean;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.ui.App;
import com.priteria.communitycollection.view.VDialog;

import java.util.ArrayList;
import java.util.List;

public class News_LocalInfo_Fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Replaced by every getData run. updateUi builds a footer adapter only while this is null, and
     * otherwise just passes the new list to the existing adapter.
     */
    NewsRecyclerViewAdapter mNewsRecycleAdapter;
    /**
     * Shared by every getData run; each run empties it, then the matching type appends its six
     * entries here.
     */
    private List<NewsBean> listNews=new ArrayList<>();
    /**
     * Category key read from the "type" argument in onCreateView. It selects the batch in getData
     * and also serves as the log tag in the lifecycle logs.
     */
    String type;
    /**
     * Created in onCreateView before getData posts its runnable, so the delayed code and the
     * scroll listener can rely on it being set.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Assigned by ButterKnife.bind in onCreateView. It is unset before that, which is why updateUi
     * checks it for null.
     */
    @BindView(R.id.recycleview_local_info)
    RecyclerView recyclerViewLocalInfo;
    /**
     * updateUi stops this spinner with setRefreshing(false) and null-checks it first, because it
     * is only bound in onCreateView.
     */
    @BindView(R.id.refresh_local_info)
    SwipeRefreshLayout mFreshLayout;
    /**
     * Holds the inflated layout across calls to onCreateView, so a recreated view reuses the same
     * view tree instead of inflating again.
     */
    View view;
    /**
     * Footer row and its two children are created only in updateUi's first branch. LoadMore uses
     * mTvAddMore and mProgressBar, and it is reached only from the scroll listener installed in
     * that same branch after they are assigned.
     */
    View footView;
    TextView mTvAddMore;
    ProgressBar mProgressBar;


    @Override
    public void onRefresh() {
    }


    /**
     * The bundle is kept and restored by the framework when the fragment is recreated, so the
     * category survives. For example, newInstance("gongan") leads onCreateView to read "gongan"
     * and getData to load that batch.
     */
    public static News_LocalInfo_Fragment newInstance(String type) {
        News_LocalInfo_Fragment    newsFragment = new News_LocalInfo_Fragment();
        Bundle bd = new Bundle();
        bd.putString("type",type);
        newsFragment.setArguments(bd);
        return newsFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls return the cached view, whose children keep
        // the adapter and layout they already had.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_news, container, false);
        }
        // Rebinding on every call points the annotated fields at the children of the current view,
        // including when the view is cached.
        ButterKnife.bind(this, view);
        mFreshLayout.setColorSchemeResources(R.color.main_top_red, android.R.color.holo_orange_light, android.R.color.holo_red_light, android.R.color.holo_green_light);
        // Registers this fragment's onRefresh, so the pull-to-refresh gesture is routed to it.
        mFreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Works only if the fragment was built through newInstance. Without arguments
        // getArguments() is null and this throws. A null type would later throw inside the
        // runnable at type.equals.
        type = getArguments().getString("type");
        // getData returns at once, so the list appears about one second after this view is
        // returned.
        getData(type);
        Log.i(type, "onCreateView");

        return view;
    }

    // 延迟1秒后按类型填充本地示例数据并显示
    private void getData(final String type) {
        // Shown before the delayed post, so a wait indicator covers the whole delay. The
        // runnable's last step hides it.
        VDialog.getDialogInstance().showLoadingDialog("正在获取本地资讯", true, false);
        // The runnable runs on the handler from App.getGlobalHandler after 1000 ms. The views it
        // touches are the ones bound in the most recent onCreateView.
        App.getGlobalHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without this, a second getData for "top", for example after the view is
                // recreated, would leave twelve entries: six old and six new.
                listNews.clear();

                // The branches below are independent ifs, but type can equal only one key, so at
                // most one batch of six is added. An unknown type adds nothing and leaves the list
                // empty.
                if(type.equals("top")){
                    // Each entry fills five string fields: title, source, date, read count and
                    // image URL. The date and read count are stored as text without parsing, so
                    // their format is not checked here.
                    NewsBean newsBean1 = new NewsBean();
                    newsBean1.setNewsTitle("青山江滩获世界C40城市奖");
                    newsBean1.setNewsFrom("武汉晚报");
                    newsBean1.setNewsDate("2017-12-08");
                    newsBean1.setNewsReadCount("98");
                    newsBean1.setImgNewsUrl("http://news.cnhubei.com/xw/wuhan/201712/W020171208293340455487.jpg");
                    listNews.add(newsBean1);
                    NewsBean newsBean2 = new NewsBean();
                    newsBean2.setNewsTitle("天然气供应缺口急剧拉大 武汉停供工商业用气力保民生");
                    newsBean2.setNewsFrom("武汉晚报");
                    newsBean2.setNewsDate("2017-12-08");
                    newsBean2.setNewsReadCount("102");
                    newsBean2.setImgNewsUrl("http://news.cnhubei.com/xw/wuhan/201712/W020171208271123207280.jpg");
                    listNews.add(newsBean2);

                    NewsBean newsBean3 = new NewsBean();
                    newsBean3.setNewsTitle("暖心！30多辆车同时礼让，画面在这一刻静止了45秒……");
                    newsBean3.setNewsFrom("武汉晚报");
                    newsBean3.setNewsDate("2017-12-07");
                    newsBean3.setNewsReadCount("89");
                    newsBean3.setImgNewsUrl("http://news.cnhubei.com/xw/sh/201712/W020171207600546967745.jpg");
                    listNews.add(newsBean3);

                    NewsBean newsBean4 = new NewsBean();
                    newsBean4.setNewsTitle("省人才服务局助跑大学生创业：甘当创业人的梯子");
                    newsBean4.setNewsFrom("武汉晚报");
                    newsBean4.setNewsDate("2017-12-06");
                    newsBean4.setNewsReadCount("223");
                    newsBean4.setImgNewsUrl("http://news.cnhubei.com/xw/jj/201712/W020171207367366053725.jpg");
                    listNews.add(newsBean4);


                    NewsBean newsBean5 = new NewsBean();
                    newsBean5.setNewsTitle("全国110万人赴2018年国考 湖北最热岗位千人竞争一岗");
                    newsBean5.setNewsFrom("楚天都市报");
                    newsBean5.setNewsDate("2017-12-11");
                    newsBean5.setNewsReadCount("331");
                    newsBean5.setImgNewsUrl("http://news.cnhubei.com/xw/sh/201712/W020171211295891794383.jpg");
                    listNews.add(newsBean5);
                    NewsBean newsBean6 = new NewsBean();
                    newsBean6.setNewsTitle("襄阳：油纸伞扮靓乡村游");
                    newsBean6.setNewsFrom("湖北日报");
                    newsBean6.setNewsDate("2017-12-11");
                    newsBean6.setNewsReadCount("231");
                    newsBean6.setImgNewsUrl("http://news.cnhubei.com/xw/hb/xy/201712/W020171211289001912767.jpg");
                    listNews.add(newsBean6);


                }
                // Same six-entry shape as the "top" batch, selected by the key "gongan".
                if(type.equals("gongan")){
                    NewsBean newsBean1 = new NewsBean();
                    newsBean1.setNewsTitle("武汉铁路公安局迎战暴雪冰冻天气 确保铁路安全畅通");
                    newsBean1.setNewsFrom("中新网");
                    newsBean1.setNewsDate("2017-12-08");
                    newsBean1.setNewsReadCount("98");
                    newsBean1.setImgNewsUrl("http://www.hb.chinanews.com/news/2018/0128/U4P1T1D297140F7DT20180128171523.jpg");
                    listNews.add(newsBean1);
                    NewsBean newsBean2 = new NewsBean();
                    newsBean2.setNewsTitle("武汉环卫工人走进派出所取暖 车都公安爱心警营传递感动");
                    newsBean2.setNewsFrom("武汉晚报");
                    newsBean2.setNewsDate("2017-12-08");
                    newsBean2.setNewsReadCount("82");
                    newsBean2.setImgNewsUrl("http://news.cnhubei.com/xw/wuhan/201801/W020180128318371493527.jpg");
                    listNews.add(newsBean2);

                    NewsBean newsBean3 = new NewsBean();
                    newsBean3.setNewsTitle("武汉市公安消防开展夜查行动 16个区查隐患促整改");
                    newsBean3.setNewsFrom("武汉消防");
                    newsBean3.setNewsDate("2017-12-07");
                    newsBean3.setNewsReadCount("89");
                    newsBean3.setImgNewsUrl("http://res.cjyun.org/a/10008/201801/e8e5e2b629e3e0ff53dd44b77839ee41.png");
                    listNews.add(newsBean3);

                    NewsBean newsBean4 = new NewsBean();
                    newsBean4.setNewsTitle("连续强降雪 武汉铁路公安处力保旅客平安出行");
                    newsBean4.setNewsFrom("人民网");
                    newsBean4.setNewsDate("2018-01-27");
                    newsBean4.setNewsReadCount("223");
                    newsBean4.setImgNewsUrl("https://t12.baidu.com/it/u=120198839,3704953847&fm=173&s=8C94619546235AB87ABC0152010090A2&w=600&h=399&img.JPEG");
                    listNews.add(newsBean4);


                    NewsBean newsBean5 = new NewsBean();
                    newsBean5.setNewsTitle("武汉市公安局特警支队举行2018年开训动员大会");
                    newsBean5.setNewsFrom("湖北日报");
                    newsBean5.setNewsDate("2018.01.17");
                    newsBean5.setNewsReadCount("223");
                    newsBean5.setImgNewsUrl("http://d.ifengimg.com/mw978_mh598/p0.ifengimg.com/pmop/2018/0117/1BD17E119FEE6330997CDF36F1D111E3909FEAEE_size214_w940_h628.jpeg");
                    listNews.add(newsBean5);
                    NewsBean newsBean6 = new NewsBean();
                    newsBean6.setNewsTitle("数次摔倒爬起数次跪地垫衣 人民公安报聚焦武汉跪地哥");
                    newsBean6.setNewsFrom("人民公安报");
                    newsBean6.setNewsDate("2018-01-30");
                    newsBean6.setNewsReadCount("103");
                    newsBean6.setImgNewsUrl("http://res.cjyun.org/a/10008/201801/dee1cf7922046829cd1943ac236d98e9.png");
                    listNews.add(newsBean6);
                }
                // Selected by "zhian". These image URLs all point to one host path pattern, and
                // the adapter loads them as given.
                if(type.equals("zhian")){
                    NewsBean newsBean1 = new NewsBean();
                    newsBean1.setNewsTitle("“两男子结伙抢劫 监控录像现贼影");
                    newsBean1.setNewsFrom("武汉晚报");
                    newsBean1.setNewsDate("2017-12-08");
                    newsBean1.setNewsReadCount("98");
                    newsBean1.setImgNewsUrl("http://gaj.wuhan.gov.cn/upload/2018/2018-01/1201801170920170081.jpg");
                    listNews.add(newsBean1);
                    NewsBean newsBean2 = new NewsBean();
                    newsBean2.setNewsTitle("全国网友盛赞“跪地哥”王明");
                    newsBean2.setNewsFrom("武汉晚报");
                    newsBean2.setNewsDate("2017-12-08");
                    newsBean2.setNewsReadCount("102");
                    newsBean2.setImgNewsUrl("http://gaj.wuhan.gov.cn/upload/2018/2018-01/1201801291039550207.png");
                    listNews.add(newsBean2);

                    NewsBean newsBean3 = new NewsBean();
                    newsBean3.setNewsTitle("司机一键报警2分钟后“行凶男子”被制服");
                    newsBean3.setNewsFrom("武汉晚报");
                    newsBean3.setNewsDate("2017-12-07");
                    newsBean3.setNewsReadCount("89");
                    newsBean3.setImgNewsUrl("http://gaj.wuhan.gov.cn/upload/2018/2018-01/1201801240914470068.jpg");
                    listNews.add(newsBean3);

                    NewsBean newsBean4 = new NewsBean();
                    newsBean4.setNewsTitle("万名市民进警营”汉阳警方发还价值10余万元涉案物资");
                    newsBean4.setNewsFrom("武汉晨报");
                    newsBean4.setNewsDate("2018-01-11");
                    newsBean4.setNewsReadCount("386");
                    newsBean4.setImgNewsUrl("http://gaj.wuhan.gov.cn/upload/2018/2018-01/1201801110934281101.jpg");
                    listNews.add(newsBean4);


                    NewsBean newsBean5 = new NewsBean();
                    newsBean5.setNewsTitle("警用“大数据”让市民看到东湖安全");
                    newsBean5.setNewsFrom("武汉晚报");
                    newsBean5.setNewsDate("2018-01-11");
                    newsBean5.setNewsReadCount("354");
                    newsBean5.setImgNewsUrl("http://gaj.wuhan.gov.cn/upload/2018/2018-01/1201801110931571098.jpg");
                    listNews.add(newsBean5);
                    NewsBean newsBean6 = new NewsBean();
                    newsBean6.setNewsTitle("2017全省公安特巡警中部片区比武竞赛");
                    newsBean6.setNewsFrom("武汉市公安局");
                    newsBean6.setNewsDate("2017-12-13");
                    newsBean6.setNewsReadCount("807");
                    newsBean6.setImgNewsUrl("http://gaj.wuhan.gov.cn/upload/ewebedit/2017/2017-12/1201712130944410816.jpg");
                    listNews.add(newsBean6);
                }
                // Selected by "guonei". Entries two and three share the same image URL string.
                if(type.equals("guonei")){
                    NewsBean newsBean1 = new NewsBean();
                    newsBean1.setNewsTitle("武汉积分入户政策10月1号起实施武汉积分入户政策10月1号起实施");
                    newsBean1.setNewsFrom("武汉晚报");
                    newsBean1.setNewsDate("2017-10-05");
                    newsBean1.setNewsReadCount("111");
                    newsBean1.setImgNewsUrl("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3393163166,3750108583&fm=11&gp=0.jpg");
                    listNews.add(newsBean1);
                    NewsBean newsBean2 = new NewsBean();
                    newsBean2.setNewsTitle("武汉下月取消收费后, 现有ETC设施设备用来干嘛?");
                    newsBean2.setNewsFrom("长江日报");
                    newsBean2.setNewsDate("2017-12-11");
                    newsBean2.setNewsReadCount("586");
                    newsBean2.setImgNewsUrl("http://news.cnhubei.com/xw/wuhan/201712/W020171211529176181649.jpg");
                    listNews.add(newsBean2);

                    NewsBean newsBean3 = new NewsBean();
                    newsBean3.setNewsTitle("东西湖区“11·30”事故责任人被刑拘");
                    newsBean3.setNewsFrom("楚天都市报");
                    newsBean3.setNewsDate("2017-12-11");
                    newsBean3.setNewsReadCount("336");
                    newsBean3.setImgNewsUrl("http://news.cnhubei.com/xw/wuhan/201712/W020171211529176181649.jpg");
                    listNews.add(newsBean3);

                    NewsBean newsBean4 = new NewsBean();
                    newsBean4.setNewsTitle("六台打桩机岸边轰鸣 武汉新港整治打响黄家湖治污第一枪");
                    newsBean4.setNewsFrom("楚天都市报");
                    newsBean4.setNewsDate("2017-12-11");
                    newsBean4.setNewsReadCount("132");
                    newsBean4.setImgNewsUrl("http://news.cnhubei.com/xw/wuhan/201712/W020171211297653298997.jpg");
                    listNews.add(newsBean4);


                    NewsBean newsBean5 = new NewsBean();
                    newsBean5.setNewsTitle("“鄂北工程”最长隧洞冲刺收官目标");
                    newsBean5.setNewsFrom("湖北日报");
                    newsBean5.setNewsDate("2017-12-10");
                    newsBean5.setNewsReadCount("13");
                    newsBean5.setImgNewsUrl("http://news.cnhubei.com/xw/wuhan/201712/W020171210466706334390.jpg");
                    listNews.add(newsBean5);
                    NewsBean newsBean6 = new NewsBean();
                    newsBean6.setNewsTitle("“武汉造”杠杠的！世界首座半潜式智能海上渔场挪威投用");
                    newsBean6.setNewsFrom("新华");
                    newsBean6.setNewsDate("2017-12-11");
                    newsBean6.setNewsReadCount("131");
                    newsBean6.setImgNewsUrl("http://upload.site.cnhubei.com/2017/1211/thumb_200_200_1512956179895.jpg");
                    listNews.add(newsBean6);
                }
                // Selected by "guoji". This batch is added last, so when several keys do not
                // match, only the matching batch ends up in the list.
                if (type.equals("guoji")){
                    NewsBean newsBean1 = new NewsBean();
                    newsBean1.setNewsTitle("美军若敢入侵中国，张召忠 这就是前车之鉴！");
                    newsBean1.setNewsFrom("武汉晚报");
                    newsBean1.setNewsDate("2017-12-08");
                    newsBean1.setNewsReadCount("98");
                    newsBean1.setImgNewsUrl("https://p1.pstatp.com/list/190x124/4bee000db5ea6fe46ab7");
                    listNews.add(newsBean1);
                    NewsBean newsBean2 = new NewsBean();
                    newsBean2.setNewsTitle("打仗时士兵为何宁愿被俘虏，也不敢躺下装死？原因其实很简单！");
                    newsBean2.setNewsFrom("武汉晚报");
                    newsBean2.setNewsDate("2017-12-08");
                    newsBean2.setNewsReadCount("102");
                    newsBean2.setImgNewsUrl("https://p3.pstatp.com/list/190x124/4ae70002131cea9598ff");
                    listNews.add(newsBean2);

                    NewsBean newsBean3 = new NewsBean();
                    newsBean3.setNewsTitle("全国首个铁路军事运输实训基地投入使用");
                    newsBean3.setNewsFrom("武汉晚报");
                    newsBean3.setNewsDate("2017-12-07");
                    newsBean3.setNewsReadCount("89");
                    newsBean3.setImgNewsUrl("https://p9.pstatp.com/list/190x124/4a4200047be9bc38c251");
                    listNews.add(newsBean3);

                    NewsBean newsBean4 = new NewsBean();
                    newsBean4.setNewsTitle("俄媒揭秘朝鲜领导人神秘护卫局，1分钟消灭8个敌人");
                    newsBean4.setNewsFrom("武汉晚报");
                    newsBean4.setNewsDate("2017-12-06");
                    newsBean4.setNewsReadCount("223");
                    newsBean4.setImgNewsUrl("https://p3.pstatp.com/list/190x124/47250003d6b3fdcb90a7");
                    listNews.add(newsBean4);


                    NewsBean newsBean5 = new NewsBean();
                    newsBean5.setNewsTitle("韩媒称朝鲜通报韩国取消金刚山联合演出 原因曝光");
                    newsBean5.setNewsFrom("武汉晚报");
                    newsBean5.setNewsDate("2017-12-06");
                    newsBean5.setNewsReadCount("223");
                    newsBean5.setImgNewsUrl("https://p1.pstatp.com/list/190x124/5e38000af7fb6effeaa8");
                    listNews.add(newsBean5);
                    NewsBean newsBean6 = new NewsBean();
                    newsBean6.setNewsTitle("锐参考｜日本外相说出的这四个字，背后藏着一个“大秘密”");
                    newsBean6.setNewsFrom("武汉晚报");
                    newsBean6.setNewsDate("2017-12-06");
                    newsBean6.setNewsReadCount("223");
                    newsBean6.setImgNewsUrl("https://p3.pstatp.com/list/190x124/5e7400005a776c66b3a0");
                    listNews.add(newsBean6);

                }

                // Uses the two-argument constructor with no footer view. The new adapter wraps the
                // shared listNews list itself, so later clear or add calls on that list change
                // what the adapter shows.
                mNewsRecycleAdapter =new NewsRecyclerViewAdapter(getActivity(),listNews);
                // Logs the list through its toString, which lists each NewsBean.
                PLog.i("[News_LocalInfo_Fragment]getData>>>>"+listNews);
                // The layout manager is set here, not in onCreateView, so it is attached in the
                // same step as the adapter that gives it items.
                recyclerViewLocalInfo.setLayoutManager(mLinearLayoutManager);
                recyclerViewLocalInfo.setAdapter(mNewsRecycleAdapter);
                // Runs even when the key matched nothing, so an unknown type still closes the
                // dialog and shows an empty list.
                VDialog.getDialogInstance().hideLoadingDialog();
            }
        }, 1000);


    }

    /**
     * Stops the refresh spinner, then either builds the footer adapter and scroll wiring once or
     * swaps the data into the adapter that already exists.
     */
    private void updateUi(final List<NewsBean> listNews) {


        if (mFreshLayout != null) {
            mFreshLayout.setRefreshing(false);
        }
        if(mNewsRecycleAdapter==null)
        {
            // Inflating with a null parent drops the root layout params from the XML, so the next
            // line sets full width and wrapped height explicitly.
            footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footview_local_info, null);
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTvAddMore = (TextView) footView.findViewById(R.id.tv_addmore_local_info);
            mProgressBar = (ProgressBar) footView.findViewById(R.id.progress_addmore_local_info);
            // The three-argument constructor takes the footer view, unlike the adapter created in
            // getData.
            mNewsRecycleAdapter = new NewsRecyclerViewAdapter(getActivity(),listNews,footView);
            mNewsRecycleAdapter.setOnItemClickLitener(new NewsRecyclerViewAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });
            // Without a bound RecyclerView the adapter is still created and kept, but it is not
            // attached and no scroll listener is added.
            if (recyclerViewLocalInfo != null) {

                recyclerViewLocalInfo.setLayoutManager(mLinearLayoutManager);
                recyclerViewLocalInfo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    // Records whether the most recent onScrolled event moved the list down. It is
                    // per listener, so each listener keeps its own flag.
                    private boolean isScroll =false;
                    @Override


                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Acts only when scrolling has settled and the last movement was downward.
                        // A fling that ends while moving up does not load more.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && isScroll) {
                            //获取最后一个完全显示的ItemPosition
                            int lastVisibleItem = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                            // getItemCount reports the adapter's count, which may include the
                            // footer row, depending on the adapter.
                            int totalItemCount = mLinearLayoutManager.getItemCount();
                            Log.i("News_LocalInfo_Fragment", ""+totalItemCount);
                            Log.i("News_LocalInfo_Fragment", ""+lastVisibleItem);
                            // 判断是否滚动到底部，并且是向下滚动
                            if (lastVisibleItem == (totalItemCount - 1) ) {
                                //加载更多功能的代码
                                Log.i("News_LocalInfo_Fragment", "LoadMore");
                                LoadMore();
                                // Clearing the flag stops a later idle event from firing LoadMore
                                // again until the user scrolls down once more.
                                isScroll=false;
                            }
                        }
                    }


                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Any upward or zero step clears the flag, so only a scroll that ends
                        // while moving down counts.
                        if (dy > 0) {
                            //大于0表示正在向下滚动
                            isScroll=true;
                        } else {
                            //小于等于0 表示停止或向上滚动
                            isScroll=false;
                        }
                    }
                });
                // Attached after the layout manager and listener, so the first layout already uses
                // both.
                recyclerViewLocalInfo.setAdapter(mNewsRecycleAdapter);
            }

        }
        else {
            // Hands the new list to the existing adapter. The footer and listener set up in the
            // first branch stay in place.
            mNewsRecycleAdapter.setList(listNews);
        }
    }

    /**
     * Only switches the footer to show its text and hide its progress bar. No items are added to
     * the list.
     */
    private void LoadMore() {
        mTvAddMore.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        Log.i(type, "LoadMore");

    }


    /**
     * Only calls super and logs. The cached view field is kept, so the next onCreateView reuses
     * it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(type, "onDestroyView");
    }
}
