/*
 * Adapter for a horizontal strip of color swatches, where each item is a color string painted with
 * Color.parseColor. The swatch equal to the selected color is drawn 40dp square and every other
 * swatch 20dp. Callers set the selected color and then refresh the adapter to move the highlight.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.bluetooth.TimeUtils;

import java.util.List;

public class ColorListAdapter extends BaseRecyclerAdapter{

    private String selectedColor;

    public ColorListAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.color_list_item;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 viewHolder, Object item) {
        String model = (String) item;
        View view = viewHolder.getView(R.id.color_view);
        view.setBackgroundColor(Color.parseColor(model));
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // This is an exact string comparison; while the selected color is null, every swatch stays
        // at 20dp.
        if (model.equals(selectedColor)) {
            layoutParams.height = TimeUtils.dp2px(40);
            layoutParams.width = TimeUtils.dp2px(40);
        } else {
            layoutParams.height = TimeUtils.dp2px(20);
            layoutParams.width = TimeUtils.dp2px(20);
        }
        // Assigning the params back is what makes the view lay out again at its new size.
        view.setLayoutParams(layoutParams);
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }
}
