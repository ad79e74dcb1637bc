/*
 * Chooses what the subscription tab shows in its fl_content container. A home-page request decides
 * first: an empty list puts in a PublicPlatformFragment, and any other result requests the
 * subscribed-account list. A non-empty subscribed list puts in a SubscribedPlatformFragment given
 * that list, and an empty one falls back to PublicPlatformFragment. The check reruns on resume and
 * on a KeyConcernEvent, and a NewItem event reruns only the subscribed-list step. An openNew event
 * shows a single account when no subscriptions are known, and the shared args bundle and the
 * hasSubscriptions flag carry state between these paths.
 */
package com.drabetro.cloud.xinjiang.attention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.base.BaseFragment;
import com.drabetro.cloud.entities.MenuChildEntity;
import com.drabetro.cloud.entities.NewItem;
import com.drabetro.cloud.fragments.SubscribedPlatformFragment;
import com.drabetro.cloud.officialaccount.entity.PlatformDetailEntity;
import com.drabetro.cloud.officialaccount.entity.PlatformEntity;
import com.drabetro.cloud.officialaccount.entity.PlatformListEntity;
import com.drabetro.common.KeyConcernEvent;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.xjmty.ptsl.R;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubscriptionFragment extends BaseFragment {
    /**
     * Sent where PublicPlatformFragment sends recommendIds; cleared after each success and after
     * failures past page 1.
     */
    private String keyword;
    private int pageIndex = 1;
    private int pageSize = 15;
    FragmentManager childFragmentManager;
    FragmentTransaction transaction;
    boolean pending;
    /**
     * True only after the subscribed list came back non-empty; openNew uses it to decide whether
     * to swap in a single-account view.
     */
    boolean hasSubscriptions = false;
    /**
     * One bundle serves every child fragment that loadData and openNew create, so keys set by one
     * path, such as "entity" or "att_entity", stay present for later fragments.
     */
    Bundle args = new Bundle();

    private MenuChildEntity menuEntity;
    private BaseFragment currentFragment = null;
    List<PlatformDetailEntity> openedList = new ArrayList<>();
    /**
     * Holds a copy of the latest non-empty subscribed list, replaced on each such result.
     */
    List<PlatformDetailEntity> subscribedList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.con_xj_platfrom_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Handlers are registered by method name: openNew, keyConcern and isrefresh below.
        // onDestroy unregisters them.
        EventBus.getDefault().register(this, "openNew", PlatformDetailEntity.class);
        EventBus.getDefault().register(this, "keyConcern", KeyConcernEvent.class);
        EventBus.getDefault().register(this, "isrefresh", NewItem.class);
        menuEntity = (MenuChildEntity) getArguments().getSerializable("entity");
    }

    @Override
    protected void initView(View view) {
        childFragmentManager = getChildFragmentManager();
        transaction = childFragmentManager.beginTransaction();
    }

    @Override
    protected void afterViewInit() {
        loadHomePage();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // currentActivity supplies the member id for both requests, so a resume while it is null
        // does nothing.
        if (currentActivity == null)
            return;
        loadHomePage();
    }

    /**
     * 首页加载
     */
    public void loadHomePage() {
        CTMediaCloudRequest.getInstance().requestOAHomePage(AccountUtils.getMemberId(currentActivity), "", keyword, pageIndex, pageSize, PlatformEntity.class,
                new CmsSubscriber<PlatformEntity>(currentActivity) {
                    @Override
                    public void onSuccess(PlatformEntity entity) {
                        keyword = "";
                        // An empty home-page list goes straight to the public feed without asking
                        // for subscriptions; any other result leaves the choice to loadData.
                        if (entity.getList().getData().size() == 0) {
                            hasSubscriptions = false;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("entity", menuEntity);
                            Fragment publicFragment = new PublicPlatformFragment();
                            publicFragment.setArguments(bundle);
                            // A new transaction is begun for each replace, because a
                            // FragmentTransaction can be committed only once.
                            transaction = childFragmentManager.beginTransaction();
                            transaction.replace(R.id.fl_content, publicFragment);
                            transaction.commit();
                        } else {
                            loadData();
                        }

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (pageIndex != 1) {
                            keyword = "";
                        }
                    }
                });
    }

    private void loadData() {
        CTMediaCloudRequest.getInstance().requestOASubscribeList(AccountUtils.getMemberId(currentActivity),
                pageIndex, pageSize, "", "0", "", PlatformListEntity.class,
                new CmsSubscriber<PlatformListEntity>(currentActivity) {
                    @Override
                    public void onSuccess(PlatformListEntity platformList) {
                        // A non-empty list puts in SubscribedPlatformFragment with the list under
                        // "att_entity" and keeps a copy in subscribedList; an empty list falls
                        // back to the public feed, with the menu entity under "entity".
                        if (platformList.getData().size() > 0) {
                            hasSubscriptions = true;
                            pending = false;
                            subscribedList.clear();
                            subscribedList.addAll(platformList.getData());
                            // putSerializable needs the list returned by getData to be
                            // Serializable at runtime for this cast to hold.
                            args.putSerializable("att_entity", (Serializable) platformList.getData());
                            currentFragment = new SubscribedPlatformFragment();
                            currentFragment.setArguments(args);
                            transaction = childFragmentManager.beginTransaction();
                            transaction.replace(R.id.fl_content, currentFragment);
                            transaction.commit();
                        } else {
                            hasSubscriptions = false;
                            args.putSerializable("entity", menuEntity);
                            currentFragment = new PublicPlatformFragment();
                            currentFragment.setArguments(args);
                            transaction = childFragmentManager.beginTransaction();
                            transaction.replace(R.id.fl_content, currentFragment);
                            transaction.commit();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (pageIndex == 1) {
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //刷新数据
    public void isrefresh(NewItem newItem) {
        // Reruns only the subscribed-list step, without the home-page check.
        loadData();
    }

    public void keyConcern(KeyConcernEvent event) {
        // Reruns the full choice, starting with the home-page request.
        loadHomePage();
    }

    public void openNew(PlatformDetailEntity platformDetailEntity) {
        // Each entity is acted on once; after the first call its first flag is set, so repeated
        // events with the same object do nothing.
        if (!platformDetailEntity.isFirst()) {
            // When subscriptions are known, the current view stays and only the flag is set.
            if (!hasSubscriptions) {
                openedList.clear();
                openedList.add(platformDetailEntity);
                // This overwrites "att_entity" in the shared args bundle, which loadData also
                // writes.
                args.putSerializable("att_entity", (Serializable) openedList);
                Fragment frg = new SubscribedPlatformFragment();
                frg.setArguments(args);
                FragmentTransaction openTransaction = childFragmentManager.beginTransaction();
                openTransaction.replace(R.id.fl_content, frg);
                openTransaction.commit();
            }
            platformDetailEntity.setFirst(true);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

    }

}
