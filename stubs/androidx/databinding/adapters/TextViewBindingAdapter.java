// Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/** android:text, bound both ways. */
public class TextViewBindingAdapter {
    /** Leaves the view alone when it already shows the text, so the cursor stays where it is. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : text.toString().equals(oldText.toString())) {
            return;
        }
        view.setText(text);
    }

    /** Tells the listener of each change of the view's text. */
    public static void setTextWatcher(TextView view, final InverseBindingListener textAttrChanged) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textAttrChanged.onChange();
            }
        });
    }
}
