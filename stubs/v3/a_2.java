// Stand-in for the maker's result callback, which can't be had: it takes a request's answer.
package v3;

import androidx.annotation.Nullable;

public interface a_2 {
    void onResult(boolean isSuc, String msg, @Nullable Object obj);
}
