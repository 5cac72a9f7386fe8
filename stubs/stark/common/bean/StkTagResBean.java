// Stand-in for the maker's tag bean, which can't be had: one child tag of the content service.
package stark.common.bean;

public class StkTagResBean {
    private String hashid;

    public String getHashid() {
        return hashid;
    }
}
