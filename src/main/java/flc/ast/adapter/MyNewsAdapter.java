package flc.ast.adapter;

/** The Decode page's news list: shows each item's name, as IntroduceAdapter does. */
public class MyNewsAdapter extends IntroduceAdapter {
}
