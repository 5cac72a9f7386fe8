/*
 * Shows three lists of web resources: a horizontal "like" row, a two-column "hot" grid and a
 * vertical "news" list, each filled from one child tag of a fixed parent tag. initData calls
 * getData, which fetches the child tags. Only when more than two arrive does it store them in
 * beanList, load one list per tag at indexes 0, 1 and 2, and attach the refresh and load-more
 * listener. The shared page field feeds only the news request: page 1 replaces the news list and
 * higher pages append to it. Tapping any item opens its URL in a web view, and tvChange reloads
 * the hot grid.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.MyHotAdapter;
import flc.ast.adapter.MyLikeAdapter;
import flc.ast.adapter.MyNewsAdapter;
import flc.ast.databinding.FragmentDecodeBinding;

import fucen.yidan.qwe.R;

import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class DecodeFragment extends BaseNoModelFragment<FragmentDecodeBinding> {
    private MyLikeAdapter likeAdapter;
    private MyHotAdapter hotAdapter;
    private MyNewsAdapter newsAdapter;
    /**
     * Stays null until the tag request succeeds with at least three tags; onClickCallback checks
     * for null, and the refresh listeners use it without a check because they are attached only
     * after it is set.
     */
    List<StkTagResBean> beanList;
    /**
     * Delay passed to finishRefresh and finishLoadMore, so the header or footer animation ends 200
     * ms after a pull whether or not the asynchronous requests have returned.
     */
    int refreshTime=200;
    /**
     * Starts at 1, is reset to 1 on refresh and incremented on load more; of the three loaders,
     * only getNewsData sends it.
     */
    int page=1;

    private void getData() {
        String url = "http://content.example/api/tag/getChildTagList/lZ58vWW0H3w";
        Map<String, String> register = StkResApi.createParamMap(0, 5);
        StkResApi.getChildTagList(this, url, register, new v3.a_2() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                List<StkTagResBean> tagResBeanList = (List<StkTagResBean>) obj;
                // Indexes 0, 1 and 2 are read below, so two or fewer tags, a failure or a null
                // result loads nothing and leaves the refresh listener unattached, which makes
                // pulls inert.
                if (isSuc && tagResBeanList != null && tagResBeanList.size() > 2) {
                    beanList=tagResBeanList;
                    getLikeData(beanList.get(0).getHashid());
                    getHotData(beanList.get(1).getHashid());
                    getNewsData(beanList.get(2).getHashid());
                    // Header, footer and listener are installed here rather than in initView, so
                    // pull gestures only trigger reloads once beanList holds the three tags they
                    // index.
                    mDataBinding.refresh1.setRefreshHeader(new ClassicsHeader(mContext));
                    mDataBinding.refresh1.setRefreshFooter(new com.scwang.smart.refresh.footer.ClassicsFooter(mContext));
                    mDataBinding.refresh1.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener(){

                        @Override
                        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                            // Load more reloads all three lists, but the like and hot requests
                            // ignore page and replace their contents with the same first results.
                            // Only news fetches page N and appends it, so after two pulls news
                            // requests page 3.
                            page++;
                            getLikeData(beanList.get(0).getHashid());
                            getHotData(beanList.get(1).getHashid());
                            getNewsData(beanList.get(2).getHashid());
                            mDataBinding.refresh1.finishLoadMore(refreshTime);
                        }

                        @Override
                        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                            // Setting page back to 1 before the reload makes the news callback
                            // replace the list instead of appending to it.
                            page=1;
                            getLikeData(beanList.get(0).getHashid());
                            getHotData(beanList.get(1).getHashid());
                            getNewsData(beanList.get(2).getHashid());
                            mDataBinding.refresh1.finishRefresh(refreshTime);
                        }
                    });
                }
            }
        });
    }

    //news
    final void getNewsData(String hashId) {
        String url = "http://content.example/api/tag/getTagResourceList/" + hashId;
        // Requests the current page with 10 as the second parameter; the page value is read again
        // when the callback runs to choose between replace and append.
        Map<String, String> register = StkResApi.createParamMap(page, 10);
        StkResApi.getTagResourceList(this, url, register,false,new v3.a_2() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                List<StkResBean> stkResBeanList = (List<StkResBean>) obj;
                // A failed, null or empty response leaves the list unchanged, so loading past the
                // last page adds nothing.
                if (isSuc && stkResBeanList != null&& stkResBeanList.size() != 0) {
                            if (page == 1) {
                                newsAdapter.setList(stkResBeanList);
                            } else {
                                newsAdapter.addData(stkResBeanList);
                            }
                }
            }
        });
    }
    //hot
    private void getHotData(String hashId) {
        String url = "http://content.example/api/tag/getTagResourceList/" + hashId;
        // Fixed parameters with no page, so each call asks for the same slice; the result always
        // replaces the grid and never appends.
        Map<String, String> register = StkResApi.createParamMap(0,2);
        StkResApi.getTagResourceList(this, url, register,false,new v3.a_2() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                List<StkResBean> stkResBeanList = (List<StkResBean>) obj;
                if (isSuc && stkResBeanList != null&& stkResBeanList.size() != 0) {
                    hotAdapter.setList(stkResBeanList);
                }
            }
        });
    }
    //like
    private void getLikeData(String hashId) {
        String url = "http://content.example/api/tag/getTagResourceList/" + hashId;
        Map<String, String> register = StkResApi.createParamMap(0,10);
        StkResApi.getTagResourceList(this, url, register,false,new v3.a_2() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                List<StkResBean> stkResBeanList = (List<StkResBean>) obj;
                // Like the hot grid, the like row is replaced on every successful response and
                // ignores paging.
                if (isSuc && stkResBeanList != null&& stkResBeanList.size() != 0) {
                        likeAdapter.setList(stkResBeanList);
                }
            }
        });
    }
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The fragment listens to all three adapters, so the adapter instance is compared by
        // reference to pick the list. The item at the tapped position supplies the URL and the
        // title for the web view.
        if (adapter==likeAdapter){
            BaseWebviewActivity.open(mContext,likeAdapter.getItem(position).getUrl(),likeAdapter.getItem(position).getName());
        }else if (adapter==hotAdapter){
            BaseWebviewActivity.open(mContext,hotAdapter.getItem(position).getUrl(),hotAdapter.getItem(position).getName());
        }else if (adapter==newsAdapter){
            BaseWebviewActivity.open(mContext,newsAdapter.getItem(position).getUrl(),newsAdapter.getItem(position).getName());
        }
    }


    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvChange) {
            // Before the tag list has arrived there is no hash id for the hot tag, so the tap is
            // ignored.
            if (beanList==null){
                return;
            }
            getHotData(beanList.get(1).getHashid());
        }
    }
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        // Like list scrolls horizontally, hot is a two-column grid and news scrolls vertically;
        // each adapter registers this fragment as its item click listener.
        mDataBinding.srLikeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        likeAdapter = new MyLikeAdapter();
        mDataBinding.srLikeList.setAdapter(likeAdapter);
        likeAdapter.setOnItemClickListener(this);
        mDataBinding.srHotList.setLayoutManager(new GridLayoutManager(mContext,2));
        hotAdapter = new MyHotAdapter();
        mDataBinding.srHotList.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(this);
        mDataBinding.srNewsList.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        newsAdapter = new MyNewsAdapter();
        mDataBinding.srNewsList.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener(this);
        // Routes tvChange taps to onClickCallback, which reloads the hot grid.
        mDataBinding.tvChange.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Relies on initView having created all three adapters, since the request callbacks call
        // setList or addData on them.
        getData();
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        // Layout resource inflated into FragmentDecodeBinding, whose views (refresh1, srLikeList,
        // srHotList, srNewsList, tvChange) are used above.
        return R.layout.fragment_decode;
    }
}
