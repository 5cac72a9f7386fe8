package flc.ast.adapter;

/** The Suggest page's list: shows each item's name; isSecondKind tells which tab it shows. */
public class SuggestAdapter extends IntroduceAdapter {
    public boolean isSecondKind;
}
