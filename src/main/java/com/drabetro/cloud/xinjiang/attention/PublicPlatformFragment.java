/*
 * Shows a paged feed of public platform news with pull-to-refresh and scroll loading, and appends
 * a recommended-accounts row when the server returns one. loadHomePage sends the member id, the
 * last known location text and any pending recommend ids. On success, appendPage replaces the list
 * for page 1 or appends later pages, then advances pageIndex. The location comes from a Tencent
 * location request started in initData and stopped after the first good result. A KeyConcernEvent
 * restarts the feed at page 1, sending the ids from the last recommendation row. Video playback
 * pauses whenever the tab or the fragment pauses, and each successful load stores and shows its
 * refresh time.
 */
package com.drabetro.cloud.xinjiang.attention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.entities.MenuChildEntity;
import com.drabetro.cloud.officialaccount.activity.PlatformNewsDetailActivity;
import com.drabetro.cloud.officialaccount.entity.PlatformDetailEntity;
import com.drabetro.cloud.officialaccount.entity.PlatformEntity;
import com.drabetro.cloud.officialaccount.entity.PlatformItem;
import com.drabetro.cloud.views.LoadingView;
import com.drabetro.common.KeyConcernEvent;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.cmstopcloud.librarys.utils.AnimationUtil;
import com.cmstopcloud.librarys.utils.TimerUtils;
import com.cmstopcloud.librarys.utils.XmlUtils;
import com.cmstopcloud.librarys.views.refresh.HeaderFooterRecyclerAdapter;
import com.cmstopcloud.librarys.views.refresh.PullToRefreshBases;
import com.cmstopcloud.librarys.views.refresh.PullToRefreshRecyclerView;
import com.cmstopcloud.librarys.views.refresh.RecyclerViewWithHeaderFooter;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.trs.ta.e_2;
import com.trs.ta.entity.TRSExtrasBuilder;
import com.xjmty.ptsl.R;
import com.zt.player.IjkVideoPlayerManager;
import com.zt.player.RecyclerViewVideoOnScrollListener;

import de.greenrobot.event.EventBus;
import platform.news.ui.adapter.PlatformNewsAdapter;
import platform.news.ui.util.ReadStateUtils;

import java.util.List;
import java.util.Map;

public class PublicPlatformFragment extends BaseFragment implements PullToRefreshBases.OnRefreshListener<RecyclerViewWithHeaderFooter>,
        HeaderFooterRecyclerAdapter.ItemClickListener, TencentLocationListener {
    private PullToRefreshRecyclerView refreshView;
    private PlatformNewsAdapter adapter;
    private RecyclerViewWithHeaderFooter recyclerView;
    private LoadingView loadingView;
    private MenuChildEntity menuEntity;
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Time of the last successful refresh, in whole seconds; saveRefreshTime sets it and also
     * stores it.
     */
    private long lastRefreshTime;
    private TencentLocationManager locationManager;
    /**
     * City plus street number from the location callback; it is null until a location arrives and
     * is sent to the server as it stands.
     */
    private String location;
    /**
     * Comma-separated account ids sent with the next home-page request; a success, or a failure
     * past page 1, resets it to empty so the ids go out only once.
     */
    private String recommendIds;
    /**
     * Chooses between the full loading view (true) and only setting the loading flag (false). It
     * goes back to true only when page 1 fails, so the retry shows the full loading view again.
     */
    private boolean firstLoad = true;
    private String pageSource;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xj_platform;
    }

    @Override
    protected void initView(View view) {
        loadingView = (LoadingView) findView(R.id.loading_view);
        loadingView.setFailedClickListener(new LoadingView.OnFailedClickListener() {
            @Override
            public void onFailedClick() {
                // The retry restarts at page 1, so a later success replaces the list.
                pageIndex = 1;
                loadHomePage();
            }
        });
        refreshView = (PullToRefreshRecyclerView) findView(R.id.public_platform);
        refreshView.setFooterBackgroundColor(getResources().getColor(R.color.color_ffffff));
        recyclerView = refreshView.getRefreshableView();
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        refreshView.setPullLoadEnabled(false);
        refreshView.setScrollLoadEnabled(true);
        refreshView.setOnRefreshListener(this);
        refreshView.setOnScrollListener(new RecyclerViewVideoOnScrollListener(recyclerView, imageLoader, true, true));
        adapter = new PlatformNewsAdapter(currentActivity, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both values are read with no null check, so the fragment must be created with an
        // arguments bundle.
        menuEntity = (MenuChildEntity) getArguments().getSerializable("entity");
        pageSource = getArguments().getString("pageSource");
        // The handler is registered by method name, here keyConcern below, and onDestroy
        // unregisters it.
        EventBus.getDefault().register(this, "keyConcern", KeyConcernEvent.class);
        reportPageView();
        locationManager = TencentLocationManager.getInstance(currentActivity);
        // Location updates start together with the fragment, so the first home-page request may go
        // out while location is still null.
        locationManager.requestLocationUpdates(this);
    }

    @Override
    protected void afterViewInit() {
        loadHomePage();
    }

    /**
     * 首页加载
     */
    public void loadHomePage() {
        // An in-flight request blocks a new one, so a pull and a scroll load cannot overlap.
        if (loadingView.isLoading())
            return;
        if (firstLoad) {
            loadingView.startLoading();
        } else {
            loadingView.setIsLoading(true);
        }
        CTMediaCloudRequest.getInstance().requestOAHomePage(AccountUtils.getMemberId(currentActivity), location, recommendIds, pageIndex, pageSize,
                PlatformEntity.class, new CmsSubscriber<PlatformEntity>(currentActivity) {
                    @Override
                    public void onSuccess(PlatformEntity entity) {
                        finishLoading(true);
                        firstLoad = false;
                        // Cleared before the empty check, so the ids are dropped even when the
                        // page turns out empty.
                        recommendIds = "";
                        // Empty only when the first page has neither list nor first_recommend; a
                        // recommendation block alone still renders.
                        if (pageIndex == 1 && entity.getList().getData().size() == 0 && entity.getFirst_recommend().size() == 0) {
                            loadingView.showEmpty();
                        } else {
                            loadingView.stopLoading();
                            appendPage(entity);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        finishLoading(false);
                        if (pageIndex == 1) {
                            // A first-page failure sets firstLoad again so the retry shows the
                            // full loading view; a later-page failure keeps the loaded rows and
                            // drops the pending recommend ids.
                            firstLoad = true;
                            loadingView.showFailed();
                        } else {
                            firstLoad = false;
                            recommendIds = "";
                            loadingView.stopLoading();
                        }
                    }
                });
    }

    @Override
    public void onTabPauseFragment() {
        super.onTabPauseFragment();
        IjkVideoPlayerManager.getInstance().onPause();
    }

    @Override
    public void onTabResumeFragment() {
        super.onTabResumeFragment();
        // Each time the tab is resumed, it starts a pull refresh of the list.
        refreshView.doPullRefreshing(true, 500L);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBases<RecyclerViewWithHeaderFooter> refreshView) {
        // A pull-down always reloads from page 1, which makes appendPage clear the adapter.
        pageIndex = 1;
        loadHomePage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBases<RecyclerViewWithHeaderFooter> refreshView) {
        // Load-more keeps pageIndex, which appendPage advanced after the previous success.
        loadHomePage();
    }

    @Override
    public void onStatusUpdate(String statusChanged, int statusCode, String description) {

    }

    private void appendPage(PlatformEntity entity) {
        if (entity == null)
            return;
        if (entity.getFirst_recommend() != null && entity.getFirst_recommend().size() > 0) {
            // 推荐账号条目追加在列表末尾
            PlatformItem item = new PlatformItem();
            // The adapter gets this content type for the row. Because the row goes last,
            // buildRecommendIds later finds its first_recommend on the last list item.
            item.setContent_type(-117);
            // Forcing nextpage to false makes the recommendation row end the feed; setHasMoreData
            // below then turns off further loading.
            entity.getList().setNextpage(false);
            item.setFirst_recommend(entity.getFirst_recommend());
            entity.getList().getData().add(item);
        }
        if (pageIndex == 1) {
            adapter.clear();
        }
        adapter.appendToList(entity.getList().getData());
        // This runs only after rows were added, so a failure never skips a page.
        pageIndex++;
        refreshView.setHasMoreData(entity.getList().isNextpage());
    }

    @Override
    public void itemClick(int position, View view) {
        // Taps are ignored while the list is empty.
        if (adapter == null || adapter.getList() == null || adapter.getList().size() <= 0)
            return;
        // 类型 6、7 的条目不打开详情
        int type = adapter.getCustomViewType(position);
        if (type == 6
                || type == 7) {
            return;
        }
        PlatformItem publicplatformItem = adapter.getList().get(position);
        // The item's read flag is set, and the row view is marked read under a tag of PLATFORM
        // plus the content id, for example "PLATFORM123".
        publicplatformItem.setIsReaded(1);
        String tag = "PLATFORM" + publicplatformItem.getContentId();
        ReadStateUtils.markAsRead(currentActivity, view, tag);
        openNewsDetail(publicplatformItem.getContentId());
    }


    private void openNewsDetail(String contentId) {
        Intent intent = new Intent(currentActivity, PlatformNewsDetailActivity.class);
        intent.putExtra("contentid", contentId);
        // pageSource is passed on unchanged from this fragment's arguments.
        intent.putExtra("pageSource", pageSource);
        startActivity(intent);
        AnimationUtil.setActivityAnimation(currentActivity, 0);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        IjkVideoPlayerManager.getInstance().onPause();
    }

    private void reportPageView() {

        // Event name and page type use the same string resource; the classify id and name come
        // from the menu entity, or are empty strings when it is null.
        TRSExtrasBuilder builder = new TRSExtrasBuilder()
                .eventName(currentActivity.getString(R.string.shi_liu_hao))
                .pageType(currentActivity.getString(R.string.shi_liu_hao))
                .objectType("C90")
                .classifyID(menuEntity != null ? menuEntity.getMenuid() + "" : "")
                .classifyName(menuEntity != null ? menuEntity.getName() : "");
        Map<String, Object> map = builder.build();

        e_2.a().onEvent("A0010", map);
    }

    /*定位*/
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only error code 0 is used; for any other code the updates keep running and location
        // keeps its old value.
        if (error == 0) {
            // A field equal to the literal "Unknown" turns into an empty string, so a city "CityA"
            // with street number "Unknown" gives "CityA".
            location = ("Unknown".equals(tencentLocation.getCity()) ? "" : tencentLocation.getCity())
                    + ("Unknown".equals(tencentLocation.getStreetNo()) ? "" : tencentLocation.getStreetNo());

            EventBus.getDefault().post(MenuChildEntity.class);
            // Updates stop after the first accepted result, so location is set once per fragment
            // instance.
            locationManager.removeUpdates(this);
        }
    }

    //刷新数据
    public void keyConcern(KeyConcernEvent event) {
        // Order matters: the ids must be read from the current list before the reload, because
        // appendPage on page 1 clears the adapter.
        pageIndex = 1;
        buildRecommendIds();
        loadHomePage();
    }

    /**
     * Joins the account ids from the last item's first_recommend, e.g. ids 11, 12, 13 give "11,12,13"
     * with no trailing comma. It appends to the current value, which a successful load resets to
     * "".
     */
    private void buildRecommendIds() {
        List<PlatformItem> list = adapter.getList();
        // An empty list, or a last item with no first_recommend, adds nothing.
        List<PlatformDetailEntity> firstRecommend = list.isEmpty() ? null : list.get(list.size() - 1).getFirst_recommend();
        if (firstRecommend == null)
            return;
        for (int i = 0; i < firstRecommend.size(); i++) {
            if (i == firstRecommend.size() - 1) {
                recommendIds += firstRecommend.get(i).getAccountId();
            } else {
                recommendIds += firstRecommend.get(i).getAccountId() + ",";
            }
        }

    }

    private void finishLoading(boolean success) {
        // Both indicators stop on success and on failure; only a success updates the refresh time.
        refreshView.onPullDownRefreshComplete();
        refreshView.onPullUpRefreshComplete();
        if (success) {
            saveRefreshTime();
        }
    }

    private void saveRefreshTime() {
        String text = TimerUtils.formatFreshDateTime(System.currentTimeMillis());
        // The label is built from milliseconds while the stored value is in seconds, for example
        // 125500 ms is stored as 125.
        lastRefreshTime = System.currentTimeMillis() / 1000;
        XmlUtils.getInstance(currentActivity).saveKey("XJ_PLATFORM_FRAGMENT", lastRefreshTime);
        refreshView.setLastUpdatedLabel(text);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initData, so the bus stops calling
        // keyConcern once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

    }

}
