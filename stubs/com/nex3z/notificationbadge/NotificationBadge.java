/*
 * Stand-in for the NotificationBadge library, which no package registry here serves: a small
 * view that shows its text as a badge and hides itself while the text is empty.
 */
package com.nex3z.notificationbadge;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class NotificationBadge extends TextView {

    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(211, 47, 47));
        setTextColor(Color.WHITE);
        setPadding(8, 2, 8, 2);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
