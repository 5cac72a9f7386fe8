package flc.ast.databinding;

import android.view.ViewGroup;
import android.widget.TextView;

/** The views of fragment_wallpaper.xml that the page uses, found by their id names. */
public class FragmentWallpaperBinding {
    public ViewGroup container;
    public TextView tvWellMore;
    public TextView tvWellMore1;
    public TextView ivClassics;
    public TextView ivClassics1;
    public TextView ivCute;
    public TextView ivCute1;
    public TextView ivAnime;
    public TextView ivAnime1;
}
