/*
 * Shows a paged vertical list of resources for one of two child tags, switched by the tvDM and
 * tvMH buttons. kind holds the tag index (0 or 1) and page holds the current page. getData fetches
 * the tag list and loads the first page for kind. getSugData requests resources with extra data,
 * replacing the list on page 1 and appending otherwise. Refresh and load more reuse the same kind
 * and page, and tapping an item hands it to AnimeDesActivity through a static field before
 * starting that activity.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.AnimeDesActivity;
import flc.ast.adapter.SuggestAdapter;
import flc.ast.databinding.FragmentSuggestBinding;
import flc.ast.utils.MyStkResMovieExtra;

import fucen.yidan.qwe.R;

import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBeanExtraData;
import stark.common.bean.StkTagResBean;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class SuggestFragment extends BaseNoModelFragment<FragmentSuggestBinding> {
    /**
     * Null until the tag request succeeds; clearView and both refresh handlers skip their requests
     * while it is null.
     */
    private List<StkTagResBean> beanList;
    /**
     * Index into beanList chosen by the tab buttons; 0 for tvDM, 1 for tvMH, set in clearView.
     */
    private int kind = 0;
    private SuggestAdapter suggestAdapter;
    private int refreshTime = 200;
    private int page = 1;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        mDataBinding.tvDM.setOnClickListener(this);
        mDataBinding.tvMH.setOnClickListener(this);
        mDataBinding.srSugList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        suggestAdapter = new SuggestAdapter();
        mDataBinding.srSugList.setAdapter(suggestAdapter);
        // Starts false to match the initial kind 0; onClickCallback keeps this flag in step with
        // kind whenever a tab is tapped.
        suggestAdapter.isSecondKind = false;
        suggestAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvDM:
                suggestAdapter.isSecondKind = false;
                // Sets the flag first and then calls clearView, which resets both tab backgrounds;
                // this case then applies its own selected background so it is not overwritten.
                clearView(0);

                mDataBinding.tvDM.setBackgroundResource(R.drawable.bt_dmxz1);
                break;
            case R.id.tvMH:
                suggestAdapter.isSecondKind = true;
                clearView(1);

                mDataBinding.tvMH.setBackgroundResource(R.drawable.bt_mhxz1);
                break;
        }
    }

    /**
     * Sets the kind and resets page to 1 so the next response replaces the list instead of
     * appending to the other tab's items.
     */
    private void clearView(int i) {
        kind = i;
        page = 1;
        mDataBinding.tvDM.setBackgroundResource(R.drawable.bt_dmwxz1);
        mDataBinding.tvMH.setBackgroundResource(R.drawable.bt_mhxz1a);

        // the tag list may not have arrived yet
        if (beanList == null) {
            // With no tags yet, the chosen kind is still stored, and getData reads it when the
            // tags arrive. For example, tapping tvMH early makes the first load use tag 1.
            return;
        }
        getSugData(beanList.get(kind).getHashid());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // AnimeDesActivity reads the item from this static field, so it has to be set before
        // startActivity.
        AnimeDesActivity.resBean =suggestAdapter.getItem(position);
        startActivity(AnimeDesActivity.class);
    }

    private void getData() {
        String url = "http://content.example/api/tag/getChildTagList/v9EgCp0QnG1";
        Map<String, String> register = StkResApi.createParamMap(0, 2);
        StkResApi.getChildTagList(this, url, register, new v3.a_2() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                List<StkTagResBean> tagResBeanList = (List<StkTagResBean>) obj;
                if (isSuc && tagResBeanList != null && tagResBeanList.size() != 0) {
                    beanList = tagResBeanList;
                    // Reads kind at arrival time rather than when the request was sent, so a tab
                    // chosen while waiting decides which tag loads first.
                    getSugData(beanList.get(kind).getHashid());

                }

            }
        });
    }

    private void getSugData(String hashId) {
        String url = "http://content.example/api/tag/getTagResourceList/" + hashId;
        // Sends the current page with 12 as the second parameter; page is read again in the
        // callback to decide between replace and append.
        Map<String, String> register = StkApi.createParamMap(page, 12);
        // MyStkResMovieExtra.class is passed so each returned item carries its extra data as that
        // type.
        StkResApi.getTagResourceListWithExtraData(this, url, register, true, MyStkResMovieExtra.class, new v3.a_2() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                List<StkResBeanExtraData> myResourceBeans = (List<StkResBeanExtraData>) obj;
                if (isSuc && myResourceBeans != null && myResourceBeans.size() != 0) {
                    // Page 1 replaces the list and later pages append; a failed, null or empty
                    // response changes nothing, so loading past the end leaves the list as is.
                    if (page == 1) {
                        suggestAdapter.setList(myResourceBeans);
                    } else {
                        suggestAdapter.addData(myResourceBeans);
                    }
                }
            }
        });
    }


    @Override
    public void initData() {
        getData();
        // The listener is attached right after getData starts, before the tags can have arrived,
        // which is why both handlers check beanList.
        mDataBinding.refresh1.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refresh1.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(mContext));
        mDataBinding.refresh1.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (beanList != null) {
                    // page only advances when a request can actually be sent, so pulls made before
                    // the tags arrive do not skip pages.
                    page++;
                    getSugData(beanList.get(kind).getHashid());
                }
                // Ends the footer animation after 200 ms whether or not the asynchronous request
                // has returned.
                mDataBinding.refresh1.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so its response replaces the list; onRefresh closes its
                // header after the same 200 ms delay.
                page = 1;
                if (beanList != null) {
                    getSugData(beanList.get(kind).getHashid());
                }
                mDataBinding.refresh1.finishRefresh(refreshTime);
            }
        });
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_suggest;
    }
}
