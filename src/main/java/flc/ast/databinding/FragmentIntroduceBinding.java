package flc.ast.databinding;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_introduce.xml that the page uses, found by their id names. */
public class FragmentIntroduceBinding {
    public ViewGroup container;
    public ViewGroup container5;
    public TextView tvMore;
    public RecyclerView srIntroList;
}
