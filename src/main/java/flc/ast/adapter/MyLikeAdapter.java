package flc.ast.adapter;

/** The Decode page's like list: shows each item's name, as IntroduceAdapter does. */
public class MyLikeAdapter extends IntroduceAdapter {
}
