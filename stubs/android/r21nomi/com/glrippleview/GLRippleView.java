// Stand-in for GLRippleView (r21nomi, not served): a plain view without the GL ripple background.
package r21nomi.com.glrippleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLRippleView extends View {
    public GLRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleOffset(float offset) {
    }
}
