/*
 * The styled attributes of the stacked bar views (customui/StackedView, ProgressStackedView),
 * declared in res/values/attrs_food.xml.
 */
package fitness.yoga.core.common;

import com.talnotec.yoga.yogadaily.R;

public final class StyleableAttrs {
    public static final int[] STACKED_VIEW = R.styleable.StackedView;

    private StyleableAttrs() {
    }
}
