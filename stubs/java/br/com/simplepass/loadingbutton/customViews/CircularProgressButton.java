// Stand-in for the loading button library, which no registry here serves: a button whose
// startAnimation() shows a loading state and revertAnimation() restores its label.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private CharSequence label;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (label != null) return;
        label = getText();
        setText("…");
        setEnabled(false);
    }

    public void revertAnimation() {
        if (label == null) return;
        setText(label);
        label = null;
        setEnabled(true);
    }
}
