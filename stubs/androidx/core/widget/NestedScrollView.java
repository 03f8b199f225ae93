// Stand-in for androidx.core.widget.NestedScrollView: a scrolling FrameLayout (android.widget.ScrollView)
// inflated from XML.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
