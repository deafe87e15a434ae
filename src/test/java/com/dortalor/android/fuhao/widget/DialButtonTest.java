/*
 * Tests that DialButton turns its XML attributes into the state of its child views. Title and
 * subtitle become text, and the image becomes a drawable. A missing image or an empty title hides
 * that view, while the subtitle stays shown. The constructor that takes only a context still
 * builds all three children but leaves the title null. The build helper always adds the subtitle
 * "Home", so each attribute test needs to supply only the title and any image.
 */
package com.dortalor.android.fuhao.widget;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dortalor.android.fuhao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialButtonTest {
    /**
     * This adds the title and the fixed subtitle to the caller's builder, then builds the view
     * with the two-argument constructor that reads attributes.
     */
    DialButton build(String title, Robolectric.AttributeSetBuilder attrs) {
        attrs.addAttribute(R.attr.title, title).addAttribute(R.attr.subtitle, "Home");
        return new DialButton(RuntimeEnvironment.getApplication(), attrs.build());
    }

    @Test
    public void showsItsAttributes() {
        DialButton button = build("Call", Robolectric.buildAttributeSet()
                .addAttribute(R.attr.image, "@android:drawable/ic_delete"));
        assertEquals("Call", button.getTitle());
        assertEquals("Call", button.mTitleView.getText().toString());
        assertEquals("Home", button.mSubtitleView.getText().toString());
        assertNotNull(button.mImageView.getDrawable());
        assertEquals(VISIBLE, button.mTitleView.getVisibility());
    }

    @Test
    public void hidesMissingImageAndEmptyTitle() {
        // The title is an empty string and no image attribute is given. Both views are expected to
        // be GONE while the subtitle stays VISIBLE.
        DialButton button = build("", Robolectric.buildAttributeSet());
        assertEquals(GONE, button.mImageView.getVisibility());
        assertEquals(GONE, button.mTitleView.getVisibility());
        assertEquals(VISIBLE, button.mSubtitleView.getVisibility());
    }

    @Test
    public void builtInCodeHasViewsAndNoTitle() {
        // No attribute set is passed here. The title comes back null rather than "", which differs
        // from the empty-title case above.
        DialButton button = new DialButton(RuntimeEnvironment.getApplication());
        assertEquals(3, button.getChildCount());
        assertNull(button.getTitle());
    }
}
