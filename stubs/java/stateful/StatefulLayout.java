// Stand-in for the stateful layout view (loading/content switcher): a FrameLayout that shows a
// centred progress bar while loading and its child content otherwise.
package stateful;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class StatefulLayout extends FrameLayout {
    private final ProgressBar progressBar;
    /** Content views that showLoading hid, shown again by showContent. */
    private final List<View> hidden = new ArrayList<>();

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != progressBar && child.getVisibility() != GONE) {
                child.setVisibility(GONE);
                hidden.add(child);
            }
        }
        progressBar.setVisibility(VISIBLE);
    }

    public void showContent() {
        progressBar.setVisibility(GONE);
        for (View child : hidden) {
            child.setVisibility(VISIBLE);
        }
        hidden.clear();
    }
}
