package flc.ast.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import flc.ast.utils.MyStkResMovieExtra;

import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;

/** One suggest item: its name as the title above its description. */
public class AnimeDesActivity extends FragmentActivity {
    /** The item to show, set by the Suggest page before it starts this screen. */
    public static StkResBean resBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(resBean.getName());
        TextView desc = new TextView(this);
        desc.setText(((MyStkResMovieExtra) ((StkResBeanExtraData<?>) resBean).getExtraData()).getDesc());
        setContentView(desc);
    }
}
