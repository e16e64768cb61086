/*
 * Shows a fixed list of four downloadable files and keeps a JSON download-status cache in shared
 * preferences in step with that list. Once the activity is created, the preferences wrapper and
 * the downloader helper are built, the rows are built and bound to an adapter, and then the cache
 * is seeded, grown or trimmed. The first-run flag and the serialized cache share one preferences
 * file. Every path that writes the cache also clears the flag, so later launches take the
 * reconcile branch. Rows and cache entries are matched only by URL.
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

public class IntallFragment extends Fragment {

    /**
     * These four URLs both fill the list rows in showListView and seed the status cache in
     * iniCache; a row and a cache entry belong together only when these strings are equal.
     */
    public static final String url1="http://download.haozip.com/haozip_v3.1.exe";
    public static final String url2="http://download.haozip.com/haozip_v3.1_hj.exe";
    public static final String url3="http://download.haozip.com/haozip_v2.8_x64_tiny.exe";
    public static final String url4="http://download.haozip.com/haozip_v2.8_tiny.exe";

    private Context mContext;
    private Bundle args;
    private ListView mListView;
    /**
     * Rows shown by the adapter; this same list instance is handed to DownLoadAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<ApkBean> been =new ArrayList<>();
    private SharedpreferenceUitl sp;
    /**
     * Preference key of the first-run flag; it is read with a default of true, so a file with no
     * stored flag leads to seeding the cache.
     */
    public static final String isFirst = "isFirst";
    /**
     * Name of the preferences file given to SharedpreferenceUitl, shared by the flag and the cache
     * JSON.
     */
    public static final String cacheFile = "apkCacheFile.txt";
    private DownLoaderUitl downLoaderUitl;
    List<ApkStatusCache.ApkStatus> statusCaches =new ArrayList<>();

    /**
     * Preference key under which the JSON form of ApkStatusCache is stored.
     */
    public static final String cacheObjKey = "cacheFile";

    /**
     * Arguments go through setArguments and are read back in onCreate.
     */
    public static IntallFragment newInstance(Bundle args) {
        IntallFragment fragment=new IntallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for the preferences wrapper, the downloader, the toasts and the
        // adapter, all of which are created later in onActivityCreated.
        mContext =context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager adds the returned view to
        // the container itself.
        View view=inflater.inflate(R.layout.fragment_intall,null,false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // sp and downLoaderUitl must exist before showListView, because the adapter receives
        // downLoaderUitl and the cache step reads sp; mListView was already found in onCreateView.
        sp=new SharedpreferenceUitl(cacheFile,mContext);
        downLoaderUitl = new DownLoaderUitl(sp,mContext);
        if(been.size()==0) {
            showListView();
            judgeAndAddOrSub(been);
        }
        else {
            // The fragment object can outlive its view, so been may still hold the earlier rows;
            // clearing first stops showListView from appending a second set, which would turn 4
            // rows into 8.
            been.clear();
            showListView();
            judgeAndAddOrSub(been);
        }
    }

    private void initView(View view) {
        mListView= (ListView) view.findViewById(R.id.fragment_intall_lv);
    }

    private void judgeAndAddOrSub(List<ApkBean> been) {
        boolean isFirst1=(boolean)sp.read(isFirst,true);
        if(isFirst1) iniCache();
        else {
            if(been.size()>0) {
                ApkStatusCache cacheData = getCacheData();
                List<ApkStatusCache.ApkStatus> statusList = cacheData.getApkStatusList();
                // After showListView, been holds 4 beans, so equal sizes leave the cache
                // untouched; a cache of 3 entries goes to distinctAndAdd and one of 5 entries goes
                // to distinctAndSub, while an empty stored list reseeds the cache.
                if(statusList.size()>0&&cacheData!=null&&statusList!=null) {
                    if(been.size()!=statusList.size()) {
                        if(been.size()>statusList.size()) {
                            distinctAndAdd(been);
                        }
                        else {
                            distinctAndSub(been);
                        }
                    }
                }
                else {
                    iniCache();
                }
            }
        }
    }

    /**
     * Keeps only the cached statuses whose URL matches a row, in cache order and with their stored
     * progress values; a status is added once for each row that matches it.
     */
    private void distinctAndSub(List<ApkBean> been) {
        List<ApkStatusCache.ApkStatus> beanList=new ArrayList<>();
        ApkStatusCache cacheData = getCacheData();
        List<ApkStatusCache.ApkStatus> statusList = cacheData.getApkStatusList();
        if(statusList!=null&&statusList.size()>0) {
            for(int i=0;i<statusList.size();i++) {
                ApkStatusCache.ApkStatus apkStatus = statusList.get(i);
                String apkSrc = apkStatus.getUrl();
                for (int j=0;j<been.size();j++) {
                    if(apkSrc.equals(been.get(j).getApkSrc())) {
                        beanList.add(apkStatus);
                    }
                }
            }
            // The same list object is refilled and set back on the cache, which is then serialized
            // over the previous JSON.
            statusList.clear();
            statusList.addAll(beanList);
            cacheData.setApkStatusList(statusList);
            String json=FastJsonTools.bean2Json(cacheData);
            sp.write(isFirst,false);
            sp.write(cacheObjKey,json);
        }
        else {
            // With no stored entries, only a short toast is shown and nothing is written.
            Toast.makeText(mContext, "请先缓存", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns null when the key holds nothing, since the read default is an empty string;
     * otherwise it parses the stored JSON into ApkStatusCache.
     */
    private ApkStatusCache getCacheData() {
        String josn = (String) sp.read(cacheObjKey, "");
        if(!josn.equals("")){
            ApkStatusCache apkStatusCache = FastJsonTools.json2Bean(josn, ApkStatusCache.class);
            return apkStatusCache;
        }
        return null;
    }

    /**
     * Appends a fresh status for each row whose URL is not yet cached, keeping existing entries
     * and their progress. For example, with url1 to url3 cached and rows url1 to url4, beanList
     * gets three beans, the copy is left with the url4 bean, and one new status is appended, so 4
     * entries are written.
     */
    private void distinctAndAdd(List<ApkBean> been) {
        List<ApkBean> beanList=new ArrayList<>();
        ApkStatusCache cacheData=getCacheData();
        List<ApkStatusCache.ApkStatus> statusList = cacheData.getApkStatusList();
        if(statusList!=null&&statusList.size()>0) {
            for(int i = 0;i<been.size();i++) {
                ApkBean apkBean = been.get(i);
                String apkSrc = apkBean.getApkSrc();
                for (int j =0;j< statusList.size();j++) {
                    if(apkSrc.equals(statusList.get(j).getUrl())) {
                        beanList.add(apkBean);
                    }
                }
            }
            // Works on a copy of the caller's list, so beans that are already cached are removed
            // from the copy and the fragment's been field keeps every row.
            been = new ArrayList<>(been);
            been.removeAll(beanList);
            List<ApkStatusCache.ApkStatus> apkStatuses=new ArrayList<>();
            if(been.size()>0) {
                for (int i = 0;i<been.size();i++) {
                    ApkStatusCache.ApkStatus apkStatus=new ApkStatusCache.ApkStatus();
                    apkStatus.setUrl(been.get(i).getApkSrc());
                    // New entries start with a completed size of 0 and the same downStarts value
                    // of 1 that iniCache uses.
                    apkStatus.setCompeleteSize(0);
                    apkStatus.setDownStarts(1);
                    apkStatuses.add(apkStatus);
                }
            }
            statusList.addAll(apkStatuses);
            cacheData.setApkStatusList(statusList);
            String json=FastJsonTools.bean2Json(cacheData);
            sp.write(isFirst,false);
            sp.write(cacheObjKey,json);
        }
        else {
            Toast.makeText(mContext, "请先缓存", Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * 初始化缓存
     */

    private void iniCache() {
        // Builds one status per URL in url1 to url4 order, each with a size of 0 and a downStarts
        // of 1, then stores the JSON and clears the first-run flag, overwriting whatever was
        // cached before.
        ApkStatusCache list=new ApkStatusCache();
        ApkStatusCache.ApkStatus status1=new ApkStatusCache.ApkStatus();
        status1.setUrl(url1);
        status1.setDownStarts(1);
        status1.setCompeleteSize(0);
        ApkStatusCache.ApkStatus status2=new ApkStatusCache.ApkStatus();
        status2.setUrl(url2);
        status2.setDownStarts(1);
        status2.setCompeleteSize(0);
        ApkStatusCache.ApkStatus status3=new ApkStatusCache.ApkStatus();
        status3.setUrl(url3);
        status3.setDownStarts(1);
        status3.setCompeleteSize(0);
        ApkStatusCache.ApkStatus status4=new ApkStatusCache.ApkStatus();
        status4.setUrl(url4);
        status4.setDownStarts(1);
        status4.setCompeleteSize(0);
        statusCaches.add(status1);
        statusCaches.add(status2);
        statusCaches.add(status3);
        statusCaches.add(status4);
        list.setApkStatusList(statusCaches);
        String json = FastJsonTools.bean2Json(list);
        // Logs the seeded JSON under the tag "android".
        Log.i("android", "iniCache: json ="+json);
        sp.write(isFirst,false);
        sp.write(cacheObjKey,json);
    }

    /**
     * Appends four beans in the same URL order as the cache seed, each marked down true,
     * originOrUpdate 1 and updata false, then binds a new adapter built over been and
     * downLoaderUitl.
     */
    private void showListView() {
        ApkBean apkBean1=new ApkBean();
        apkBean1.setApkSize("4.49MB");
        apkBean1.setApkSrc(url1);
        apkBean1.setAppName("haozip_v3.1.exe");
        apkBean1.setVerIcon(R.mipmap.ic_launcher);
        apkBean1.setVersionCode("1.1.1");
        apkBean1.setDown(true);
        apkBean1.setOriginOrUpdate(1);
        apkBean1.setUpdata(false);
        ApkBean apkBean2=new ApkBean();
        apkBean2.setApkSize("5.2MB");
        apkBean2.setApkSrc(url2);
        apkBean2.setAppName("haozip_v3.1_hj.exe");
        apkBean2.setOriginOrUpdate(1);
        apkBean2.setVerIcon(R.mipmap.ic_launcher);
        apkBean2.setVersionCode("1.1.2");
        apkBean2.setDown(true);
        apkBean2.setUpdata(false);
        ApkBean apkBean3=new ApkBean();
        apkBean3.setApkSize("4.98MB");
        apkBean3.setApkSrc(url3);
        apkBean3.setAppName("haozip_v2.8_x64_tiny.exe");
        apkBean3.setOriginOrUpdate(1);
        apkBean3.setVerIcon(R.mipmap.ic_launcher);
        apkBean3.setVersionCode("1.1.3");
        apkBean3.setDown(true);
        apkBean3.setUpdata(false);
        ApkBean apkBean4=new ApkBean();
        apkBean4.setApkSize("3.56MB");
        apkBean4.setApkSrc(url4);
        apkBean4.setAppName("haozip_v2.8_tiny.exe");
        apkBean4.setOriginOrUpdate(1);
        apkBean4.setVerIcon(R.mipmap.ic_launcher);
        apkBean4.setVersionCode("1.1.4");
        apkBean4.setDown(true);
        apkBean4.setUpdata(false);
        been.add(apkBean1);
        been.add(apkBean2);
        been.add(apkBean3);
        been.add(apkBean4);
        DownLoadAdapter adapter = new DownLoadAdapter(mContext,been,downLoaderUitl);
        mListView.setAdapter(adapter);
    }


}
