/*
 * Adapter for the vertical list of text-style rows, each backed by a ColorItem. Binding a row
 * fills its labels and color preview, sizes a sample text, and attaches a nested ColorListAdapter
 * over the shared twelve-color palette. It also configures a seek bar for the size. The listeners
 * created on each bind write user changes directly into that row's ColorItem. The item's selected
 * flag decides whether the row's detail area is expanded, and the toggle listener rebinds just
 * that row after flipping it.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.warkiz.widget.IndicatorSeekBar;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class ColorSettingAdapter extends BaseRecyclerAdapter {
    /**
     * Palette shared by every row's swatch strip and read by position in ColorItemClickListener,
     * so its order defines which color each swatch index maps to.
     */
    List<String> colorList = new ArrayList<>();

    public ColorSettingAdapter(Context context, List items) {
        super(context, items);
        colorList.add("#000000");
        colorList.add("#343434");
        colorList.add("#666666");
        colorList.add("#9a9a9a");
        colorList.add("#cdcdcd");
        colorList.add("#ffffff");
        colorList.add("#ff0000");
        colorList.add("#008100");
        colorList.add("#0000ff");
        colorList.add("#ffff00");
        colorList.add("#00ffff");
        colorList.add("#810081");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.color_settings_item;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object item) {
        ColorItem model = (ColorItem) item;
        holder.setText(R.id.title, model.getTitle());
        holder.setText(R.id.hint, model.getHint());
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // item's color must be a valid color string such as "#ff0000".
        holder.getView(R.id.color).setBackgroundColor(Color.parseColor(model.getColor()));
        holder.setText(R.id.size_text, model.getSize() + "sp");
        Log.e("ColorBean", model.getSize() + "");
        // The sample text is drawn at three times the stored size, so size 5 gives a 15sp sample;
        // SizeSeekListener applies the same rule while the user drags.
        int textSize = model.getSize() * 3;
        TextView test = (TextView) holder.getView(R.id.test);
        if (test != null) {
            test.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        RecyclerView colorList = (RecyclerView) holder.getView(R.id.color_list);
        colorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A new strip adapter and click listener are made on every bind, so they refer to the
        // ColorItem and holder of the row currently shown in this view.
        ColorListAdapter adapter = new ColorListAdapter(context, this.colorList);
        colorList.setAdapter(adapter);
        // Marks the row's current color so its swatch is drawn at the enlarged size.
        adapter.setSelectedColor(model.getColor());
        adapter.setOnItemClickListener(new ColorItemClickListener(this, model, holder, colorList));

        IndicatorSeekBar seekBar = (IndicatorSeekBar) holder.getView(R.id.seek_bar);
        // The range comes from the item: 2 to 12 or 5 to 15 for the fragment's rows. The progress
        // is the raw size in those same units.
        seekBar.setMin(model.getMinSize());
        seekBar.setMax(model.getMaxSize());
        seekBar.setProgress(model.getSize());
        seekBar.setOnSeekChangeListener(new SizeSeekListener(this, seekBar, model, holder));
        // Here "selected" means expanded: the detail area is visible and the toggle icon shows the
        // open state; otherwise the detail area is GONE and the icon shows the closed state.
        if (model.isSelected()) {
            ImageView fontOpen = (ImageView) holder.getView(R.id.font_open);
            if (fontOpen != null) {
                fontOpen.setImageResource(R.drawable.icon_open);
            }
            holder.getView(R.id.font_detail).setVisibility(View.VISIBLE);
        } else {
            ImageView fontOpen = (ImageView) holder.getView(R.id.font_open);
            if (fontOpen != null) {
                fontOpen.setImageResource(R.drawable.icon_close);
            }
            holder.getView(R.id.font_detail).setVisibility(View.GONE);
        }
        // A row with a null or empty hint hides its hint label completely.
        if (TextUtils.isEmpty(model.getHint())) {
            holder.setVisibility(R.id.hint, View.GONE);
        } else {
            holder.setVisibility(R.id.hint, View.VISIBLE);
        }
        // Each bind sets a fresh toggle listener, replacing the one a reused view had from an
        // earlier row.
        holder.getView(R.id.font_open).setOnClickListener(new ToggleClickListener(this, model, holder));
    }

}
