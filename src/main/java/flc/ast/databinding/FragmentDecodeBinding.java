package flc.ast.databinding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of fragment_decode.xml that the page uses, found by their id names. */
public class FragmentDecodeBinding {
    public ViewGroup container;
    public ViewGroup container5;
    public SmartRefreshLayout refresh1;
    public RecyclerView srLikeList;
    public TextView tvChange;
    public RecyclerView srHotList;
    public RecyclerView srNewsList;
}
