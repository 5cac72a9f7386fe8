// Stand-in for the maker's base page, which can't be had: it inflates the layout, fills the binding
// DB's fields with the views of the same id names, and hands clicks on.
package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

/**
 * Builds each page's view in one pass: inflates the subclass's layout, creates the binding class
 * named by the subclass's direct type argument by reflection and sets its public fields, then
 * calls initView and initData before returning the root.
 */
public abstract class BaseNoModelFragment<DB> extends Fragment implements View.OnClickListener, OnItemClickListener {
    protected DB mDataBinding;
    protected Context mContext;
    protected Activity mActivity;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(onCreate(), container, false);
        mContext = getContext();
        Class<?> binding = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mDataBinding = (DB) binding.getConstructor().newInstance();
            for (Field field : binding.getFields()) {
                field.set(mDataBinding, root.findViewById(getResources().getIdentifier(field.getName(), "id", mContext.getPackageName())));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mActivity = getActivity();
        initView();
        initData();
        return root;
    }

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    public abstract int getPageType();

    protected void onClickCallback(View v) {
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    protected void startActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(mContext, activity));
    }
}
