/*
 * Acts as a launcher: each tappable view opens MyWellActivity with a resource-list URL, a title
 * and a kind number, passed through static fields. getData fetches the child tags of a fixed
 * parent tag into beanList. The two tvWellMore buttons use a fixed URL and work at once, while the
 * image buttons use the tag at index 0, 1 or 2 and do nothing until that index exists. Each image
 * pair shares a tag: the plain view passes kind 2 and the "1" variant passes kind 3, each with its
 * own title.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import flc.ast.activity.MyWellActivity;
import flc.ast.databinding.FragmentWallpaperBinding;

import fucen.yidan.qwe.R;

import java.util.List;
import java.util.Map;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

public class WallpaperFragment extends BaseNoModelFragment<FragmentWallpaperBinding> {
    /**
     * Remains null if the tag request fails or returns nothing, so tag-based buttons stay inert;
     * nothing retries the request.
     */
    private List<StkTagResBean> beanList;
    private void getData() {
        String url = "http://content.example/api/tag/getChildTagList/uX5ebK31JHG";
        Map<String, String> register = StkResApi.createParamMap(0, 5);
        StkResApi.getChildTagList(this, url, register, new v3.a_2() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                List<StkTagResBean> tagResBeanList = (List<StkTagResBean>) obj;
                if (isSuc&&tagResBeanList!=null&&tagResBeanList.size()!=0) {
                   // Stored only on a non-empty success; it can hold fewer than three tags, so
                   // each click case checks its own index.
                   beanList=tagResBeanList;
                }
            }
        });
    }
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        mDataBinding.tvWellMore.setOnClickListener(this);
        mDataBinding.tvWellMore1.setOnClickListener(this);
        mDataBinding.ivClassics.setOnClickListener(this);
        mDataBinding.ivClassics1.setOnClickListener(this);
        mDataBinding.ivCute.setOnClickListener(this);
        mDataBinding.ivCute1.setOnClickListener(this);

        mDataBinding.ivAnime.setOnClickListener(this);
        mDataBinding.ivAnime1.setOnClickListener(this);
    }
    /**
     * MyWellActivity reads these static fields, so all three must be set before startActivity.
     */
    private void gotoMyWell(String url,String title,int kind){
        MyWellActivity.url=url;
        MyWellActivity.WellName=title;
        MyWellActivity.KindNum =kind;
        startActivity(MyWellActivity.class);
    }
    @Override
    public void onClickCallback(View view) {
       switch (view.getId()){
           case R.id.tvWellMore:
               // Uses a fixed URL and kind 3 and needs no tag list; tvWellMore1 below differs only
               // in its title.
               gotoMyWell("http://content.example/api/tag/getTagResourceList/X799V01QZs6",getString(R.string.Well1),3);
               break;
           case R.id.tvWellMore1:
               gotoMyWell("http://content.example/api/tag/getTagResourceList/X799V01QZs6",getString(R.string.Well7),3);
               break;
           case R.id.ivClassics:
               // Index 0 is read, so any non-empty list is enough; before the tags arrive the tap
               // is ignored.
               if (beanList == null || beanList.isEmpty()){
                   return;
               }
               gotoMyWell("http://content.example/api/tag/getTagResourceList/"+beanList.get(0).getHashid(),getString(R.string.Well3),2);
               break;
           case R.id.ivClassics1:
               if (beanList == null || beanList.isEmpty()){
                   return;
               }
               gotoMyWell("http://content.example/api/tag/getTagResourceList/"+beanList.get(0).getHashid(),getString(R.string.Well4),3);
               break;
           case R.id.ivCute:
               // Index 1 is read, so fewer than two tags makes the tap do nothing; with a single
               // tag, for example, only the ivClassics pair works.
               if (beanList == null || beanList.size() < 2){
                   return;
               }
               gotoMyWell("http://content.example/api/tag/getTagResourceList/"+beanList.get(1).getHashid(),getString(R.string.Well5),2);
               break;
           case R.id.ivCute1:
               if (beanList == null || beanList.size() < 2){
                   return;
               }
               gotoMyWell("http://content.example/api/tag/getTagResourceList/"+beanList.get(1).getHashid(),getString(R.string.Well2),3);
               break;
           case R.id.ivAnime:
               // Index 2 is read, so at least three tags are needed.
               if (beanList == null || beanList.size() < 3){
                   return;
               }
               gotoMyWell("http://content.example/api/tag/getTagResourceList/"+beanList.get(2).getHashid(),getString(R.string.Well6),2);
               break;
           case R.id.ivAnime1:
               if (beanList == null || beanList.size() < 3){
                   return;
               }
               gotoMyWell("http://content.example/api/tag/getTagResourceList/"+beanList.get(2).getHashid(),getString(R.string.Well8),3);
               break;
       }
    }

    @Override
    public void initData() {
       // Only starts the tag request; the views already have their listeners from initView and
       // simply ignore taps until beanList has enough tags.
       getData();
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_wallpaper;
    }


}
