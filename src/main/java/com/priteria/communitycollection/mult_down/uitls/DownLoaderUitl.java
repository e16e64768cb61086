/*
 * Runs multi-part downloads keyed by URL. It keeps one Downloader and one progress view per URL,
 * and saves each URL's status into a JSON cache in shared preferences. startDownload runs an
 * AsyncTask that finds or creates the Downloader on a worker thread; onPostExecute then binds the
 * current progress view and calls download(). mHandler is handed to every Downloader and expects
 * messages whose obj is the URL: what 1 adds arg1 to the progress and what 2 marks a pause. The
 * handler and cancleDownload both rewrite the matching cache entry, with status 2 while running or
 * paused, 3 when done, and 1 after a cancel.
 */
package com.priteria.communitycollection.mult_down.uitls;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.priteria.communitycollection.mult_down.ApkStatusCache;
import com.priteria.communitycollection.mult_down.bean.LoadInfo;
import com.priteria.communitycollection.mult_down.service.Downloader;
import com.priteria.communitycollection.mult_down.url.ApkUrls;
import com.priteria.communitycollection.mult_down.view.MyProgress;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.utils.FastJsonTools;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownLoaderUitl {

    /**
     * Synchronized because doInBackground reads and fills this map on a worker thread.
     * progressBars is a plain map and is touched from onPostExecute, the handler and
     * cancleDownload.
     */
    private  Map<String, Downloader> downloaders = Collections.synchronizedMap(new HashMap<String, Downloader>());
    private  Map<String, MyProgress> progressBars = new HashMap<String, MyProgress>();
    private SharedpreferenceUitl sp;
    private Context context;
    public DownLoaderUitl(SharedpreferenceUitl sp,Context context){
    	this.context=context;
        this.sp=sp;
    }
    
    
    /**
     * The view held here is captured by each new DownloadTask, so setView must be called before
     * startDownload. Every later download uses this view until it is replaced.
     */
    private MyProgress v ;
    
    public void setView(MyProgress v){  
    	this.v=v;
    }
    /**
     * Does nothing for a null or empty URL, or for a URL with no Downloader yet.
     */
    public void pauseDownload(String url){
    	if(downloaders!=null&&downloaders.size()>0){
    		if(url!=null&&!url.equals("")){
    			Downloader downloader = downloaders.get(url);
        		if (downloader != null) {
    					downloader.pause();
        		}
    		}
    	}
    }
    
    /**
     * The thread count is passed as a string because all AsyncTask parameters are String;
     * doInBackground parses it back. isUpdata decides whether the view starts at zero or at the
     * saved completed amount.
     */
    public void startDownload(String url,String fileName,boolean isUpdata){
    	String threadcount="4";
        DownloadTask downloadTask = new DownloadTask(v,isUpdata);
        downloadTask.execute(url,fileName,threadcount);
    }
    
    /**
     * Order: zero and drop the view, pause, then delete and reset the Downloader and drop it, and
     * finally reset the cached status. It returns after the first cache entry whose URL matches,
     * so only that entry is written back.
     */
    public void cancleDownload(String url){
    	if(progressBars!=null&&progressBars.size()>0){
    		MyProgress pb = progressBars.get(url);
    		if(pb!=null){
    			pb.setProgress(0);
    		}
			progressBars.remove(url);
    	}
    	if(downloaders!=null&&downloaders.size()>0){
    		pauseDownload(url);
    		Downloader downloader = downloaders.get(url);
    		if(downloader!=null){
    			downloader.delete(url);
    			downloader.reset();
    		}
    		downloaders.remove(url);
    	}
    	// An empty string means no cache has been stored, so there is no status to reset.
    	String josn = (String) sp.read(ApkUrls.cacheObjKey, "");
	    if (!josn.equals("")) {
	    	ApkStatusCache apkStatusCache = FastJsonTools.json2Bean(josn, ApkStatusCache.class);
        	List<ApkStatusCache.ApkStatus> apkStatusList = apkStatusCache.getApkStatusList();
        	if(apkStatusList!=null&&apkStatusList.size()>0){
        		for(int i=0;i<apkStatusList.size();i++){
        			ApkStatusCache.ApkStatus apkStatus = apkStatusList.get(i);
				        String url1 = apkStatus.getUrl();
				        if (url1.equals(url)) {
				          apkStatus.setCompeleteSize(0);
				          apkStatus.setDownStarts(1);
				          sp.write(ApkUrls.cacheObjKey, FastJsonTools.bean2Json(apkStatusCache));
					        return;
				      	}
        		}
        	}
	    }
    }
    
    /**
     * Each message parses the whole cache again, updates only the entry whose URL matches msg.obj,
     * and writes the cache back. A message for a URL with no cache entry, or with no bound view,
     * changes nothing.
     */
    private Handler mHandler = new Handler() {
    	public void handleMessage(Message msg) {
        
    	String url=(String) msg.obj;
       	MyProgress pb = progressBars.get(url);
       	String josn=(String) sp.read(ApkUrls.cacheObjKey,"");
          if(!josn.equals("")){
        	  ApkStatusCache apkStatusCache = FastJsonTools.json2Bean(josn, ApkStatusCache.class);
              List<ApkStatusCache.ApkStatus> apkStatusList = apkStatusCache.getApkStatusList();
              if(apkStatusList!=null&&apkStatusList.size()>0){
        		  for(int i=0;i<apkStatusList.size();i++){
        			  ApkStatusCache.ApkStatus apkStatus = apkStatusList.get(i);
        			  String url1 = apkStatus.getUrl();
        			  if(url.equals(url1)){
        				  if (msg.what == 1) {
                              int length = msg.arg1;
                              if(pb!=null){
                            	  pb.incrementProgressBy(length);
                            	  int progressInt = pb.getProgress();
                            	  long numerator= (progressInt * 100L);
                            	  // Stored size is a percent: progress 2500 of max 10000 gives
                            	  // 250000 / 10000 = 25. The product is computed as a long so
                            	  // large byte counts do not overflow.
                            	  int compeleteSize= (int) (numerator/pb.getMax());
                            	  pb.setText(progressInt);
                            	  apkStatus.setDownStarts(2);
                            	  apkStatus.setCompeleteSize(compeleteSize);
                                  // Completion is reached when the summed increments equal the
                                  // file size. At that point the stored percent is 100, the view
                                  // is disabled, both maps drop the URL, and the status becomes 3.
                                  if (pb.getProgress() == pb.getMax()) {
										pb.setProgress(0);
										pb.setText("已下载");
										pb.setEnabled(false);
										progressBars.remove(url);
										downloaders.get(url).delete(url);
                                      	downloaders.get(url).reset();
                                      	downloaders.remove(url);
                            			apkStatus.setDownStarts(3);
                            			apkStatus.setCompeleteSize(compeleteSize);
                                  }
                              }
                          } else if (msg.what == 2) {
                              if(pb!=null){
                            	  int progressInt = pb.getProgress();
	                        	  long numerator= (progressInt * 100L);
	                        	  int compeleteSize= (int) (numerator/pb.getMax());
                            	  if(progressInt!= pb.getMax()){
                            		pb.setText("继续");
                        			apkStatus.setDownStarts(2);
                        			apkStatus.setCompeleteSize(compeleteSize);
                            	  }
                              }
                          }
                          // The write happens only for the matching entry; the break stops the
                          // scan after it.
                          sp.write(ApkUrls.cacheObjKey, FastJsonTools.bean2Json(apkStatusCache));
        				  break;
        			  }
        		  }
              }
          }
       }
       };
      
        
       
      /** 
       * 准备好数据,启动下载功能
       *
       */  
      class DownloadTask extends AsyncTask<String, Integer, LoadInfo>{
          Downloader downloader=null;
          String urlstr=null;
          MyProgress v=null;
          boolean isUpdata=false;
		public DownloadTask(MyProgress v,boolean isUpdata){
        	  this.v=v;
        	  this.isUpdata=isUpdata;
          }
          /**
           * The lookup and insert sit in one synchronized block so two tasks for the same URL
           * cannot both create a Downloader. If that Downloader is already running, it returns
           * null, so onPostExecute starts nothing a second time.
           */
          @Override
          protected LoadInfo doInBackground(String... params) {
			urlstr=params[0];
			String filename = params[1];
			int threadcount = Integer.parseInt(params[2]);
			synchronized (downloaders) {
			downloader = downloaders.get(urlstr);
			if(downloader == null){
				downloader = new Downloader(urlstr, filename, threadcount, context,mHandler);
				downloaders.put(urlstr, downloader);
			}
			}
			if(downloader.isdownloading())
				return null;
				return downloader.getDownloaderInfors();
          }
          /**
           * Runs on the main thread. The view is bound before download() so progress messages find
           * it in progressBars.
           */
          @Override
          protected void onPostExecute(LoadInfo loadInfo){
              if(loadInfo != null){
            	  showProgress(loadInfo,urlstr,v,isUpdata);
            	  downloader.download();
              }
          }
      }
      /** 
       * 展现下载进度的控件
       */  
      private void showProgress(LoadInfo loadInfo, String url, MyProgress v,boolean isUpdata) {  
          // Binds a view only when the URL has none yet; an already registered view is left as it
          // is. With isUpdata the view starts at 0; otherwise it resumes from
          // loadInfo.getComplete(), for example 3000 of max 10000.
          ProgressBar bar = progressBars.get(url);  
          if(isUpdata){
        	  if(bar==null){
                  v.setMax(loadInfo.getFileSize());  
                  v.setProgress(0);  
                  v.setText(0);
                  progressBars.put(url, v);
        	  }
          }else{
        	  if(bar==null){
                  v.setMax(loadInfo.getFileSize());  
                  v.setProgress(loadInfo.getComplete());  
                  v.setText(loadInfo.getComplete());
                  progressBars.put(url, v);
        	  }
          }
      }
  
    
    
}
