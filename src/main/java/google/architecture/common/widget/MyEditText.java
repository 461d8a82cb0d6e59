package google.architecture.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with no added behaviour; the constructor passes its arguments through so it can be
 * inflated from XML.
 */
public class MyEditText extends AppCompatEditText {

    /**
     * Only the XML-inflation constructor exists, so code cannot create it from a Context alone.
     */
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
