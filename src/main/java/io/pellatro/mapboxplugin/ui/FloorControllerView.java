/*
 * Shows a vertical, scrollable column of floor numbers as tappable text cells, with the selected
 * floor on a gray background and floors in the direction list drawn in a highlight text color.
 * setFloors builds the cells and marks a default floor without notifying; a tap re-marks the cells
 * and reports the floor to the listener; refresh and setDirectionFloors only repaint. Each cell's
 * floor is read back by parsing its text, so cell text must stay a plain integer. onMeasure caps
 * the height at maxHeight when a cap is set.
 */
package io.pellatro.mapboxplugin.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FloorControllerView extends ScrollView{

    /**
     * Only child of the scroll view, holding one TextView per floor in list order.
     */
    private LinearLayout linearLayout;
    private List<Integer> floors;
    /**
     * Last selected or refreshed floor; setDirectionFloors repaints with this value.
     */
    private int floor;
    /**
     * Floors whose numbers get the highlight color; empty until setDirectionFloors is called.
     */
    private List<Integer> directionFloors = new ArrayList<>();
    private FloorControllerListener listener;
    /**
     * Value of maxHeight that means the height is not capped.
     */
    public static int WITHOUT_MAX_HEIGHT_VALUE = -1;
    private int maxHeight = WITHOUT_MAX_HEIGHT_VALUE;

    public interface FloorControllerListener {
        void onFloorClick(Integer floor);
    }

    public FloorControllerView(Context context) {
        super(context);
        initLayout();
    }

    public FloorControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public FloorControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public void setFloorControllerListener(FloorControllerListener listener){
        this.listener = listener;
    }

    /**
     * Replaces all cells with one per entry, in order, then selects defaultFloor with isInit true
     * so the listener is not called. Duplicate values give duplicate cells, and every cell with
     * the selected value turns gray.
     */
    public void setFloors(List<Integer> floors, Integer defaultFloor) {
        linearLayout.removeAllViews();
        this.floors = floors;
        for(Integer value : this.floors) {
            TextView tv = new TextView(getContext());
            // Cells are a fixed 100 by 100, in pixels, because this LayoutParams constructor takes
            // raw pixel sizes.
            tv.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
            tv.setText("" + value);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) v;
                    // The floor comes back from the cell text, e.g. a cell showing -1 parses to
                    // -1.
                    Integer floor = Integer.parseInt(tv.getText().toString());
                    setSelectedFloor(floor, false);
                } });
            linearLayout.addView(tv);
        }
        setSelectedFloor(defaultFloor, true);
    }

    /**
     * Stores the floor, repaints every cell by comparing its parsed value with floor and looking
     * it up in directionFloors, then calls the listener only for taps, where isInit is false.
     */
    private void setSelectedFloor(Integer floor, boolean isInit) {
        this.floor = floor;
        for (int i=0; i<linearLayout.getChildCount(); i++) {
            TextView tv = (TextView) linearLayout.getChildAt(i);
            Integer tvValue = Integer.parseInt(tv.getText().toString());
            if (floor.equals(tvValue)) {
                tv.setBackgroundColor(Color.GRAY);
            } else {
                tv.setBackgroundColor(Color.WHITE);
            }
            // indexOf compares with equals, so Integer values match by number, not by identity.
            if (directionFloors.indexOf(tvValue) != -1) {
                tv.setTextColor(Color.parseColor("#C51786"));
            } else {
                tv.setTextColor(Color.BLACK);
            }
        }
        if (listener != null && !isInit) {
            listener.onFloorClick(floor);
        }
    }

    /**
     * Keeps the given list by reference and repaints with the current floor, without notifying the
     * listener; later edits to the list appear at the next repaint.
     */
    public void setDirectionFloors(List<Integer> directionFloors) {
        this.directionFloors = directionFloors;
        refresh(floor);
    }

    /**
     * Same repaint as setSelectedFloor but never calls the listener, for matching the view to a
     * floor chosen elsewhere.
     */
    public void refresh(Integer floor) {
        this.floor = floor;
        for (int i=0; i<linearLayout.getChildCount(); i++) {
            TextView tv = (TextView) linearLayout.getChildAt(i);
            Integer tvValue = Integer.parseInt(tv.getText().toString());
            if (floor.equals(tvValue)) {
                tv.setBackgroundColor(Color.GRAY);
            } else {
                tv.setBackgroundColor(Color.WHITE);
            }
            if (directionFloors.indexOf(tvValue) != -1) {
                tv.setTextColor(Color.parseColor("#C51786"));
            } else {
                tv.setTextColor(Color.BLACK);
            }
        }
    }

    /**
     * Removes the cells but keeps floors, floor and directionFloors; refresh has nothing to paint
     * until setFloors runs again.
     */
    public void reset() {
        linearLayout.removeAllViews();
    }

    /**
     * Every constructor calls this, so linearLayout exists before any other method uses it.
     */
    private void initLayout() {
        linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        addView(linearLayout);
    }

    /**
     * Clamps the height offered by the parent to maxHeight, e.g. a 1200 pixel spec with maxHeight
     * 400 becomes AT_MOST 400, and writes that height into the layout params. Without a cap the
     * parent's size is still rewrapped as AT_MOST. If getLayoutParams returns null the assignment
     * throws, the exception is printed, and finally still measures with the spec computed before
     * that point.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            //Get the height specification of the superclass
            int heightUse = MeasureSpec.getSize(heightMeasureSpec);

            if (maxHeight != WITHOUT_MAX_HEIGHT_VALUE && heightUse > maxHeight) {
                heightUse = maxHeight;
            }

            //convert heightUse to its measurement specification
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightUse, MeasureSpec.AT_MOST);

            //get this view's layout parameters
            ViewGroup.LayoutParams layoutParams = getLayoutParams();

            //Set its height to the capped height
            layoutParams.height = heightUse;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //apply the given values by calling the onMeasure of the superclass
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Sets max height of the view.
     *
     * @param maxHeight sets the maximum height
     */
    public void setMaxHeight(int maxHeight) {
        // Takes effect at the next measure pass, since nothing here requests a layout; pass
        // WITHOUT_MAX_HEIGHT_VALUE to remove the cap.
        this.maxHeight = maxHeight;
    }
}
