/*
 * Compound view that inflates an image, title and subtitle layout into itself and fills them from
 * XML attributes. All three constructors go through init. getTitle returns the title read from
 * those attributes, or null when the view is built in code without attributes.
 */
package com.dortalor.android.fuhao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortalor.android.fuhao.R;

public class DialButton extends RelativeLayout {
    ImageView mImageView;
    TextView mTitleView;
    TextView mSubtitleView;
    String mTitle;

    public DialButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DialButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * defStyle is passed as the default style attribute. With null attrs, the inflated views keep
     * their layout defaults and mTitle stays null.
     */
    void init(Context context, AttributeSet attrs, int defStyle) {
        View rootView = inflate(context, R.layout.dial_button, this);

        mTitleView = rootView.findViewById(R.id.title);
        mSubtitleView = rootView.findViewById(R.id.subtitle);
        mImageView = rootView.findViewById(R.id.image1);

        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DialButton, defStyle, 0);

            Drawable imagedrawable = a.getDrawable(R.styleable.DialButton_image);
            if (imagedrawable != null) {
                mImageView.setImageDrawable(imagedrawable);
            } else {
                // With no image attribute, the image is hidden with GONE so it takes no space in
                // the layout.
                mImageView.setVisibility(GONE);
            }

            String title = a.getString(R.styleable.DialButton_title);
            mTitle = title;

            mTitleView.setText(title);
            // A missing or empty title hides the title view, while the subtitle view stays visible
            // even when its text is null.
            mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);

            mSubtitleView.setText(a.getString(R.styleable.DialButton_subtitle));

            // Releases the TypedArray, so every attribute read must come before this call.
            a.recycle();
        }
    }

    public String getTitle() {
        return mTitle;
    }
}
