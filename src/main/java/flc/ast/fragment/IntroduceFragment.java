/*
 * Shows a two-column grid of web resources from the second child tag of a fixed parent tag.
 * Tapping an item opens it in a web view, and tvMore starts MoreActivity. initData calls getData,
 * which fetches the child tag list and, if at least two tags arrive, passes the hash id of the tag
 * at index 1 to getListData. That request's successful result replaces the whole grid.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.MoreActivity;
import flc.ast.adapter.IntroduceAdapter;
import flc.ast.databinding.FragmentIntroduceBinding;

import fucen.yidan.qwe.R;

import java.util.List;
import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class IntroduceFragment extends BaseNoModelFragment<FragmentIntroduceBinding> {
    /**
     * Created in initView and filled only by the getListData callback, so it must exist before
     * initData starts the requests.
     */
    private IntroduceAdapter introduceAdapter;


        private void getData() {
            String url = "http://content.example/api/tag/getChildTagList/8Zf2rVv5jxY";
            Map<String, String> register = StkResApi.createParamMap(0, 2);
            StkResApi.getChildTagList(this, url, register, new v3.a_2() {
                @Override
                public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                    List<StkTagResBean> tagResBeanList = (List<StkTagResBean>) obj;
                    // Only index 1 is used and the first tag is ignored, so a list of one tag, a
                    // failure or a null result leaves the grid empty.
                    if (isSuc&&tagResBeanList!=null&&tagResBeanList.size()>1) {
                        getListData(tagResBeanList.get(1).getHashid());
                    }
                }
            });
        }

        private void getListData(String hashId) {
            String url = "http://content.example/api/tag/getTagResourceList/" + hashId;
            Map<String, String> register = StkResApi.createParamMap(0, 4);
            StkResApi.getTagResourceList(this, url, register, false,new v3.a_2() {
                @Override
                public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                    List<StkResBean> stkResBeanList = (List<StkResBean>) obj;
                    // A failed, null or empty response keeps whatever the grid already shows; each
                    // successful one replaces it with setList.
                    if (isSuc && stkResBeanList != null&&stkResBeanList.size()!=0) {
                       introduceAdapter.setList(stkResBeanList);
                    }
                }
            });
        }
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only introduceAdapter registers this fragment as its click listener, so the adapter
        // argument needs no check; the item's URL and name become the web view's address and
        // title.
        BaseWebviewActivity.open(mContext,introduceAdapter.getItem(position).getUrl(),introduceAdapter.getItem(position).getName());
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId()==R.id.tvMore){
            startActivity(MoreActivity.class);
        }
        }
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);
        // Passes Android's light-status-bar flag, which draws dark status bar icons over a light
        // background.
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mDataBinding.tvMore.setOnClickListener(this);
        mDataBinding.srIntroList.setLayoutManager(new GridLayoutManager(mContext,2));
        introduceAdapter = new IntroduceAdapter();
        mDataBinding.srIntroList.setAdapter(introduceAdapter);
        // Item taps come back through onItemClickCallback, and the tvMore tap registered above
        // comes back through onClickCallback.
        introduceAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_introduce;
    }
}
