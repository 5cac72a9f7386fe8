package flc.ast.databinding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The views of fragment_suggest.xml that the page uses, found by their id names. */
public class FragmentSuggestBinding {
    public ViewGroup container;
    public ViewGroup container5;
    public TextView tvDM;
    public TextView tvMH;
    public SmartRefreshLayout refresh1;
    public RecyclerView srSugList;
}
