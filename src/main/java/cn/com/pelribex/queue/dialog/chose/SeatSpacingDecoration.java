/*
 * Item decoration that gives every RecyclerView cell the same margin, half the spacing on each
 * side.
 */
package cn.com.pelribex.queue.dialog.chose;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SeatSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SeatSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Halving uses integer division. A spacing of 45 gives 22 per side, so neighbours are 44
        // apart and the outer cells keep 22 from the edge.
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
        outRect.bottom = spacing / 2;
        outRect.top = spacing / 2;
    }
}
