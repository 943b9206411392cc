/*
 * Exercises FloorControllerView under Robolectric by reading the views it builds: child 0 is a
 * LinearLayout column with one TextView label per floor, in the order given. setUp installs a
 * listener that records clicked floors and gives the view floors -1, 0, 1 and 2 with 0 selected.
 * The selected label has a gray background and the others white; floors on a direction get a
 * coloured text.
 */
package io.pellatro.mapboxplugin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloorControllerViewTest {

    /**
     * The text colour the tests expect on labels of floors that a direction passes through.
     */
    private static final int DIRECTION_COLOR = Color.parseColor("#C51786");

    private FloorControllerView view;
    private final List<Integer> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        view = new FloorControllerView(RuntimeEnvironment.getApplication());
        view.setFloorControllerListener(new FloorControllerView.FloorControllerListener() {
            @Override
            public void onFloorClick(Integer floor) {
                clicked.add(floor);
            }
        });
        view.setFloors(Arrays.asList(-1, 0, 1, 2), 0);
    }

    @Test
    public void setFloorsMakesOneLabelPerFloorWithTheDefaultSelected() {
        assertEquals(4, column().getChildCount());
        assertEquals("-1", label(0).getText().toString());
        // Label index and floor differ by one here: floor 0 is index 1, because the list starts at
        // -1.
        assertEquals(Color.GRAY, background(1));
        assertEquals(Color.WHITE, background(0));
        // Selecting the default floor in setFloors does not reach the listener; only a click does.
        assertTrue(clicked.isEmpty());
    }

    @Test
    public void clickSelectsTheFloorAndTellsTheListener() {
        label(3).performClick();

        // Clicking index 3, floor 2, reports floor 2 once, moves the gray background there and
        // turns floor 0's back to white.
        assertEquals(Arrays.asList(2), clicked);
        assertEquals(Color.GRAY, background(3));
        assertEquals(Color.WHITE, background(1));
    }

    @Test
    public void directionFloorsAreColouredAndRefreshMovesTheSelectionQuietly() {
        view.setDirectionFloors(Arrays.asList(0, 2));
        assertEquals(DIRECTION_COLOR, label(1).getCurrentTextColor());
        assertEquals(DIRECTION_COLOR, label(3).getCurrentTextColor());
        // Index 2 is floor 1, which is not on the direction, so it keeps black text.
        assertEquals(Color.BLACK, label(2).getCurrentTextColor());
        assertEquals(Color.GRAY, background(1));

        // refresh takes a floor, not an index: floor 1 is index 2, which turns gray while the
        // direction colours stay and the listener is not called.
        view.refresh(1);
        assertEquals(Color.GRAY, background(2));
        assertEquals(Color.WHITE, background(1));
        assertEquals(DIRECTION_COLOR, label(1).getCurrentTextColor());
        assertTrue(clicked.isEmpty());
    }

    @Test
    public void resetRemovesTheLabels() {
        view.reset();
        assertEquals(0, column().getChildCount());
    }

    @Test
    public void maxHeightCapsTheMeasuredHeight() {
        view.setFloors(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), 0);
        view.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        int atMost800 = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST);
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);

        view.measure(width, atMost800);
        // The test expects ten labels to take all of the 800 px the AT_MOST spec allows when no
        // max height is set.
        assertEquals(800, view.getMeasuredHeight());

        view.setMaxHeight(300);
        view.measure(width, atMost800);
        // With a max height of 300, below the spec's 800, the view measures to 300.
        assertEquals(300, view.getMeasuredHeight());
    }

    private LinearLayout column() {
        return (LinearLayout) view.getChildAt(0);
    }

    private TextView label(int index) {
        return (TextView) column().getChildAt(index);
    }

    private int background(int index) {
        // The cast fails unless the label background is a ColorDrawable.
        return ((ColorDrawable) label(index).getBackground()).getColor();
    }
}
