/*
 * Binds each StkResBean to an item_res row by putting its name in tvName; the four list adapters
 * that extend it add no binding of their own.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fucen.yidan.qwe.R;

import stark.common.bean.StkResBean;

/** Shows each item's name. */
public class IntroduceAdapter extends BaseQuickAdapter<StkResBean, BaseViewHolder> {
    public IntroduceAdapter() {
        super(R.layout.item_res);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBean item) {
        holder.setText(R.id.tvName, item.getName());
    }
}
