/*
 * Fills a two-column grid with items of one content tag and opens a tapped item's url in the web
 * screen, titled with its name. Loading takes two chained requests: the child tags of a fixed
 * parent (page 0, up to two), then up to twenty items of the second of those tags. If either
 * request fails or fewer than two tags come back, the grid stays empty.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.adapter.IntroduceAdapter;

import fucen.yidan.qwe.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/** All items of the tag that the Introduce page's grid shows, in one longer page. */
public class MoreActivity extends FragmentActivity implements OnItemClickListener {
    private final IntroduceAdapter introduceAdapter = new IntroduceAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.more);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(introduceAdapter);
        introduceAdapter.setOnItemClickListener(this);
        setContentView(list);
        StkResApi.getChildTagList(this, "http://content.example/api/tag/getChildTagList/8Zf2rVv5jxY", StkResApi.createParamMap(0, 2), (isSuc, msg, obj) -> {
            // Index 1 is read below, so a list of zero or one tag stops here and no item request
            // is sent.
            if (isSuc && ((List<StkTagResBean>) obj).size() > 1) {
                String url = "http://content.example/api/tag/getTagResourceList/" + ((List<StkTagResBean>) obj).get(1).getHashid();
                StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(0, 20), false, (isSuc1, msg1, obj1) -> {
                    if (isSuc1) {
                        introduceAdapter.setList((List<StkResBean>) obj1);
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes the list set by the last successful setList, and that one item gives
        // both the url and the title.
        BaseWebviewActivity.open(this, introduceAdapter.getItem(position).getUrl(), introduceAdapter.getItem(position).getName());
    }
}
