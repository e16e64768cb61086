/*
 * Shows four fixed download entries in a list and keeps a JSON status cache, stored through a
 * preferences helper, matched to those entries by URL. onAttach saves the context and onCreateView
 * finds the list view, and onActivityCreated needs both: it builds the preferences helper and the
 * downloader, fills and binds the list, then reconciles the cache. On the first run the cache is
 * seeded with four fresh statuses. After that, missing URLs are appended or unmatched ones
 * dropped, depending on which count is larger, and nothing is written when the counts are equal.
 */
package com.priteria.communitycollection.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.mult_down.ApkBean;
import com.priteria.communitycollection.mult_down.ApkStatusCache;
import com.priteria.communitycollection.mult_down.adapter.DownLoadAdapter;
import com.priteria.communitycollection.mult_down.uitls.DownLoaderUitl;
import com.priteria.communitycollection.utils.FastJsonTools;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;

import java.util.ArrayList;
import java.util.List;

public class LoadDwonFragment extends Fragment{

    /**
     * These four URLs must equal, character for character, the sources set in showListView,
     * because cache entries are matched to list entries only by string equality of URL.
     */
    public static final String url1 = "http://download.haozip.com/haozip_v3.1.exe";
    public static final String url2 = "http://download.haozip.com/haozip_v3.1_hj.exe";
    public static final String url3 = "http://download.haozip.com/haozip_v2.8_x64_tiny.exe";
    public static final String url4 = "http://download.haozip.com/haozip_v2.8_tiny.exe";
    /**
     * Name of the preferences file given to the helper; with the two keys below it locates the
     * persisted cache.
     */
    public static final String cacheFile = "apkCacheFile.txt";
    /**
     * Key of a boolean flag; reading it with a default of true treats a missing flag as a first
     * run, and every cache write sets it to false.
     */
    public static final String isFirst = "isFirst";
    /**
     * Key under which the whole status cache is stored as one JSON string.
     */
    public static final String cacheObjKey = "cacheFile" ;

    private ListView mListView;
    private DownLoaderUitl downLoaderUitl;
    private Context mContext;
    /**
     * Entries shown by the adapter; as a field it outlives a destroyed view, which is why
     * onActivityCreated clears it before refilling.
     */
    private List<ApkBean> been = new ArrayList<>();
    /**
     * iniCache appends its four statuses to this field and then stores it, so the list keeps its
     * contents across calls on the same instance.
     */
    List<ApkStatusCache.ApkStatus> statusCaches = new ArrayList<>();
    private Bundle args;
    private SharedpreferenceUitl sp;

    public LoadDwonFragment() {
    }

    /**
     * Puts the bundle into the fragment arguments, which onCreate then copies into args.
     */
    public static LoadDwonFragment newInstance(Bundle args){
        LoadDwonFragment fragment = new LoadDwonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_load_dwon , null , false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper and the downloader need the context saved in onAttach, and both must exist
        // before showListView hands the downloader to the adapter and before the cache is read.
        sp = new SharedpreferenceUitl(cacheFile,mContext);
        downLoaderUitl = new DownLoaderUitl(sp, mContext);

        // Both branches refill and reconcile; the else branch empties the list first, so a second
        // pass on a kept instance shows four entries rather than eight.
        if(been.size() == 0){
            showListView();
            judgeAndAddOrSub(been);
        }else {
            been.clear();
            showListView();
            judgeAndAddOrSub(been);
        }

    }

    private void initView(View view) {

        mListView = (ListView) view.findViewById(R.id.fragment_load_down_lv);

    }

    /**
     * 判断下载数和缓存中的对象数，决定是否删除或者是增加
     */
    private void judgeAndAddOrSub(List<ApkBean> been) {

        // showListView always runs first, so been holds four entries here and, past the first run,
        // the cached count decides the path: 2 cached leads to distinctAndAdd, 6 cached to
        // distinctAndSub, 4 cached to no write at all.
        boolean bool = (boolean)sp.read(isFirst , true);

        if(bool){
            iniCache();
        }else {
            if(been.size() > 0){
                ApkStatusCache apkStatusCache = getCacheData();//获取缓存
                List<ApkStatusCache.ApkStatus> list = apkStatusCache != null ? apkStatusCache.getApkStatusList() : null;

                if(apkStatusCache != null && list != null && list.size() > 0){

                    if(been.size() != list.size()){

                        if(been.size() > list.size()){
                            // A copy is passed because distinctAndAdd removes matched entries from
                            // its argument, and the original list is the one the adapter is
                            // showing.
                            distinctAndAdd(new ArrayList<>(been));
                        }else {
                            distinctAndSub(been);
                        }
                    }
                }else {
                    // A stored cache that is absent or has no statuses is rebuilt from scratch,
                    // the same as a first run.
                    iniCache();
                }
            }

        }
    }

    /**
     * Keeps only cached statuses whose URL matches an entry, preserving their saved progress and
     * cached order, then writes the smaller cache back. With entries A to D and a cache of A to F,
     * the result is A, B, C, D.
     */
    private void distinctAndSub(List<ApkBean> been) {

        List<ApkStatusCache.ApkStatus> apkStatuses = new ArrayList<>();
        ApkStatusCache cache = getCacheData();
        List<ApkStatusCache.ApkStatus> list1 = cache.getApkStatusList();
        if(list1 != null && list1.size() > 0){

            for(int i=0 ; i<list1.size(); i++){

                ApkStatusCache.ApkStatus status = list1.get(i);
                String src = status.getUrl();

                for(int j=0; j<been.size(); j++){

                    ApkBean apkBean = been.get(j);
                    String apksrc = apkBean.getApkSrc();

                    if(src.equals(apksrc)){
                        // A status is added once for each matching entry, so entry URLs need to be
                        // unique to avoid doubled statuses.
                        apkStatuses.add(status);
                    }
                }
            }

            // The parsed cache's own list is refilled in place and set back, so the object
            // serialized below carries only the kept statuses.
            list1.clear();
            list1.addAll(apkStatuses);

            cache.setApkStatusList(list1);
            String jsonStr = FastJsonTools.bean2Json(cache);

            sp.write(isFirst, false);
            sp.write(cacheObjKey , jsonStr);
        }else {
            // Reached when the stored cache has no statuses; nothing is written in that case.
            Toast.makeText(mContext , "请先缓存" , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the cache parsed from the stored JSON, or null when the read gives back the empty
     * default, meaning nothing has been saved yet.
     */
    private ApkStatusCache getCacheData() {

        String josn = (String) sp.read(cacheObjKey , "");
        if(!josn.equals("")){
            ApkStatusCache cache = FastJsonTools.json2Bean(josn , ApkStatusCache.class);
            return cache;
        }
        return null;
    }

    /**
     * Appends a fresh status for each entry whose URL is not yet cached, leaving existing statuses
     * and their progress as they are. With a cache of A and B and entries A to D, A and B are
     * removed from the argument, and statuses for C and D are added with size 0 and start value 1.
     */
    private void distinctAndAdd(List<ApkBean> been) {

        List<ApkBean> apkBeen = new ArrayList<>();
        ApkStatusCache cache = getCacheData();//获取缓存
        List<ApkStatusCache.ApkStatus> list1 = cache.getApkStatusList();

        if(list1 != null && list1.size() > 0){

            for(int i=0 ; i<been.size(); i++){

                ApkBean apkBean = been.get(i);
                String src = apkBean.getApkSrc();

                for(int j=0; j<list1.size(); j++){

                    ApkStatusCache.ApkStatus status = list1.get(j);
                    String apksrc = status.getUrl();

                    if(src.equals(apksrc)){
                        apkBeen.add(apkBean);
                    }
                }
            }

            // The objects removed are the very instances collected from this list, so each one is
            // found and dropped.
            been.removeAll(apkBeen);//去除已在缓存中的

            List<ApkStatusCache.ApkStatus> apkStatuses = new ArrayList<>();
            if(been.size() > 0){
                for(int i=0; i<been.size(); i++){
                    ApkStatusCache.ApkStatus apkStatus = new ApkStatusCache.ApkStatus();
                    apkStatus.setUrl(been.get(i).getApkSrc());
                    apkStatus.setCompeleteSize(0);
                    apkStatus.setDownStarts(1);
                    apkStatuses.add(apkStatus);
                }
            }
            list1.addAll(apkStatuses);

            cache.setApkStatusList(list1);
            String jsonStr = FastJsonTools.bean2Json(cache);

            sp.write(isFirst, false);
            sp.write(cacheObjKey , jsonStr);
        }else {
            Toast.makeText(mContext , "请先缓存" , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a cache from the four URL constants, each with completed size 0 and start value 1,
     * logs its JSON and stores it with the flag set to false.
     */
    private void iniCache() {

        ApkStatusCache list = new ApkStatusCache();
        ApkStatusCache.ApkStatus apkStatus = new ApkStatusCache.ApkStatus();
        apkStatus.setUrl(url1);
        apkStatus.setDownStarts(1);
        apkStatus.setCompeleteSize(0);

        ApkStatusCache.ApkStatus apkStatus2 = new ApkStatusCache.ApkStatus();
        apkStatus2.setUrl(url2);
        apkStatus2.setDownStarts(1);
        apkStatus2.setCompeleteSize(0);

        ApkStatusCache.ApkStatus apkStatus3 = new ApkStatusCache.ApkStatus();
        apkStatus3.setUrl(url3);
        apkStatus3.setDownStarts(1);
        apkStatus3.setCompeleteSize(0);

        ApkStatusCache.ApkStatus apkStatus4 = new ApkStatusCache.ApkStatus();
        apkStatus4.setUrl(url4);
        apkStatus4.setDownStarts(1);
        apkStatus4.setCompeleteSize(0);

        statusCaches.add(apkStatus);
        statusCaches.add(apkStatus2);
        statusCaches.add(apkStatus3);
        statusCaches.add(apkStatus4);

        list.setApkStatusList(statusCaches);

        String json = FastJsonTools.bean2Json(list);

        Log.i("android", "iniCache: json =" + json);

        sp.write(isFirst , false);
        sp.write(cacheObjKey , json);
    }

    /**
     * Creates the four fixed entries, appends them to been and binds a new adapter over been and
     * the downloader. It never clears been itself, so callers must empty it first.
     */
    private void showListView() {

        ApkBean apkBean = new ApkBean();
        apkBean.setApkSize("4.49MB");
        apkBean.setApkSrc("http://download.haozip.com/haozip_v3.1.exe");
        apkBean.setAppName("haozip_v3.1.exe");
        apkBean.setVerIcon(R.mipmap.ic_launcher);
        apkBean.setVersionCode("1.1.1");
        apkBean.setDown(true);
        apkBean.setOriginOrUpdate(1);
        apkBean.setUpdata(false);

        ApkBean apkBean2 = new ApkBean();
        apkBean2.setApkSize("5.2MB");
        apkBean2.setApkSrc("http://download.haozip.com/haozip_v3.1_hj.exe");
        apkBean2.setAppName("haozip_v3.1_hj.exe");
        apkBean2.setOriginOrUpdate(1);
        apkBean2.setVerIcon(R.mipmap.ic_launcher);
        apkBean2.setVersionCode("1.1.2");
        apkBean2.setDown(true);
        apkBean2.setUpdata(false);

        ApkBean apkBean3 = new ApkBean();
        apkBean3.setApkSize("4.98MB");
        apkBean3.setApkSrc("http://download.haozip.com/haozip_v2.8_x64_tiny.exe");
        apkBean3.setAppName("haozip_v2.8_x64_tiny.exe");
        apkBean3.setOriginOrUpdate(1);
        apkBean3.setVerIcon(R.mipmap.ic_launcher);
        apkBean3.setVersionCode("1.1.3");
        apkBean3.setDown(true);
        apkBean3.setUpdata(false);

        ApkBean apkBean4 = new ApkBean();
        apkBean4.setApkSize("3.56MB");
        apkBean4.setApkSrc("http://download.haozip.com/haozip_v2.8_tiny.exe");
        apkBean4.setAppName("haozip_v2.8_tiny.exe");
        apkBean4.setOriginOrUpdate(1);
        apkBean4.setVerIcon(R.mipmap.ic_launcher);
        apkBean4.setVersionCode("1.1.4");
        apkBean4.setDown(true);
        apkBean4.setUpdata(false);

        been.add(apkBean);
        been.add(apkBean2);
        been.add(apkBean3);
        been.add(apkBean4);

        // The adapter gets the field list itself, which is why reconciliation works on a copy when
        // it removes items.
        DownLoadAdapter adapter = new DownLoadAdapter(mContext , been , downLoaderUitl);
        mListView.setAdapter(adapter);
    }
}
