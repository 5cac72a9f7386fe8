package flc.ast.utils;

/** The extra data of a suggest item. */
public class MyStkResMovieExtra {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
