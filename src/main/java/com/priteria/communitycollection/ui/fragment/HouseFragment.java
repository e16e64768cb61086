/*
 * Shows a pull-to-refresh list of building records for the area chosen in the memory cache, plus a
 * popup that shows up to three photos of a tapped record or opens a photo-taking screen when it
 * has none. Requests go out through sendRequest, and replies come back as WiMessage broadcasts of
 * the three types registered in setReceiveAction, which handleBroadcastReceiver turns into list
 * appends, a load into an empty list, or photo display. The record list, the adapter, lmpId and
 * imageBean are static, so clearData() and getData() work without an instance and every instance
 * shares one list. onActivityCreated must run initAdapter() before initListen(), because
 * initListen() attaches the item listener to the static adapter.
 */
package com.priteria.communitycollection.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.MlpJzwListAdapter;
import com.priteria.communitycollection.bean.JzwModel;
import com.priteria.communitycollection.bean.ResultList;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.photo.bean.ImageBean;
import com.priteria.communitycollection.photo.ui.LookPhotoActivity;
import com.priteria.communitycollection.photo.uitl.BitmapUitl;
import com.priteria.communitycollection.request.JzwRequest;
import com.priteria.communitycollection.request.JzwZpRequest;
import com.priteria.communitycollection.request.LmpSelectJzwRequest;
import com.priteria.communitycollection.ui.LMPHouseActivity;
import com.priteria.communitycollection.ui.LMPTakePhotoActivity;
import com.priteria.communitycollection.utils.PopupWindowUitl;
import com.priteria.communitycollection.utils.PullToRefreshUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.WiJsonTools;
import com.priteria.communitycollection.view.VDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 实有房屋采集
 */
public class HouseFragment extends BaseFragment implements View.OnClickListener, PopupWindowUitl.PopupWindowCall {
    /**
     * Filled by HouseFragment_ViewBinding from the fragment layout and set to null again by its
     * unbind(), so these bound views are only usable between those two calls.
     */
    @BindView(R.id.frament_house_lv)
    PullToRefreshListView mListView;
    @BindView(R.id.fragment_house_back_ll)
    LinearLayout mHomeIv;
    //sousuo
    @BindView(R.id.fragment_house_serch_ll)
    LinearLayout mSearchIv;
    @BindView(R.id.fragment_house_serch_tv)
    TextView mHouseSerchTv;
    @BindView(R.id.fragment_house_back_tv)
    TextView mHouseBackTv;
    @BindView(R.id.frament_house_ll)
    LinearLayout mPopwindow;
    Unbinder unbinder;
    private TextView mAddressTv;
    private Button mLookIv;
    private ImageView mZmIv;
    private ImageView mZcmIv;
    private ImageView mYcmIv;
    private String xz = "";
    private String drawablePath = "";
    private Context mContext;
    /**
     * Shared by every instance: replies append to it, several paths clear it first, and it is
     * passed to the adapter in initAdapter(), so the list view shows changes after
     * notifyDataSetChanged().
     */
    private static List<JzwModel> bean = new ArrayList<>();

    /**
     * Page number sent with the next list request; set from PullToRefreshUtils on each pull and
     * compared with PullToRefreshUtils.IS_LAST_PAGE on pull-up.
     */
    private int mPageCount = 1;

    /**
     * Static so that clearData() can refresh the list from outside an instance; it is null until
     * initAdapter() runs and again after the onDestroy() of the fragment that made it.
     */
    private static MlpJzwListAdapter adapter = null;
    /**
     * The adapter this instance created, kept so onDestroy() can tell whether the static adapter
     * still belongs to this fragment.
     */
    private MlpJzwListAdapter mOwnAdapter = null;
    private PullToRefreshUtils mPullToRefreshUtils;
    private LMPHouseActivity.MyOnTouchListener onTouchListener;
    private PopupWindowUitl popupWindowUitl;
    private MemoryCache memoryInstances = null;
    /**
     * Set in onCreate from the cached area position and sent with every list request.
     */
    private String zrqId = ""; // 选择的片区id
    /**
     * Search criteria from the search dialog; pull-up reuses them so later pages keep the same
     * filter, and pull-down sets them to null so the refresh lists the whole area.
     */
    private JzwRequest jzw = null;
    private Bundle args;
    /**
     * Static so getData() can return it without an instance; replaced each time a popup image is
     * tapped while lookTag is true.
     */
    private static ImageBean imageBean;
    /**
     * Image views handed over by the adapter on each item tap; onDiss resets each one to the grey
     * circle, and views from every tap are appended here.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private String mpId = "";
    /**
     * Set only by newInstance(Bundle) and static, so it keeps its value for instances made later
     * with newInstance(); when not empty, onActivityCreated loads that selection at start.
     */
    private static String lmpId;
    /**
     * True when the last photo reply held at least one image; decides whether tapping the front
     * image opens the viewer or the photo-taking screen.
     */
    private boolean lookTag = false;
    /**
     * Image strings from the last photo reply in reply order; positions 0, 1 and 2 match mZmIv,
     * mZcmIv and mYcmIv.
     */
    private List<String> base64s = new ArrayList<>();
    private int activityTag = 0;
    /**
     * Index into bean of the tapped item, passed as "postion" to the photo-taking screen.
     */
    private int currPostion = 0;// 标记现在采集第几个。
    /**
     * 0 after a reply of the first list type, 1 after the second; passed to the photo-taking
     * screen as "isSelect".
     */
    private int isSelect = 0;

    /**
     * Copies "lmpid" into the static lmpId before attaching the bundle as the fragment's
     * arguments, which onCreate reads for "activityTag".
     */
    public static HouseFragment newInstance(Bundle args) {
        HouseFragment fragment = new HouseFragment();
        lmpId = args.getString("lmpid");
        fragment.setArguments(args);
        return fragment;
    }

    public static HouseFragment newInstance() {
        HouseFragment fragment = new HouseFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears the shared list so a new instance starts empty, then maps the cached "xiaqu"
        // position to an area code through the stored area list; e.g. position 2 picks the third
        // ZrqModel.
        super.onCreate(savedInstanceState);
        args = getArguments();
        activityTag = args.getInt("activityTag");
        if (bean.size() > 0) {
            bean.clear();
        }
        memoryInstances = MemoryCache.getInstance();
        if (memoryInstances != null) {
            // The cached value must be an Integer inside the range of the stored area list, or the
            // cast or get() throws.
            int zrqPosition = (int) memoryInstances.getValue("xiaqu");
            List<ZrqModel> zrqModelList = SharedPreferencesUtils.getZrqData();
            ZrqModel zrqModel = zrqModelList.get(zrqPosition);
            zrqId = zrqModel.getZrqDm();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_house;
    }

    @Override
    protected void initView() {
        mPullToRefreshUtils = new PullToRefreshUtils(mListView, mContext);
        mHomeIv.setOnClickListener(this);
        mSearchIv.setOnClickListener(this);
        // The fragment is passed as the PopupWindowUitl callback; the popup layout is created once
        // here and shown again for each successful photo reply.
        popupWindowUitl = new PopupWindowUitl(getActivity(), this);
        popupWindowUitl.creatPopupWindow(R.layout.popwindow_mlp_photo);

    }

    @Override
    protected void setReceiveAction() {
        // Each registered type has its own case in handleBroadcastReceiver; messages of other
        // types reach no case there.
        addReceiveAction(268443686);
        addReceiveAction(268443696);
        addReceiveAction(268443689);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-empty lmpId requests that selection first; initAdapter() must then come before
        // initListen(), which uses the adapter.
        if (!TextUtils.isEmpty(lmpId)) {
            addSecletData(lmpId);
        }
        initAdapter();
        initListen();
    }

    @Override
    public void onClick(View v) {
        // The back tab highlights itself and closes the activity; the search tab opens a dialog
        // whose handler, on message 1, replaces the list with page 1 of the filtered results.
        switch (v.getId()) {
            case R.id.fragment_house_back_ll:
                mHouseBackTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_seceted));
                mHouseSerchTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                getActivity().finish();
                break;
            case R.id.fragment_house_serch_ll:
                mHouseBackTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                mHouseSerchTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_seceted));
                VDialog.getDialogInstance().MlpJzwSelectDialog(getActivity(), v, mHouseSerchTv, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 1:
                                String json = (String) msg.obj;
                                // Kept in the field so that later pull-up pages send the same
                                // criteria.
                                jzw = (JzwRequest) WiJsonTools.json2BeanObject(json, JzwRequest.class);
                                if (bean != null && bean.size() > 0) {
                                    bean.clear();
                                }
                                // Same fields as addData(1, true, zrqId, jzw); the list is cleared
                                // above because addData clears only when jzw is null, and replies
                                // are appended.
                                JzwRequest request = new JzwRequest();
                                request.setZrqId(zrqId);
                                request.setPage(1);
                                request.setFalg("2");
                                request.setToPonym(jzw.getToPonym());
                                request.setMph(jzw.getMph());
                                sendRequest(request, "正在查询中...");

                                break;
                        }
                    }
                });
                break;
        }
    }

    private void initListen() {
        // Any touch on the activity resets both tab colours to unselected.
        onTouchListener = new LMPHouseActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                mHouseBackTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                mHouseSerchTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                return false;
            }
        };
        ((LMPHouseActivity) getActivity()).registerMyOnTouchListener(onTouchListener);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Computed on each refresh, so it shows the abbreviated date and time of that refresh.
            private String label() {
                return DateUtils.formatDateTime(mContext
                    .getApplicationContext(), System.currentTimeMillis(),
                    DateUtils.FORMAT_SHOW_TIME
                            | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_ABBREV_ALL);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                        label());
                // Pull-down drops the search filter, so addData clears the list and requests the
                // page PullDown returns for the whole area.
                mPageCount = mPullToRefreshUtils.PullDown(bean);
                jzw = null;
                addData(mPageCount, false, zrqId, jzw);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                        label());
                // PullUp gives the next page or IS_LAST_PAGE; on the last page no request is sent
                // and dissLoadDailog is called instead.
                mPageCount = mPullToRefreshUtils.PullUp(bean);
                if (PullToRefreshUtils.IS_LAST_PAGE != mPageCount) {
                    addData(mPageCount, false, zrqId, jzw);
                } else {
                    mPullToRefreshUtils.dissLoadDailog("", false);
                }
            }
        });
        popupWindowUitl.setDissWindowListener(new PopupWindowUitl.DissPopupWindowListener() {
            @Override
            public void onDiss() {
                // On popup close the background alpha returns to 1 and every collected item image
                // shows the grey circle.
                popupWindowUitl.backgroundAlpha(getActivity(), 1f);
                if (imageViews.size() > 0) {
                    for (int i = 0; i < imageViews.size(); i++) {
                        imageViews.get(i).setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.on_greycirlce));
                    }
                }
            }
        });
        // On an item tap, fills the popup address and mpId from the tapped record and asks for its
        // photos; the popup is only shown once the photo reply arrives.
        adapter.setAdapterListener(new MlpJzwListAdapter.AdapterPhotoCall() {
            @Override
            public void itemCall(int postion, List<ImageView> ivs) {
                // 1.请求zp接口。
                if (bean != null && bean.size() > 0) {
                    String address = bean.get(postion).getJzw();
                    mAddressTv.setText(address);
                    mpId = bean.get(postion).getJzwId();
                }
                imageViews.addAll(ivs);
                currPostion = postion;
                if (bean != null && bean.size() > 0) {
                    JzwZpRequest request = new JzwZpRequest();
                    request.setDzid(bean.get(postion).getJzwId());
                    sendRequest(request, "正在查询中...");
                }
            }
        });

    }

    private void initAdapter() {
        // The static adapter gets the shared list, and mOwnAdapter remembers it for onDestroy().
        adapter = new MlpJzwListAdapter(getContext(), new ArrayList<>(), bean);
        mOwnAdapter = adapter;
        mListView.setAdapter(adapter);
    }

    public void addSecletData(String lmpId) {
        // Cleared first because the second reply case adds records only when the list is empty.
        if (bean.size() > 0) {
            bean.clear();
        }
        // 1 请求实有房屋信息。
        LmpSelectJzwRequest lmpSelectJzwRequest = new LmpSelectJzwRequest();
        lmpSelectJzwRequest.setMpId(lmpId);
        sendRequest(lmpSelectJzwRequest, "正在查询中...");
    }

    /**
     * Requests one page for the area; with criteria it filters and keeps the list, without them it
     * clears the list so the reply replaces it, and open picks the sendRequest overload that shows
     * a progress text.
     */
    public void addData(int page, boolean open, String zrqId, JzwRequest jzw) {
        JzwRequest request = new JzwRequest();
        request.setZrqId(zrqId);
        request.setPage(page);
        request.setFalg("2");
        if (jzw != null) {
            request.setToPonym(jzw.getToPonym());
            request.setMph(jzw.getMph());
        } else {
            if (bean.size() > 0) {
                bean.clear();
            }
        }
        if (open) {
            sendRequest(request, "正在查询中...");
        } else {
            sendRequest(request);
        }
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // Every reply hides the progress dialog before its case runs.
            hideDialog();
            switch (msg.getType()) {
                case 268443686:
                    // Appends the page and lets PullToRefreshUtils set the end state from it; a
                    // failed reply or null list passes null instead.
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        ResultList resultList = (ResultList) msg;
                        if (resultList.getJzwList() != null) {
                            List<JzwModel> syfwBeanList = ((ResultList) msg).getJzwList();
                            bean.addAll(syfwBeanList);
                            Log.i("android", "handleBroadcastReceiver: been=" + bean.toString());
                            adapter.notifyDataSetChanged();
                            mPullToRefreshUtils.judgeTopOrBottom(syfwBeanList);
                        } else {
                            mPullToRefreshUtils.judgeTopOrBottom(null);
                        }
                    } else {
                        Toast.makeText(mContext, "数据查询失败,请重试", Toast.LENGTH_SHORT).show();
                        mPullToRefreshUtils.judgeTopOrBottom(null);
                    }
                    isSelect = 0;
                    mHouseSerchTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                    break;
                case 268443696:
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        ResultList resultList = (ResultList) msg;
                        // Adds records only into an empty list, so a reply of this type arriving
                        // after other records is not merged in.
                        if (resultList.getJzwList() != null && bean.size() == 0) {
                            List<JzwModel> syfwBeanList = ((ResultList) msg).getJzwList();
                            bean.addAll(syfwBeanList);
                            Log.i("android", "handleBroadcastReceiver: been=" + bean.toString());
                            adapter.notifyDataSetChanged();
                            mPullToRefreshUtils.judgeTopOrBottom(syfwBeanList);
                        } else {
                            mPullToRefreshUtils.judgeTopOrBottom(null);
                        }
                    } else {
                        Toast.makeText(mContext, "数据查询失败,请重试", Toast.LENGTH_SHORT).show();
                        mPullToRefreshUtils.judgeTopOrBottom(null);
                    }
                    isSelect = 1;
                    mHouseSerchTv.setTextColor(getActivity().getResources().getColor(R.color.lmp_house_tab_unseceted));
                    break;
                // Decodes up to three images into mZmIv, mZcmIv and mYcmIv in reply order, keeps
                // all strings in base64s, and shows the popup for any successful reply.
                case 268443689:// 请求zp接口
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        ResultList resultList = (ResultList) msg;
                        if (resultList.getZpList() != null) {
                            List<String> syfwBeanList = ((ResultList) msg).getZpList();
                            if (syfwBeanList != null && syfwBeanList.size() > 0) {
                                // i stops at 2, so a reply of 4 strings shows entries 0, 1 and 2
                                // while base64s keeps all 4.
                                int i = 0;
                                for (String s : syfwBeanList) {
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
                                base64s.addAll(syfwBeanList);
                                lookTag = true;
                            } else {
                                lookTag = false;
                            }
                        } else {
                            lookTag = false;
                        }
                        if (lookTag) {
                            // Side views appear only when enough images exist, e.g. 2 images shows
                            // mZcmIv and hides mYcmIv; with none, the front view shows the add
                            // image so a tap leads to taking photos.
                            mZcmIv.setVisibility(base64s.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                            mYcmIv.setVisibility(base64s.size() > 2 ? View.VISIBLE : View.INVISIBLE);
                        } else {
                            mZmIv.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.image_add));
                            mZcmIv.setVisibility(View.INVISIBLE);
                            mYcmIv.setVisibility(View.INVISIBLE);
                        }
                        popupWindowUitl.showWindow(mPopwindow, Gravity.TOP, 0, 0);
                    } else {
                        Toast.makeText(mContext, "数据查询失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void initView(View view) {
        // Wires the popup's own views; the side images and the button start hidden until a photo
        // reply shows them.
        mZmIv = (ImageView) view.findViewById(R.id.fragment_lmp_popwindow_zm_iv);
        mZcmIv = (ImageView) view.findViewById(R.id.fragment_lmp_popwindow_zcm_iv);
        mYcmIv = (ImageView) view.findViewById(R.id.fragment_lmp_popwindow_ycm_iv);
        mLookIv = (Button) view.findViewById(R.id.fragment_lmp_popwindow_look_iv);
        mAddressTv = (TextView) view.findViewById(R.id.fragment_lmp_popwindow_address_tv);
        // 进行初始化
        mZcmIv.setVisibility(View.INVISIBLE);
        mYcmIv.setVisibility(View.INVISIBLE);
        mLookIv.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        // The front image opens the viewer at position 0 when photos exist, otherwise the
        // photo-taking screen; each image closes the popup after the tap.
        mZmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lookTag) {
                    Intent intent = new Intent(getActivity(), LookPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    // The images are not put in the intent; they stay in the static imageBean that
                    // getData() returns, and the bundle only carries "tag" 3.
                    imageBean = new ImageBean();
                    imageBean.setBases(base64s);
                    imageBean.setPostion(0);
                    bundle.putInt("tag", 3);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LMPTakePhotoActivity.class);
                    String address = mAddressTv.getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putInt("fragmentTag", 2);
                    bundle.putString("address", address);
                    bundle.putString("lmp_house", mpId);
                    bundle.putString("lmpId", lmpId);
                    bundle.putInt("postion", currPostion);
                    bundle.putInt("size", bean.size());
                    bundle.putInt("isSelect", isSelect);
                    intent.putExtras(bundle);
                    // Started with request code 10002; the extras give the record, its index among
                    // bean.size() records and the isSelect mode.
                    startActivityForResult(intent, 10002);
                }
                if (popupWindowUitl != null) {
                    popupWindowUitl.dissWindow();
                }
            }
        });
        // Side images only open the viewer, at positions 1 and 2, and close the popup either way.
        mZcmIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lookTag) {
                    Intent intent = new Intent(getActivity(), LookPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    imageBean = new ImageBean();
                    imageBean.setBases(base64s);
                    imageBean.setPostion(1);
                    bundle.putInt("tag", 3);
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
                    bundle.putInt("tag", 3);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                }
                if (popupWindowUitl != null) {
                    popupWindowUitl.dissWindow();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static adapter only while it is still this instance's, so destroying an older
        // fragment leaves a newer fragment's adapter in place.
        if (adapter == mOwnAdapter) {
            adapter = null;
        }
    }

    /**
     * Returns the images from the last popup tap that opened the viewer, or null before any such
     * tap.
     */
    public static ImageBean getData() {
        return imageBean;
    }

    /**
     * 清除数据
     */
    public static void clearData() {
        // With no live adapter the list is left as it is; the next onCreate clears it anyway.
        if (bean.size() > 0 && adapter != null) {
            bean.clear();
            adapter.notifyDataSetChanged();
        }
    }

}
