package flc.ast.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.adapter.IntroduceAdapter;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/** The wallpapers of one tag, titled WellName, in a grid of KindNum columns. */
public class MyWellActivity extends FragmentActivity {
    /** Set by the Wallpaper page before it starts this screen: the tag's resource-list URL. */
    public static String url;
    public static String WellName;
    public static int KindNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(WellName);
        IntroduceAdapter adapter = new IntroduceAdapter();
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, KindNum));
        list.setAdapter(adapter);
        setContentView(list);
        StkResApi.getTagResourceList(this, url, StkResApi.createParamMap(0, 30), false, (isSuc, msg, obj) -> {
            if (isSuc) {
                adapter.setList((List<StkResBean>) obj);
            }
        });
    }
}
