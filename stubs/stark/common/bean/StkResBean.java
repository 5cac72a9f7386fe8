// Stand-in for the maker's resource bean, which can't be had: one item of a tag.
package stark.common.bean;

public class StkResBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
