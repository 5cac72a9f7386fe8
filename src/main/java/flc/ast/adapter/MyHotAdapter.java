package flc.ast.adapter;

/** The Decode page's hot list: shows each item's name, as IntroduceAdapter does. */
public class MyHotAdapter extends IntroduceAdapter {
}
