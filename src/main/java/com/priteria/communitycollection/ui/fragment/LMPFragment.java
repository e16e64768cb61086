/*
 * Shows a paged, pull-to-refresh list of MpModel rows for the district picked in MemoryCache, plus
 * a popup with up to three base64 photos for a tapped row. List and photo queries go out through
 * sendRequest. Their replies come back through handleBroadcastReceiver for the two registered
 * message types. List pages are appended to the static bean list that the static adapter displays,
 * and photo replies fill the popup's image views before the popup is shown. onCreate must resolve
 * zrqId before any request is built. initAdapter must run before initListen, because initListen
 * sets a listener on the adapter. The static bean, adapter and imageBean are also reached by other
 * screens through setData and getData.
 */
package com.priteria.communitycollection.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.MlpJzwListAdapter;
import com.priteria.communitycollection.bean.LMPBean;
import com.priteria.communitycollection.bean.MpModel;
import com.priteria.communitycollection.bean.ResultList;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.photo.bean.ImageBean;
import com.priteria.communitycollection.photo.ui.LookPhotoActivity;
import com.priteria.communitycollection.photo.uitl.BitmapUitl;
import com.priteria.communitycollection.request.LmpRequest;
import com.priteria.communitycollection.request.LmpZpRequest;
import com.priteria.communitycollection.ui.LMPHouseActivity;
import com.priteria.communitycollection.ui.LMPTakePhotoActivity;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.PopupWindowUitl;
import com.priteria.communitycollection.utils.PullToRefreshUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.WiJsonTools;
import com.priteria.communitycollection.view.VDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the fragment's own clicks, it implements PopupWindowCall, whose initView(View) and
 * initEvent methods wire the views of the popwindow_mlp_photo layout.
 */
public class LMPFragment extends BaseFragment implements View.OnClickListener,PopupWindowUitl.PopupWindowCall{
    @BindView(R.id.frament_lmp_lv)
    PullToRefreshListView mListView;
    @BindView(R.id.fragment_lmp_back_ll)
    LinearLayout mHomeIv;
    @BindView(R.id.fragment_lmp_serch_ll)
    LinearLayout mSearchIv;
    @BindView(R.id.frament_lmp_ll)
    LinearLayout mPopwindow;
    @BindView(R.id.fragment_lmp_serch_tv)
    TextView mLmpSerchTv;
    @BindView(R.id.fragment_lmp_back_tv)
    TextView mLmpBackTv;

    /**
     * One list is shared by every instance and by setData, and onCreate clears it, so a new
     * instance starts without the rows of an earlier one.
     */
    private static List<MpModel> bean = new ArrayList<>();
    /**
     * Static so that setData can notify it, and onDestroy nulls it only while it is still this
     * instance's adapter.
     */
    private static MlpJzwListAdapter adapter = null;  // 门牌列表的适配器
    /**
     * Holds the adapter this instance created, so onDestroy can tell whether the static adapter
     * still belongs to it.
     */
    private MlpJzwListAdapter mOwnAdapter = null;
    private PullToRefreshUtils mPullToRefreshUtils; //刷新工具
    private Context mContext;//上下文
    /**
     * Page number returned by PullToRefreshUtils, compared with PullToRefreshUtils.IS_LAST_PAGE on
     * pull-up.
     */
    private int mPageCount = 1;//当前页码
    private Bundle args;
    private LMPHouseActivity.MyOnTouchListener onTouchListener;
    private MemoryCache memoryInstances = null;//内存对象
    private PopupWindowUitl popupWindowUitl;
    /**
     * Filled in onCreate from the saved district list and sent with every list request.
     */
    private String zrqId = "";//当前辖区ID
    /**
     * Search criteria from the search dialog. A pull-down sets it to null so the refresh lists the
     * whole district, and a pull-up keeps it so later pages follow the same search.
     */
    private LmpRequest lmp = null;
    /**
     * Image views handed over by adapter taps, each reset to the grey circle drawable when the
     * popup closes.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    private TextView mAddressTv;//popwindw显示的地址名称
    private ImageView mZmIv;//主门
    private ImageView mZcmIv;//左侧门
    private ImageView mYcmIv;//右侧门
    private Button mLookIv;//查看按钮
    /**
     * Id of the last tapped row, passed to the photo capture screen as "lmp_house" and to
     * LMPHouseActivity as "lmpId".
     */
    private String mpId = ""; //根据所选地址得到的ID

    /**
     * True only after a photo reply with at least one image. It decides whether the main image
     * opens the viewer or the capture screen.
     */
    private boolean lookTag = false;//用来判断是否有图片
    /**
     * Replaced, not appended, on each non-empty photo reply. Index 0 goes to the main image, 1 to
     * the left image and 2 to the right image.
     */
    private List<String> base64s = new ArrayList<>();//获取的门牌图片(base64)列表
    /**
     * Static and read through getData, because the viewer's bundle carries only the "tag" value,
     * not the images.
     */
    private static ImageBean imageBean; //传值对象
    /**
     * Read from the "activityTag" argument in onCreate, and stays 0 when there are no arguments.
     */
    private int activityTag = 0;
    private int mCurrPostion = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_lm;
    }


    /**
     * The arguments are read in onCreate under the key "activityTag".
     */
    public static LMPFragment newInstance(Bundle args) {
        LMPFragment fragment = new LMPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LMPFragment newInstance() {
        LMPFragment fragment = new LMPFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        args = getArguments();
        if (args != null) {
            activityTag = args.getInt("activityTag");
        }
        // Clears the shared list so rows left by an earlier instance are not shown again.
        if (bean.size() > 0) {
            bean.clear();
        }
        memoryInstances = MemoryCache.getInstance();
        if (memoryInstances != null) {
            // The "xiaqu" cache entry must hold an Integer index into the saved district list. A
            // missing entry fails on unboxing, and an out-of-range index makes get throw.
            int zrqPosition = (Integer) memoryInstances.getValue("xiaqu");
            List<ZrqModel> zrqModelList = SharedPreferencesUtils.getZrqData();
            ZrqModel zrqModel = zrqModelList.get(zrqPosition);
            zrqId = zrqModel.getZrqDm();
        }
    }

    @Override
    protected void initView() {
        mPullToRefreshUtils = new PullToRefreshUtils(mListView, getActivity());
        mHomeIv.setOnClickListener(this);
        mSearchIv.setOnClickListener(this);
        popupWindowUitl = new PopupWindowUitl(getActivity(), this);
        // The views of this layout are looked up in initView(View) and given their click handlers
        // in initEvent.
        popupWindowUitl.creatPopupWindow(R.layout.popwindow_mlp_photo);
    }

    @Override
    protected void setReceiveAction() {
        // These two types must match the case labels in handleBroadcastReceiver.
        addReceiveAction(268443685);
        addReceiveAction(268443687);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initAdapter comes first, because initListen dereferences the static adapter.
        initAdapter();//适配器
        initListen(); //监听
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_lmp_back_ll:
                mLmpBackTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_seceted));
                mLmpSerchTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                // The back tab is highlighted and the host activity is finished.
                getActivity().finish();
                break;
            case R.id.fragment_lmp_serch_ll:
                mLmpBackTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                mLmpSerchTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_seceted));
                // The search dialog posts what == 1 with a JSON string of LmpRequest criteria. The
                // handler keeps those criteria in lmp, so later pull-up pages follow the same
                // search.
                VDialog.getDialogInstance().MlpJzwSelectDialog(getActivity(), mSearchIv, mLmpSerchTv, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 1:  //查询按钮的监听事件
                                String json = (String) msg.obj;
                                lmp = (LmpRequest) WiJsonTools.json2BeanObject(json, LmpRequest.class);
                                // handleBroadcastReceiver appends rows, so the list is emptied
                                // first and the search results do not mix with rows already shown.
                                if (bean != null && bean.size() > 0) {
                                    bean.clear();
                                }
                                LmpRequest request = new LmpRequest();
                                request.setZrqId(zrqId);
                                request.setPage(1);//--------》代表从第一页开始
                                request.setFalg("1"); //---------》用以给服务器上查询列表的标识
                                request.setToPonym(lmp.getToPonym());//----------》这个参数是查询小区名称
                                request.setMph(lmp.getMph());  //---------------》这个参数是查询楼栋门牌号
                                sendRequest(request, "正在查询中...");
                                break;
                        }
                    }
                });
                break;
        }
    }

    private void initListen() {
        // A touch anywhere in the host activity, passed on through registerMyOnTouchListener, sets
        // both tab labels back to the unselected colour.
        onTouchListener = new LMPHouseActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                mLmpBackTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                mLmpSerchTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                return false;
            }
        };
        ((LMPHouseActivity) getActivity()).registerMyOnTouchListener(onTouchListener); //所有activity的dispatch事件的管理
        // The label is computed on each refresh, so it shows the time of that refresh.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //PullToRefreshBase为第三方的下拉刷新控件
            String label() {
                // FORMAT_ABBREV_ALL shortens month and weekday names, and the date and time flags
                // show both parts.
                return DateUtils.formatDateTime(mContext.getApplicationContext(),
                    System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                            | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label());
                // The page comes from PullDown. When it is 1, addData with null criteria empties
                // the list before the request.
                mPageCount = mPullToRefreshUtils.PullDown(bean);
                lmp = null;
                addData(mPageCount, false, zrqId, lmp);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label());
                // PullUp works out the next page from the current list. IS_LAST_PAGE means nothing
                // more can load, so only the loading indicator is closed.
                mPageCount = mPullToRefreshUtils.PullUp(bean);
                if (PullToRefreshUtils.IS_LAST_PAGE != mPageCount) {
                    addData(mPageCount, false, zrqId, lmp);
                } else {
                    mPullToRefreshUtils.dissLoadDailog("", false);
                }
            }
        });

        popupWindowUitl.setDissWindowListener(new PopupWindowUitl.DissPopupWindowListener() {
            @Override
            public void onDiss() {
                // Restores full window alpha and puts the grey circle back on every collected
                // image view.
                popupWindowUitl.backgroundAlpha(getActivity(), 1f);
                if (imageViews.size() > 0) {
                    for (int i = 0; i < imageViews.size(); i++) {
                        imageViews.get(i).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.on_greycirlce));
                    }
                }
            }
        });

        // A row tap puts its address and id into the popup and requests its photos by mpId. The
        // popup itself opens only when the photo reply arrives in handleBroadcastReceiver.
        adapter.setAdapterListener(new MlpJzwListAdapter.AdapterPhotoCall() {
            @Override
            public void itemCall(int postion, List<ImageView> ivs) {
                if (bean != null && bean.size() > 0) {
                    String address = bean.get(postion).getMp();
                    mAddressTv.setText(address);
                    mpId = bean.get(postion).getMpId();
                }
                imageViews.addAll(ivs);
                if (bean != null && bean.size() > 0) {
                    LmpZpRequest lmpZpRequest = new LmpZpRequest();
                    lmpZpRequest.setDzid(bean.get(postion).getMpId());
                    sendRequest(lmpZpRequest, "正在查询中...");
                }
                mCurrPostion = postion;
            }
        });
    }

    private void initAdapter() {
        // The adapter is given the shared bean list. Every change to that list here is followed by
        // notifyDataSetChanged.
        adapter = new MlpJzwListAdapter(getContext(), bean, new ArrayList<>());
        mOwnAdapter = adapter;
        mListView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps an older instance's destroy from clearing an adapter set up by
        // a newer instance.
        if (adapter != null && adapter == mOwnAdapter) {
            adapter = null;
        }
    }

    /**
     * @param page  页码
     * @param open  是否显示加载提示
     * @param zrqId 辖区ID
     * @param lmp   查询条件，为空时按辖区查询
     */
    public void addData(int page, boolean open, String zrqId, LmpRequest lmp) {
        // With criteria, the request carries the estate name and number filters, and the caller
        // clears the list. Without criteria it lists the whole district. For page 1 the list is
        // emptied and the adapter notified first, so 20 old rows are gone before the fresh page is
        // appended.
        LmpRequest request = new LmpRequest();
        request.setZrqId(zrqId);
        request.setPage(page);//--------》页码
        request.setFalg("1"); //---------》用以给服务器上查询列表的标识
        if (lmp != null) {
            request.setToPonym(lmp.getToPonym());  //----------》这个参数是查询小区名称
            request.setMph(lmp.getMph());  //---------------》这个参数是查询楼栋门牌号
        } else {
            if (page == 1 && bean.size() > 0) {
                bean.clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The pull handlers pass false, so their requests go out without the loading text.
        if (open == true) {
            sendRequest(request, "正在查询中...");
        } else {
            sendRequest(request);
        }
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // Any non-null reply closes the loading dialog, whatever its type or status.
            hideDialog();
            switch (msg.getType()) {
                case 268443685:  //楼栋门牌号查询和分页列表查询
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        ResultList resultList = (ResultList) msg;
                        if (resultList.getMpList() != null) {
                            List<MpModel> syfwBeanList = resultList.getMpList();
                            if (syfwBeanList != null && syfwBeanList.size() > 0) {
                                // Rows are appended. Callers that need a fresh list clear bean
                                // before they send the request.
                                bean.addAll(syfwBeanList);
                            }
                            Log.i("android", "handleBroadcastReceiver: been="+bean.toString());
                            adapter.notifyDataSetChanged();
                            // judgeTopOrBottom gets the received page, which may be empty, or null
                            // on a missing list or a failed status.
                            mPullToRefreshUtils.judgeTopOrBottom(syfwBeanList);
                        } else {
                            mPullToRefreshUtils.judgeTopOrBottom(null);
                        }
                    } else {
                        Toast.makeText(mContext, "数据查询失败,请重试", Toast.LENGTH_SHORT).show();
                        mPullToRefreshUtils.judgeTopOrBottom(null);
                    }
                    mLmpSerchTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                    break;
                case 268443687:  //门牌照片查询
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        ResultList resultList = (ResultList) msg;
                        if (resultList.getZpList() != null) {
                            List<String> syfwBeanList = resultList.getZpList();
                            if (syfwBeanList != null && syfwBeanList.size() > 0) {
                                // i counts placed images, and only the first three entries are
                                // shown. With five entries, i reaches 2 on the third and stays
                                // there, so the fourth and fifth steps set the right image from
                                // index 2 again.
                                int i = 0;
                                for (String url : syfwBeanList) {//赋给不同的控件
                                    if (i == 0) {
                                        mZmIv.setImageBitmap(BitmapUitl.base64ToBitmap(syfwBeanList.get(i)));
                                        i++;
                                    } else if (i == 1) {
                                        mZcmIv.setImageBitmap(BitmapUitl.base64ToBitmap(syfwBeanList.get(i)));
                                        i++;
                                    } else if (i == 2) {
                                        mYcmIv.setImageBitmap(BitmapUitl.base64ToBitmap(syfwBeanList.get(i)));
                                    }
                                }
                                if (base64s.size() > 0) {
                                    base64s.clear();
                                }
                                // The full reply is kept, even entries past the third, and the
                                // viewer gets all of them.
                                base64s.addAll(syfwBeanList);
                                lookTag = true;
                            } else {
                                lookTag = false;
                            }
                        } else {
                            lookTag = false;
                        }
                        // With two images, the left image shows and the right stays hidden. With
                        // none, the main image shows the add drawable and both side images are
                        // hidden.
                        if (lookTag) {
                            mZcmIv.setVisibility(base64s.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                            mYcmIv.setVisibility(base64s.size() > 2 ? View.VISIBLE : View.INVISIBLE);
                        } else {
                            mZmIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_add));
                            mZcmIv.setVisibility(View.INVISIBLE);
                            mYcmIv.setVisibility(View.INVISIBLE);
                        }
                        // The popup opens only after a successful photo reply. A failure shows a
                        // toast and no popup.
                        popupWindowUitl.showWindow(mPopwindow, Gravity.TOP, 0, 0);
                    } else {
                        Toast.makeText(mContext, "数据查询失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * popwindow回调信息---------------------------------------------------------------------------
     */
    @Override
    public void initView(View view) {
        mZmIv = (ImageView) view.findViewById(R.id.fragment_lmp_popwindow_zm_iv);
        mZcmIv = (ImageView) view.findViewById(R.id.fragment_lmp_popwindow_zcm_iv);
        mYcmIv = (ImageView) view.findViewById(R.id.fragment_lmp_popwindow_ycm_iv);
        mLookIv = (Button) view.findViewById(R.id.fragment_lmp_popwindow_look_iv);
        mAddressTv = (TextView) view.findViewById(R.id.fragment_lmp_popwindow_address_tv);
        // The side images stay hidden until a photo reply says they have content.
        mZcmIv.setVisibility(View.INVISIBLE);
        mYcmIv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initEvent() {
        // With photos, the viewer opens at position 0 and reads the images from imageBean through
        // getData. Without photos, the capture screen opens for result with request code 10001,
        // the popup's address, the row id and fragmentTag 1.
        mZmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lookTag) {
                    Intent intent = new Intent(getActivity(), LookPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    imageBean = new ImageBean();
                    imageBean.setBases(base64s);
                    imageBean.setPostion(0);
                    bundle.putInt("tag", 2);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                    if (popupWindowUitl != null) {
                        popupWindowUitl.dissWindow();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LMPTakePhotoActivity.class);
                    String address = mAddressTv.getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putInt("fragmentTag", 1);
                    bundle.putString("address", address);
                    bundle.putString("lmp_house", mpId);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10001);
                    if (popupWindowUitl != null) {
                        popupWindowUitl.dissWindow();
                    }
                }
            }
        });
        // The left and right images open the viewer at positions 1 and 2 only when photos exist.
        // The popup is dismissed either way.
        mZcmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lookTag) {
                    Intent intent = new Intent(getActivity(), LookPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    imageBean = new ImageBean();
                    imageBean.setBases(base64s);
                    imageBean.setPostion(1);
                    bundle.putInt("tag", 2);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                }
                if (popupWindowUitl != null) {
                    popupWindowUitl.dissWindow();
                }
            }
        });
        mYcmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lookTag) {
                    Intent intent = new Intent(getActivity(), LookPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    imageBean = new ImageBean();
                    imageBean.setBases(base64s);
                    imageBean.setPostion(2);
                    bundle.putInt("tag", 2);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                }
                if (popupWindowUitl != null) {
                    popupWindowUitl.dissWindow();
                }
            }
        });
        // Opens LMPHouseActivity with the whole current list wrapped in an LMPBean, the tapped
        // row's id and activityTag 2.
        mLookIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("activityTag", 2);
                LMPBean lmpBean = new LMPBean();
                lmpBean.setBean(bean);
                bundle.putSerializable("LMPBean", lmpBean);
                bundle.putString("lmpId", mpId);
                ActivityTools.startActivity(getActivity(), LMPHouseActivity.class, bundle, true);
                if (popupWindowUitl != null) {
                    popupWindowUitl.dissWindow();
                }
            }
        });
    }

    /**
     * Returns the ImageBean built by the last image tap, or null if no image has been tapped yet.
     */
    public static ImageBean getData() {
        return imageBean;
    }

    /**
     * Replaces the shared list only when bean1 has rows; null or empty rows leave it unchanged.
     * bean1 must be non-null. The static adapter, set by initAdapter, is notified when it exists.
     */
    public static void setData(LMPBean bean1) {
        List<MpModel> bean2 = bean1.getBean();
        if (bean2 != null && bean2.size() > 0) {
            // clear and addAll keep the same list object that the adapter was given, instead of
            // replacing it.
            if (bean.size() > 0) {
                bean.clear();
            }
            bean.addAll(bean2);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }
}
